// Stand-in for the host's method-call result: success, not implemented, error.
package m3;

public interface p_2 {
    void a(Object result);

    void b();

    void c(String code, String message, Object details);
}
