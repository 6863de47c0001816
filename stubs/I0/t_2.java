// Stand-in for a media library's FLAC stream info: sample rate and total samples.
package I0;

public class t_2 {
    public final int e;
    public final long j;

    public t_2(int e, long j) {
        this.e = e;
        this.j = j;
    }
}
