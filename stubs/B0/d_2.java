// Stand-in for a key-event library's handled callback.
package B0;

public interface d_2 {
    void c(boolean handled);
}
