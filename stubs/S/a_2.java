// Stand-in for a library's callback.
package S;

public interface a_2 {
    void a(Object value);
}
