// Stand-in for a functions library's function.
package C2;

public interface e {
    Object apply(Object value);
}
