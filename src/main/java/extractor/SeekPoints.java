/*
 * An immutable pair returned by SeekMap.getSeekPoints; Example prints both halves.
 */
package extractor;

/** The seek points around a time; both are the same point when the time matches one. */
public final class SeekPoints {

  public final SeekPoint first;
  public final SeekPoint second;

  public SeekPoints(SeekPoint first, SeekPoint second) {
    this.first = first;
    this.second = second;
  }
}
