// Stand-in for a location library's position callback.
package K1;

public interface f_2 {
    void onError(int code);

    void a(android.location.Location location);
}
