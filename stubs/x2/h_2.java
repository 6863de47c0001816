// Stand-in for a location library's settings result.
package x2;

public class h_2 {
    public final g_2 p;

    public h_2(g_2 p) {
        this.p = p;
    }
}
