// Stand-in for a media library's consumer.
package k0;

public interface c_2 {
    void accept(Object value);
}
