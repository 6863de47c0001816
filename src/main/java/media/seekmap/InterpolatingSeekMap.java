package media.seekmap;

import extractor.SeekPoint;
import extractor.SeekPoints;

import android.util.Pair;

import util.Util;

/**
 * Seek map that interpolates linearly between parallel arrays of byte positions and times.
 */
public final class InterpolatingSeekMap implements SeekMap {

  public final long durationUs;
  public final long[] positions;
  public final long[] times;
  public InterpolatingSeekMap(long durationUs, long[] positions, long[] times) {
    this.positions = positions;
    this.times = times;
    // An unknown duration is taken from the last entry of times, so times must have at least one
    // entry.
    this.durationUs = durationUs == -9223372036854775807L ? Util.toUs(times[times.length - 1]) : durationUs;

  }
  @Override
  public final boolean isSeekable() {
    return true;
  }

  @Override
  public final long getDurationUs() {
    return durationUs;
  }

  @Override
  public final SeekPoints getSeekPoints(long timeUs) {
    long timeMs = Util.floorToMs(Util.clamp(timeUs, 0, durationUs));
    Pair<Long, Long> timeAndPosition = interpolate(timeMs, times, positions);
    long time = Util.toUs(timeAndPosition.first);
    long position = timeAndPosition.second;
    SeekPoint seekPoint = new SeekPoint(time, position);
    // One interpolated point is returned as both seek points.
    return new SeekPoints(seekPoint, seekPoint);
  }

  @Override
  public final int getApproxBitrate() {
    return -2147483647;
  }

  @Override
  public final long getStartPosition() {
    return -1;
  }

  @Override
  public final long getTimeUsForPosition(long position) {
    // Uses the same interpolation with the arrays swapped, from position to time.
    Pair<Long, Long> positionAndTime = interpolate(position, positions, times);
    return Util.toUs(positionAndTime.second);
  }

  /**
   * Interpolates the specified value in parallel arrays of x- and y-coordinates, starting from the
   * entry found by {@link Util#searchArray}. When that entry is the last one, its x- and y-values
   * are returned; otherwise {@code x} is returned with the interpolated y-value.
   *
   * @param x The value in the x-domain for which to interpolate.
   * @param xValues The x-values, of the same length as {@code yValues}.
   * @param yValues The y-values, of the same length as {@code xValues}.
   * @return The pair of x-value and y-value.
   */
  public static Pair<Long, Long> interpolate(long x, long[] xValues, long[] yValues) {
    int previousIndex = Util.searchArray(xValues, x, /* columnIsMonotonic= */ true);
    long xPrevious = xValues[previousIndex];
    long yPrevious = yValues[previousIndex];
    int nextIndex = previousIndex + 1;
    // With no entry after the found one, that entry's own x-value is returned, not x.
    if (nextIndex == xValues.length) {
      return Pair.create(xPrevious, yPrevious);
    }

    long xNext = xValues[nextIndex];
    long yNext = yValues[nextIndex];

    // Equal x-values would divide by zero; alpha 0 yields yPrevious. Example: xValues {0, 100},
    // yValues {0, 1000}, x = 25 at index 0 gives alpha 0.25 and y 250.
    double alpha =
        xNext == xPrevious ? 0.0 : (((double) x - xPrevious) / (xNext - xPrevious));
    // The cast truncates toward zero.
    return Pair.create(x, yPrevious + (long)(alpha * (yNext - yPrevious)));
  }
}
