// Stand-in for a library's callback.
package O;

public interface d_2 {
    void a(Object value);
}
