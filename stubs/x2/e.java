// Stand-in for a location library's settings response.
package x2;

public class e {
    public final h_2 a;

    public e(h_2 a) {
        this.a = a;
    }
}
