/*
 * Stores the factory as given and holds nothing else.
 */
package app.playback;

/** Holds the extractors factory a period reads its media with. */
public final class d_2 {
    public final I0.l_2 a;

    public d_2(I0.l_2 extractorsFactory) {
        this.a = extractorsFactory;
    }
}
