// Stand-in for a media library's FLAC seek map: the stream and the first frame's offset.
package I0;

public class s_2 implements A_2 {
    public final t_2 a;
    public final long b;
    public final int c;

    public s_2(t_2 a, long b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
