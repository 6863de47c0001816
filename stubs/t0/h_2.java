// Stand-in for a media library's DRM session manager.
package t0;

public interface h_2 {
    void d(android.os.Looper looper, p0.j_2 playerId);

    void c();

    void release();
}
