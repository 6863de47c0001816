/*
 * b may be null; MediaSourceTest builds one from null.
 */
package app.playback;

/** Wraps the first timeline while it is still a placeholder. */
public final class Y_2 extends h0.O_2 {
    public final h0.O_2 b;

    public Y_2(h0.O_2 timeline) {
        this.b = timeline;
    }
}
