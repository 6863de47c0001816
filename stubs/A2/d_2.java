// Stand-in for a task library's completion listener.
package A2;

public interface d_2 {
    void d(n_2 task);
}
