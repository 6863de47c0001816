// Stand-in for a media library's DRM listener entry.
package t0;

public class d_2 {
    public final e a;

    public d_2(e a) {
        this.a = a;
    }
}
