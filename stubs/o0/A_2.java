// Stand-in for a media library's player state holder.
package o0;

public class A_2 {
    public final i0_2 o;

    public A_2(i0_2 o) {
        this.o = o;
    }
}
