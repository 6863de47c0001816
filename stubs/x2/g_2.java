// Stand-in for a location library's settings states: GPS usable, network usable.
package x2;

public class g_2 {
    public final boolean o;
    public final boolean p;

    public g_2(boolean o, boolean p) {
        this.o = o;
        this.p = p;
    }
}
