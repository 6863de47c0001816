// Stand-in for a task library's task.
package A2;

public interface n_2 {
    boolean d();

    Object c();
}
