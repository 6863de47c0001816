// Stand-in for a media library's player listener.
package h0;

public interface I_2 {
    void B(A_2 value);

    void k(e value);

    void t(j0.c_2 value);

    void m(C_2 value);

    void l(java.util.List value);
}
