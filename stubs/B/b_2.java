// Stand-in for a media library's FLAC seek table: the sample numbers of its points.
package B;

public class b_2 {
    public final long[] p;

    public b_2(long[] p) {
        this.p = p;
    }
}
