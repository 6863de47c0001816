// Stand-in for a media library's local configuration: URI, custom cache key, duration in ms.
package h0;

import android.net.Uri;

public class u_2 {
    public final Uri a;
    public final String d;
    public final long g;

    public u_2(Uri a, String d, long g) {
        this.a = a;
        this.d = d;
        this.g = g;
    }
}
