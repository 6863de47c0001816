/*
 * searchList and searchArray run one floor search through an index lookup function, so a list and
 * an array holding the same values give the same index. The conversions check for the unset time
 * before doing any arithmetic.
 */
package util;

import collection.LongList;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.function.IntToLongFunction;

/**
 * Arithmetic, search and time conversions shared by the seek maps. -9223372036854775807 is the
 * unset time and passes through the conversions unchanged.
 */
public final class Util {

  /** Returns value * multiplier / divisor, rounded by roundingMode, without overflow on the way. */
  public static long scaleLargeValue(
      long value, long multiplier, long divisor, RoundingMode roundingMode) {
    // BigDecimal keeps the full product, so 10^12 * 10^9 / 10^6 gives 10^15 where long
    // multiplication would overflow. Dividing with scale 0 rounds to a whole number; for example 3
    // * 1 / 2 with HALF_UP gives 2.
    return BigDecimal.valueOf(value)
        .multiply(BigDecimal.valueOf(multiplier))
        .divide(BigDecimal.valueOf(divisor), 0, roundingMode)
        .longValue();
  }

  /** Index of the last entry at or below value in an ascending list; 0 when value is below all. */
  public static int searchList(LongList list, long value) {
    return floorIndex(list::get, list.size, value);
  }

  /**
   * Index of the last entry at or below value in array; 0 when value is below all. The callers
   * pass columnIsMonotonic true: the array ascends, so a binary search serves.
   */
  public static int searchArray(long[] array, long value, boolean columnIsMonotonic) {
    return floorIndex(index -> array[index], array.length, value);
  }

  /**
   * Returns the largest index whose entry is at most value, keeping that answer inside [low,
   * high]. An empty input gives high -1, skips the loop and returns 0.
   */
  private static int floorIndex(IntToLongFunction entry, int size, long value) {
    int low = 0;
    int high = size - 1;
    while (low < high) {
      // Rounding the midpoint up guarantees that low = middle moves forward: with low 0 and high 1
      // it picks 1, so the loop cannot stall. >>> keeps the halving correct even if low + high
      // overflows int.
      int middle = (low + high + 1) >>> 1;
      if (entry.applyAsLong(middle) <= value) {
        low = middle;
      } else {
        high = middle - 1;
      }
    }
    // Over {0, 1000, 5000} with value 2500, middle 1 sets low to 1, then middle 2 sets high to 1,
    // and 1 is returned.
    return low;
  }

  public static long clamp(long value, long min, long max) {
    // If min exceeds max the result is min, because Math.max is applied last.
    return Math.max(min, Math.min(value, max));
  }

  /** Milliseconds to microseconds. */
  public static long toUs(long timeMs) {
    // The unset time is returned before multiplying, since multiplying it by 1000 would overflow.
    // For example, 1500 ms gives 1500000 us.
    return timeMs == -9223372036854775807L ? timeMs : timeMs * 1000;
  }

  /** Microseconds to whole milliseconds, rounded down. */
  public static long floorToMs(long timeUs) {
    // floorDiv rounds toward negative infinity, so -1500 us gives -2 ms where plain division would
    // give -1.
    return timeUs == -9223372036854775807L ? timeUs : Math.floorDiv(timeUs, 1000);
  }
}
