package media.seekmap;

import collection.LongList;

import extractor.SeekPoint;
import extractor.SeekPoints;

import java.math.RoundingMode;

import util.Util;

/**
 * Seek map backed by an index of timestamps and byte positions, starting at time zero.
 */
public final class IndexSeekMap implements SeekMap {

  public final LongList positions;
  public final LongList timestampsUs;
  public final long startPosition;
  public final int averageBitrate;
  public long durationUs;

  /**
   * Creates an instance.
   *
   * @param durationUs The duration in microseconds, or -9223372036854775807 if unknown.
   * @param firstFrameBytePosition The byte position of the first index entry, at time zero.
   * @param startPosition The position returned by {@link #getStartPosition()}, where the data ends.
   */
  public IndexSeekMap(long durationUs, long firstFrameBytePosition, long startPosition) {
    this.startPosition = startPosition;
    this.durationUs = durationUs;
    // Every index starts with the entry (0, firstFrameBytePosition), so neither list is ever empty
    // for the lookups below.
    timestampsUs = new LongList(5);
    positions = new LongList(5);
    timestampsUs.add(0);
    positions.add(firstFrameBytePosition);
    if (durationUs != -9223372036854775807L) {
      long bitrate =
          Util.scaleLargeValue(
              startPosition - firstFrameBytePosition, 8_000_000, durationUs, RoundingMode.HALF_UP);
      // A result of zero or less, or one above Integer.MAX_VALUE, becomes -2147483647.
      averageBitrate = bitrate <= 0 || bitrate > Integer.MAX_VALUE ? -2147483647 : (int) bitrate;
    } else {
      // An unknown duration gives the same -2147483647.
      averageBitrate = -2147483647;
    }
  }

  @Override
  public final boolean isSeekable() {
    return true;
  }

  @Override
  public final SeekPoints getSeekPoints(long timeUs) {
    int targetSampleIndex = Util.searchList(timestampsUs, timeUs);
    long firstTimeUs = timestampsUs.get(targetSampleIndex);
    SeekPoint firstSeekPoint =
        new SeekPoint(firstTimeUs, positions.get(targetSampleIndex));
    // On an exact match or at the last entry, both seek points are the same; otherwise the entry
    // after it is the second point.
    if (firstTimeUs == timeUs || targetSampleIndex == timestampsUs.size - 1) {
      return new SeekPoints(firstSeekPoint, firstSeekPoint);
    } else {
      SeekPoint secondSeekPoint =
          new SeekPoint(timestampsUs.get(targetSampleIndex + 1), positions.get(targetSampleIndex + 1));
      return new SeekPoints(firstSeekPoint, secondSeekPoint);
    }
  }

  @Override
  public final int getApproxBitrate() {
    return averageBitrate;
  }

  @Override
  public final long getDurationUs() {
    return durationUs;
  }

  @Override
  public final long getStartPosition(){
    return startPosition;
  }

  @Override
  public final long getTimeUsForPosition(long position){
    int targetSampleIndex = Util.searchList(positions, position);
    // No interpolation: the result is the timestamp stored at the found entry.
    return timestampsUs.get(targetSampleIndex);
  }

  public final boolean isNearLastTimestamp(long timeUs) {
    long diffUs = 100_000;
    // A time earlier than the last timestamp also counts. Example: with the last timestamp at
    // 5,000,000 µs, 5,050,000 µs gives 50,000 < 100,000, so the result is true.
    return timeUs - timestampsUs.get(timestampsUs.size - 1) < diffUs;
  }
}
