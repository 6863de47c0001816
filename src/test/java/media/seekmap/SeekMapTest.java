/*
 * Tests two seek maps under Robolectric against small tables. The first is an IndexSeekMap that
 * index() fills with time and byte entries. The second is an InterpolatingSeekMap built from byte
 * positions and millisecond times. Each case checks a SeekPoints pair flattened by points(), or a
 * single time, bitrate or flag.
 */
package media.seekmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import extractor.SeekPoints;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SeekMapTest {
  private static final long UNSET = -9223372036854775807L;
  /**
   * Paired by index with TIMES_MS: byte 100 at 0 ms, 1,100 at 1 s, 3,100 at 2 s.
   */
  private static final long[] POSITIONS = {100, 1_100, 3_100};
  private static final long[] TIMES_MS = {0, 1_000, 2_000};

  /** Entries (0 µs, 1,000), (1 s, 5,000), (2 s, 9,000); 3 s of data end at byte 13,000. */
  private static IndexSeekMap index() {
    IndexSeekMap map = new IndexSeekMap(3_000_000, 1_000, 13_000);
    // Each entry adds one timestamp and one position, so index i matches in both lists.
    map.timestampsUs.add(1_000_000);
    map.positions.add(5_000);
    map.timestampsUs.add(2_000_000);
    map.positions.add(9_000);
    return map;
  }

  /**
   * Expected lists use long literals so the boxed Long values compare equal.
   */
  private static List<Long> points(SeekPoints points) {
    return List.of(points.first.timeUs, points.first.position, points.second.timeUs, points.second.position);
  }

  /**
   * The bitrate 32,000 is 12,000 bytes times 8 bits over 3 s.
   */
  @Test
  public void indexSeekMapFindsPointsTimesBitrateAndTheLastTimestamp() {
    IndexSeekMap map = index();
    assertEquals(List.of(1_000_000L, 5_000L, 2_000_000L, 9_000L), points(map.getSeekPoints(1_500_000)));
    // 7,000 lies between 5,000 and 9,000, so the floor entry's 1 s is returned.
    assertEquals(1_000_000, map.getTimeUsForPosition(7_000));
    // 12,000 bytes in 3 s.
    assertEquals(32_000, map.getApproxBitrate());
    // 50 ms past the last timestamp counts as near, 100 ms does not.
    assertTrue(map.isNearLastTimestamp(2_050_000));
    assertFalse(map.isNearLastTimestamp(2_100_000));
  }

  @Test
  public void indexSeekMapFloorSearchBelowFirstAtAnExactMatchAndPastTheLast() {
    IndexSeekMap map = index();
    // Below the first entry's 1,000 the result is its 0 µs.
    assertEquals(0, map.getTimeUsForPosition(500));
    assertEquals(List.of(1_000_000L, 5_000L, 1_000_000L, 5_000L), points(map.getSeekPoints(1_000_000)));
    assertEquals(List.of(2_000_000L, 9_000L, 2_000_000L, 9_000L), points(map.getSeekPoints(3_000_000)));
  }

  @Test
  public void indexSeekMapBitrateFallsBackWhenNotPositiveOrDurationUnknown() {
    // An end before the start gives a negative byte count.
    assertEquals(-2147483647, new IndexSeekMap(3_000_000, 13_000, 1_000).getApproxBitrate());
    assertEquals(-2147483647, new IndexSeekMap(UNSET, 1_000, 13_000).getApproxBitrate());
  }

  @Test
  public void interpolatingSeekMapInterpolatesItsMillisecondTable() {
    InterpolatingSeekMap map = new InterpolatingSeekMap(2_000_000, POSITIONS, TIMES_MS);
    // 1,500,999 µs is floored to 1,500 ms, halfway between 1,100 and 3,100.
    assertEquals(List.of(1_500_000L, 2_100L, 1_500_000L, 2_100L), points(map.getSeekPoints(1_500_999)));
    // 2,100 bytes maps back to 1,500 ms.
    assertEquals(1_500_000, map.getTimeUsForPosition(2_100));
  }

  @Test
  public void interpolatingSeekMapAtTheLastEntryWithEqualValuesAndUnknownDuration() {
    InterpolatingSeekMap map = new InterpolatingSeekMap(UNSET, POSITIONS, TIMES_MS);
    // With the duration unknown, it comes from the last table time, 2,000 ms.
    assertEquals(2_000_000, map.getDurationUs());
    assertEquals(List.of(2_000_000L, 3_100L, 2_000_000L, 3_100L), points(map.getSeekPoints(9_000_000)));
    assertEquals(2_000_000, map.getTimeUsForPosition(5_000));
    // Seeking to 0, before the first time of 5 ms, gives the first position, 100.
    InterpolatingSeekMap equal = new InterpolatingSeekMap(2_000_000, POSITIONS, new long[] {5, 5, 10});
    assertEquals(100, equal.getSeekPoints(0).first.position);
  }
}
