/*
 * Tracks which callers use a media source and which of them are enabled, and publishes each new
 * timeline to every caller. The first caller to prepare fixes the looper and triggers l, and later
 * callers get the current timeline at once. Removing the last caller clears the looper, timeline,
 * player id and enabled set, then calls p, so the source can be prepared again.
 */
package app.playback;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/** Base class keeping the callers, listener lists and timeline shared by media sources. */
public abstract class a_2 {
    public Looper e;
    public h0.O_2 f;
    public p0.j_2 g;
    /**
     * Every caller that prepared this source; each new timeline goes to each one.
     */
    public final ArrayList a_3 = new ArrayList<>(1);
    /**
     * Enabled callers; f runs when this set goes from empty to non-empty, and d runs when it
     * becomes empty again.
     */
    public final HashSet b = new HashSet<>(1);
    public final O_2 c = new O_2(new CopyOnWriteArrayList<>(), 0, null);
    public final O_2 d = new O_2(new CopyOnWriteArrayList<>(), 0, null);

    /**
     * Builds an event dispatcher that shares c's listener list but is tagged with one period id.
     */
    public final O_2 a(H_2 mediaPeriodId) {
        return new O_2(c.c, 0, mediaPeriodId);
    }

    public final void c(I_2 caller) {
        boolean wasEmpty = b.isEmpty();
        b.remove(caller);
        if (!wasEmpty && b.isEmpty()) {
            d();
        }
    }

    public void d() {}

    public final void e(I_2 caller) {
        // The source must have been prepared, which sets e, before any caller can be enabled.
        Objects.requireNonNull(e);
        boolean wasEmpty = b.isEmpty();
        b.add(caller);
        if (wasEmpty) {
            f();
        }
    }

    public void f() {}

    public h0.O_2 g() {
        return null;
    }

    public boolean i() {
        return !(this instanceof v_2);
    }

    public final void k(I_2 caller, m0.A_2 mediaTransferListener, p0.j_2 playerId) {
        Looper looper = Looper.myLooper();
        Looper playbackLooper = this.e;
        // Holds when nothing is prepared yet or when the caller is on the same looper as before.
        k0.a_2.d(playbackLooper == null || playbackLooper == looper);
        this.g = playerId;
        h0.O_2 timeline = this.f;
        a_3.add(caller);
        if (this.e == null) {
            this.e = looper;
            b.add(caller);
            l(mediaTransferListener);
            return;
        }
        // A later caller that arrives before any timeline exists gets it when m next runs, since
        // it is already in a_3.
        if (timeline != null) {
            e(caller);
            caller.a(this, timeline);
        }
    }

    public final void m(h0.O_2 timeline) {
        this.f = timeline;
        int size = a_3.size();
        for (int index = 0; index < size; index++) {
            ((I_2) a_3.get(index)).a(this, timeline);
        }
    }

    public final void o(I_2 caller) {
        a_3.remove(caller);
        if (a_3.isEmpty()) {
            e = null;
            f = null;
            g = null;
            b.clear();
            p();
            return;
        }
        // Other callers remain, so this one is only disabled, which calls d if it was the last
        // enabled caller.
        c(caller);
    }

    public final void q(t0.e eventListener) {
        CopyOnWriteArrayList listeners = d.c;
        // Matches listeners by identity; removing during the loop works because the iterator walks
        // a snapshot.
        for (t0.d_2 drmEventListener : (CopyOnWriteArrayList<t0.d_2>) listeners) {
            if (drmEventListener.a == eventListener) {
                listeners.remove(drmEventListener);
            }
        }
    }

    public final void r(P_2 eventListener) {
        CopyOnWriteArrayList listeners = this.c.c;
        for (N_2 mediaSourceEventListener : (CopyOnWriteArrayList<N_2>) listeners) {
            if (mediaSourceEventListener.b == eventListener) {
                listeners.remove(mediaSourceEventListener);
            }
        }
    }

    public void s(h0.x mediaItem) {}

    public abstract G_2 b(H_2 id, E0.e allocator, long startPositionUs);

    public abstract h0.x h();

    public abstract void j();

    public abstract void l(m0.A_2 mediaTransferListener);

    public abstract void n(G_2 mediaPeriod);

    public abstract void p();
}
