// Stand-in for a media library's time-to-sample function.
package I0;

public interface f_2 {
    long h(long timeUs);
}
