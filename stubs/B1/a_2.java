// Stand-in for a location library's request: the result it answers through.
package B1;

public class a_2 {
    public final m3.p_2 p;

    public a_2(m3.p_2 p) {
        this.p = p;
    }
}
