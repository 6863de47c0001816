// Stand-in for a media library's loader (loading is not rebuilt): releasing it marks it released.
package E0;

public class q_2 {
    public boolean a;

    public void e(Object period) {
        // Only marks it released; the library's loader also cancels any running load.
        a = true;
    }
}
