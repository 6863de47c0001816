/*
 * Pairs a listener with its Handler. The same listener may sit in several entries, and removing it
 * drops all of them.
 */
package app.playback;

import android.os.Handler;

/** A media-source listener in {@link O_2#c}, with the Handler its events go through. */
public final class N_2 {
    public final Handler a;
    public final P_2 b;

    public N_2(Handler handler, P_2 listener) {
        this.a = handler;
        this.b = listener;
    }
}
