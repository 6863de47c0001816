// Stand-in for a media library's playback info.
package o0;

public class i0_2 {
    public final h0.A_2 K;

    public i0_2(h0.A_2 K) {
        this.K = K;
    }
}
