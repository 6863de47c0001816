/*
 * Publishes a playback timeline for one media item and creates a period for it on demand, reading
 * the URI, key and duration from the item's local configuration. Position, playing and seeking
 * values pushed through u are kept in fields and republished only when they change. The first
 * timeline stays wrapped in Y_2 until u is called. Preparation through l binds the DRM manager to
 * the calling looper and publishes that first timeline; p releases the manager, and n tears down a
 * period's queues and pending messages.
 */
package app.playback;

import android.net.Uri;
import android.os.Looper;

import java.util.Objects;

/** A media source with a single period whose timeline values are set through {@link #u}. */
public final class a0_2 extends a_2 {
    public boolean o;
    public boolean p;
    public m0.A_2 q;
    public h0.x r;
    public final e4.b_2 h;
    public final TypedCallback i;
    public final t0.h_2 j;
    public final M1.g_2 k;
    public final int l;
    /**
     * Stays true from construction until the first u call, which forces that call to republish;
     * every timeline published before it is wrapped in Y_2.
     */
    public boolean m;
    /**
     * Starts at the sentinel, and u keeps the stored value whenever it is passed that same
     * sentinel.
     */
    public long n;

    public a0_2(
            h0.x mediaItem,
            e4.b_2 dataSourceFactory,
            TypedCallback bridge,
            t0.h_2 drmSessionManager,
            M1.g_2 eventDispatcher) {
        this.r = mediaItem;
        this.h = dataSourceFactory;
        this.i = bridge;
        this.j = drmSessionManager;
        this.k = eventDispatcher;
        // This 1 MiB value is handed to every period that b creates.
        this.l = 1024 * 1024;
        this.m = true;
        this.n = -9223372036854775807L;
    }

    /**
     * Each call opens a fresh data source and attaches the listener saved by l, if any. It throws
     * NullPointerException when the item has no local configuration.
     */
    @Override
    public final G_2 b(H_2 id, E0.e allocator, long startPositionUs) {
        m0.h_2 dataSource = h.t();
        m0.A_2 listener = q;
        if (listener != null) {
            ((m0.l_2) dataSource).o(listener);
        }
        h0.u_2 localConfig = h().b;
        Objects.requireNonNull(localConfig);
        Uri uri = localConfig.a;
        k0.a_2.i(g);
        // The bridge's target must be an I0.l_2; any other captured object throws
        // ClassCastException each time a period is created.
        I0.l_2 factory = (I0.l_2) i.target;
        d_2 holder = new d_2(factory);
        // DRM events go through d's listener list and source events through c's, both tagged with
        // this period id.
        O_2 drmDispatcher = new O_2(d.c, 0, id);
        O_2 sourceDispatcher = a(id);
        String key = localConfig.d;
        long durationUs = k0.v_2.I(localConfig.g);
        return new X_2(
                uri,
                dataSource,
                holder,
                j,
                drmDispatcher,
                k,
                sourceDispatcher,
                this,
                allocator,
                key,
                l,
                durationUs);
    }

    @Override
    public final synchronized h0.x h() {
        return r;
    }

    @Override
    public final void j() {}

    /**
     * Must run on a thread with a Looper, otherwise NullPointerException is thrown. The DRM manager
     * is bound to that looper before the first timeline is published.
     */
    @Override
    public final void l(m0.A_2 mediaTransferListener) {
        q = mediaTransferListener;
        Looper looper = Looper.myLooper();
        Objects.requireNonNull(looper);
        p0.j_2 playerId = g;
        k0.a_2.i(playerId);
        j.d(looper, playerId);
        j.c();
        // m is still true here, so this first timeline is wrapped in Y_2.
        t();
    }

    @Override
    public final void n(G_2 mediaPeriod) {
        X_2 period = (X_2) mediaPeriod;
        // Sample queues are released only when K is set; the rest of the teardown always runs.
        if (period.K) {
            for (g0_2 queue : period.H) {
                queue.g();
                org.maplibre.android.location.u_2 session = queue.h;
                if (session != null) {
                    session.t(queue.e);
                    // Clearing h after releasing the session leaves nothing for a later release to
                    // act on.
                    queue.h = null;
                    queue.g = null;
                }
            }
        }
        period.z.e(period);
        // Passing null removes every pending callback and message on E, so none of them runs
        // against the released period.
        period.E.removeCallbacksAndMessages(null);
        period.F = null;
        period.b0 = true;
    }

    @Override
    public final void p() {
        j.release();
    }

    @Override
    public final synchronized void s(h0.x mediaItem) {
        this.r = mediaItem;
    }

    public final void t() {
        long positionUs = n;
        boolean playing = o;
        boolean seeking = p;
        h0.x item = h();
        // The item's c value is included only while seeking; otherwise it is null.
        h0.t_2 config = seeking ? item.c : null;
        h0.O_2 timeline = new o0_2(-9223372036854775807L, -9223372036854775807L, positionUs, positionUs, 0L, 0L,
                playing, false, false, null, item, config);
        m(m ? new Y_2(timeline) : timeline);
    }

    /** Stores new timeline values and republishes the timeline when anything changed. */
    public final void u(long positionUs, boolean playing, boolean seeking) {
        // The sentinel keeps the stored position: after n was 5000, u(sentinel, true, false)
        // compares 5000 with the old values.
        if (positionUs == -9223372036854775807L) {
            positionUs = n;
        }
        if (!m
                && n == positionUs
                && o == playing
                && p == seeking) {
            return;
        }
        n = positionUs;
        o = playing;
        p = seeking;
        m = false;
        t();
    }
}
