// Stand-in for a media library's assertions.
package k0;

public class a_2 {
    public static void d(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }

    public static void h(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static <T> T i(T reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }
}
