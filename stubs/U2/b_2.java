// Stand-in for a plug-in's extra renderer (a renderer is not rebuilt).
package U2;

public class b_2 implements o0.h0_2 {
    public final c_2 a;

    public b_2(c_2 a) {
        this.a = a;
    }
}
