// Stand-in for a media library's Ogg seeker.
package d1;

public interface g_2 {
    I0.A_2 f();

    long g(I0.p_2 input);

    void l(long timeUs);
}
