/*
 * IndexSeekMap and InterpolatingSeekMap implement both directions: from a time to seek points, and
 * from a byte position back to a time.
 */
package media.seekmap;

import extractor.SeekPoints;

/** Maps times to byte positions in a stream, and back. */
public interface SeekMap {

  boolean isSeekable();

  long getDurationUs();

  SeekPoints getSeekPoints(long timeUs);

  int getApproxBitrate();

  long getStartPosition();

  long getTimeUsForPosition(long position);
}
