// Stand-in for a task library's success listener.
package A2;

public interface c_2 {
    void c(Object result);
}
