// Stand-in for a task library's failure listener.
package A2;

public interface b_2 {
    void b(Exception exception);
}
