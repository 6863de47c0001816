// Stand-in for a media library's listener event.
package k0;

public interface g_2 {
    void a(Object listener);
}
