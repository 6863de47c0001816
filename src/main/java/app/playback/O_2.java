/*
 * The constructor stores the listener list without copying it, so later changes made by its owner
 * show here. A CopyOnWriteArrayList can be iterated while listeners are added or removed.
 */
package app.playback;

import java.util.concurrent.CopyOnWriteArrayList;

/** Event dispatcher: the listener list it shares, a window index and a period id. */
public final class O_2 {
    public final CopyOnWriteArrayList c;
    public final int a;
    public final H_2 b;

    public O_2(CopyOnWriteArrayList listeners, int windowIndex, H_2 mediaPeriodId) {
        this.c = listeners;
        this.a = windowIndex;
        this.b = mediaPeriodId;
    }
}
