// Stand-in for a media library's data source: it keeps its transfer listener.
package m0;

public class l_2 implements h_2 {
    public A_2 a;

    public void o(A_2 listener) {
        a = listener;
    }
}
