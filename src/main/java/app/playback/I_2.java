/*
 * The source is passed along, so one callback can serve several sources.
 */
package app.playback;

/** A source's caller, told of each timeline the source publishes. */
public interface I_2 {
    void a(a_2 source, h0.O_2 timeline);
}
