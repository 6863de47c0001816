// Stand-in for a media library's sample queue (samples are not rebuilt): its DRM session and dispatcher.
package app.playback;

public class g0_2 {
    public org.maplibre.android.location.u_2 h;
    public O_2 e;
    public Object g;

    /** Resets the queue; it holds no samples here. */
    public void g() {}
}
