/*
 * Prints the results of the seek maps, an extras copy, a media source's timeline and period, and
 * the FLAC seeker under Robolectric, to be read by eye rather than asserted. Each block builds its
 * own objects. The source block follows the order that MediaSourceTest checks: k registers the
 * caller, u publishes a timeline, b makes a period, and n releases it.
 */
package app;

import android.net.Uri;
import android.os.Looper;

import app.extras.MutableCreationExtras;
import app.playback.TypedCallback;
import app.playback.X_2;
import app.playback.a0_2;
import app.playback.b0_2;
import app.playback.o0_2;

import extractor.SeekPoints;

import media.seekmap.IndexSeekMap;
import media.seekmap.InterpolatingSeekMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The library parts in use: {@code mvn -B test -Dtest=Example}. */
@RunWith(RobolectricTestRunner.class)
public class Example {
  private static String show(SeekPoints points) {
    return "(" + points.first.timeUs + " us, byte " + points.first.position + ") (" + points.second.timeUs
        + " us, byte " + points.second.position + ")";
  }

  @Test
  public void run() {
    IndexSeekMap index = new IndexSeekMap(3_000_000, 1_000, 121_000);
    // Adds two entries: 1 s at byte 41000 and 2 s at byte 81000, since each byte position is 1000
    // + second * 40000.
    for (long second = 1; second <= 2; second++) {
      index.timestampsUs.add(second * 1_000_000);
      index.positions.add(1_000 + second * 40_000);
    }
    // 1.5 s lies between the two added entries, so the pair printed shows the points around it.
    System.out.println("index, 1.5 s: " + show(index.getSeekPoints(1_500_000)));
    System.out.println("index, byte 60000: " + index.getTimeUsForPosition(60_000) + " us");

    InterpolatingSeekMap table =
        new InterpolatingSeekMap(-9223372036854775807L, new long[] {0, 1_000, 5_000}, new long[] {0, 100, 500});
    System.out.println("interpolating, 250 ms: " + show(table.getSeekPoints(250_000)));
    System.out.println("interpolating, byte 3000: " + table.getTimeUsForPosition(3_000) + " us");

    MutableCreationExtras extras = new MutableCreationExtras(0);
    extras.extras.put("key", "value");
    // The copy constructor takes the entries as they are now; MutableCreationExtrasTest shows that
    // later puts do not reach the copy.
    System.out.println("copied extras: " + new MutableCreationExtras(extras));

    a0_2 source = new a0_2(
        new h0.x(new h0.u_2(Uri.parse("https://media.example/track.mp3"), "track", 180_000), null),
        new e4.b_2(RuntimeEnvironment.getApplication()), new TypedCallback(0, new I0.l_2() {}),
        new t0.h_2() {
          @Override public void d(Looper looper, p0.j_2 playerId) {}
          @Override public void c() {}
          @Override public void release() {}
        },
        new M1.g_2());
    // The lambda becomes the caller: it prints "placeholder" for the Y_2 that k publishes at once,
    // and prints the duration and seekable flag for each o0_2 that u publishes later.
    source.k((from, timeline) -> System.out.println("timeline: " + (timeline instanceof o0_2
        ? "duration " + ((o0_2) timeline).d + " us, seekable " + ((o0_2) timeline).h
        : "placeholder")), null, new p0.j_2());
    source.u(180_000_000, true, false);
    X_2 period = (X_2) source.b(new app.playback.H_2(), null, 0);
    // m is the item's 180000 times 1000, so 180000000; MediaSourceTest shows the same rule with
    // 3000 becoming 3000000.
    System.out.println("period: " + period.a + ", " + period.m + " us");
    source.n(period);
    // After n, the period's b0 reads true.
    System.out.println("period released: " + period.b0);

    b0_2 seeker = new b0_2();
    seeker.r = new B.b_2(new long[] {0, 4_096, 8_192});
    seeker.l(5_000);
    // g is called twice because, as MediaSourceTest shows, it hands the looked-up position over
    // only once and gives -1 after that.
    System.out.println("FLAC seek to 5000: " + seeker.g(null) + ", then " + seeker.g(null));
  }
}
