/*
 * Carries the values of a single-window timeline in the order the constructor takes them. Fields
 * named Ms hold milliseconds, and the other times hold microseconds. Nothing is computed or
 * checked, so any value given, including the unset time, is kept as is.
 */
package app.playback;

/** A timeline of one window and one period, keeping the values it is made with. */
public final class o0_2 extends h0.O_2 {
    public final long b;
    public final long c;
    /**
     * MediaSourceTest reads this as the source's duration, 5000000 us after a refresh with that
     * value.
     */
    public final long d;
    public final long e;
    public final long f;
    public final long g;
    public final boolean h;
    public final boolean i;
    public final boolean j;
    public final Object k;
    public final h0.x l;
    /**
     * MediaSourceTest finds this null after a refresh whose last flag is false, and the item's
     * live configuration when the flag is true.
     */
    public final h0.t_2 m;

    public o0_2(
            long presentationStartTimeMs,
            long windowStartTimeMs,
            long periodDurationUs,
            long windowDurationUs,
            long windowPositionInPeriodUs,
            long windowDefaultStartPositionUs,
            boolean isSeekable,
            boolean isDynamic,
            boolean suppressPositionProjection,
            Object manifest,
            h0.x mediaItem,
            h0.t_2 liveConfiguration) {
        this.b = presentationStartTimeMs;
        this.c = windowStartTimeMs;
        this.d = periodDurationUs;
        this.e = windowDurationUs;
        this.f = windowPositionInPeriodUs;
        this.g = windowDefaultStartPositionUs;
        this.h = isSeekable;
        this.i = isDynamic;
        this.j = suppressPositionProjection;
        this.k = manifest;
        this.l = mediaItem;
        this.m = liveConfiguration;
    }
}
