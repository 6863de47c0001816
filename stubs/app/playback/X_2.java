// Stand-in for the progressive media period (loading and extracting media are not rebuilt): it keeps what it is made from.
package app.playback;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public class X_2 implements G_2 {
    public final Uri a;
    public final m0.h_2 b;
    public final String j;
    public final int l;
    public final long m;
    public boolean K;
    public g0_2[] H = new g0_2[0];
    public final E0.q_2 z = new E0.q_2();
    public final Handler E = new Handler(Looper.myLooper());
    public Object F;
    public boolean b0;

    public X_2(Uri uri, m0.h_2 dataSource, d_2 extractors, t0.h_2 drmSessionManager, O_2 drmDispatcher,
            M1.g_2 loadPolicy, O_2 sourceDispatcher, a0_2 listener, E0.e allocator, String customCacheKey,
            int continueLoadingCheckIntervalBytes, long durationUs) {
        // Keeps five arguments and ignores the rest, which the library's period uses to load and
        // extract.
        this.a = uri;
        this.b = dataSource;
        this.j = customCacheKey;
        this.l = continueLoadingCheckIntervalBytes;
        this.m = durationUs;
    }
}
