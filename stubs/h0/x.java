// Stand-in for a media library's media item: its local configuration and live configuration.
package h0;

public class x {
    public final u_2 b;
    public final t_2 c;

    public x(u_2 b, t_2 c) {
        this.b = b;
        this.c = c;
    }
}
