// Stand-in for a functions library's supplier.
package C2;

public interface i_2 {
    Object get();
}
