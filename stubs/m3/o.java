// Stand-in for the host's method-call handler interface.
package m3;

public interface o {
    void onMethodCall(n_2 call, p_2 result);
}
