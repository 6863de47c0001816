// Stand-in for the host's reply callback of a message channel.
package m3;

public interface c_2 {
    void G(Object reply);
}
