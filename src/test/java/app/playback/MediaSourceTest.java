/*
 * Checks a0_2 and the caller bookkeeping of its base class. Preparing binds and prepares the drm
 * stub and publishes a placeholder Y_2 at once. u publishes an o0_2 only when its values change. b
 * and n make and release a period, and removing the last caller releases everything. Windows
 * replaces media with counters, so the test can show which of its hooks the base class runs as
 * callers join, are enabled or disabled, and leave. Listener removal and the FLAC seeker are
 * checked on their own.
 */
package app.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaSourceTest {
  /** A caller that keeps the timelines it is told of. */
  static final class Caller implements I_2 {
    final List<h0.O_2> timelines = new ArrayList<>();

    @Override
    public void a(a_2 source, h0.O_2 timeline) {
      timelines.add(timeline);
    }
  }

  /** A source of several windows that counts what its base class runs. */
  static final class Windows extends v_2 {
    /**
     * Counts calls to l, f, d and p; only the counts are checked, so the overrides do nothing
     * else.
     */
    int prepared;
    int enabled;
    int disabled;
    int released;

    @Override public G_2 b(H_2 id, E0.e allocator, long startPositionUs) { return null; }
    @Override public h0.x h() { return null; }
    @Override public void j() {}
    @Override public void l(m0.A_2 listener) { prepared++; }
    @Override public void n(G_2 period) {}
    @Override public void p() { released++; }
    @Override public void f() { enabled++; }
    @Override public void d() { disabled++; }
  }

  private final List<String> drmCalls = new ArrayList<>();
  /**
   * Records the order in which the source calls the stub.
   */
  private final t0.h_2 drm = new t0.h_2() {
    @Override public void d(Looper looper, p0.j_2 playerId) { drmCalls.add("bind"); }
    @Override public void c() { drmCalls.add("prepare"); }
    @Override public void release() { drmCalls.add("release"); }
  };
  private final h0.t_2 live = new h0.t_2();
  /**
   * 3000 here becomes 3000000 in the period's m, and live is the configuration expected in a
   * timeline's m once the last flag to u is true.
   */
  private final h0.x item = new h0.x(new h0.u_2(Uri.parse("https://media.example/a.mp3"), "a", 3_000), live);
  private final a0_2 source = new a0_2(item, new e4.b_2(RuntimeEnvironment.getApplication()),
      new TypedCallback(0, new I0.l_2() {}), drm, new M1.g_2());

  @Test
  public void preparePublishesRefreshesAndMakesAndReleasesAPeriod() {
    Caller caller = new Caller();
    m0.A_2 transfer = new m0.A_2() {};
    // k binds and then prepares the stub, and publishes a placeholder Y_2 before returning.
    source.k(caller, transfer, new p0.j_2());
    assertEquals(List.of("bind", "prepare"), drmCalls);
    assertTrue(caller.timelines.get(0) instanceof Y_2);

    // The last flag false leaves m null, while d takes the 5000000 us given and h the true.
    source.u(5_000_000, true, false);
    o0_2 timeline = (o0_2) caller.timelines.get(1);
    assertEquals(5_000_000, timeline.d);
    assertTrue(timeline.h);
    assertSame(item, timeline.l);
    assertNull(timeline.m);

    // The period takes its URI and the "a" from the item, receives the transfer listener given to
    // k through m0.l_2, and stores 3000 * 1000 in m.
    X_2 period = (X_2) source.b(new H_2(), null, 0);
    assertEquals("https://media.example/a.mp3", period.a.toString());
    assertSame(transfer, ((m0.l_2) period.b).a);
    assertEquals("a", period.j);
    assertEquals(3_000_000, period.m);
    source.n(period);
    // n must set both b0 and z.a.
    assertTrue(period.b0 && period.z.a);

    source.o(caller);
    // Removing the only caller releases the stub, and that release comes last.
    assertEquals(List.of("bind", "prepare", "release"), drmCalls);
  }

  @Test
  public void refreshPublishesOnlyOnChangeAndKeepsAnUnsetPosition() {
    Caller caller = new Caller();
    source.k(caller, null, new p0.j_2());
    source.u(5_000_000, true, false);
    // Repeating the same values publishes nothing, so only the placeholder and one o0_2 exist.
    source.u(5_000_000, true, false);
    assertEquals(2, caller.timelines.size());
    // The unset duration keeps the earlier 5000000, and the true last flag brings in the item's
    // live configuration.
    source.u(-9223372036854775807L, true, true);
    o0_2 timeline = (o0_2) caller.timelines.get(2);
    assertEquals(5_000_000, timeline.d);
    assertSame(live, timeline.m);
  }

  @Test
  public void callersJoinBeforeAndAfterATimelineAndTheLastOneReleases() {
    Windows windows = new Windows();
    Caller first = new Caller();
    Caller early = new Caller();
    Caller late = new Caller();
    // Only the first caller makes l run; a second caller joins without preparing again.
    windows.k(first, null, null);
    windows.k(early, null, null);
    assertEquals(1, windows.prepared);
    // No timeline exists yet, so early gets none and is not put into b.
    assertTrue(early.timelines.isEmpty());
    assertFalse(windows.b.contains(early));

    h0.O_2 timeline = new Y_2(null);
    // m publishes to callers that joined earlier.
    windows.m(timeline);
    assertEquals(List.of(timeline), early.timelines);
    // A caller joining after a timeline gets it at once and is added to b.
    windows.k(late, null, null);
    assertEquals(List.of(timeline), late.timelines);
    assertTrue(windows.b.contains(late));

    // Taking first and late out of b empties it, so d runs once; putting early back runs f once.
    windows.c(first);
    windows.c(late);
    windows.e(early);
    assertEquals(List.of(1, 1), List.of(windows.disabled, windows.enabled));
    // Releasing early empties b again, so d runs a second time, but p waits until the last caller
    // has left.
    windows.o(early);
    windows.o(first);
    assertEquals(List.of(0, 2), List.of(windows.released, windows.disabled));
    // The last release runs p and clears e, f and b.
    windows.o(late);
    assertEquals(1, windows.released);
    assertTrue(windows.e == null && windows.f == null && windows.b.isEmpty());
    assertFalse(windows.i());
    assertTrue(source.i());
  }

  @Test
  public void removingAListenerRemovesEveryEntryOfIt() {
    P_2 listener = new P_2() {};
    P_2 other = new P_2() {};
    // Two entries for the same listener are added so that removal of both is checked.
    source.c.c.addAll(List.of(new N_2(null, listener), new N_2(null, other), new N_2(null, listener)));
    source.r(listener);
    assertEquals(1, source.c.c.size());
    // q must remove every entry that wraps drmListener, just as r does for media-source listeners.
    t0.e drmListener = new t0.e() {};
    source.d.c.addAll(List.of(new t0.d_2(drmListener), new t0.d_2(drmListener)));
    source.q(drmListener);
    assertTrue(source.d.c.isEmpty());
  }

  @Test
  public void flacSeekerLooksUpTheTableAndReturnsThePositionOnce() {
    b0_2 seeker = new b0_2();
    seeker.q = new I0.t_2(44_100, 441_000);
    seeker.r = new B.b_2(new long[] {0, 4_096, 8_192});
    seeker.o = 1_234;
    seeker.l(5_000);
    // g hands the looked-up position back once, as a negative number; the next g gives -1.
    assertEquals(-4_098, seeker.g(null));
    assertEquals(-1, seeker.g(null));
    // l(-1) makes the following g give -2.
    seeker.l(-1);
    assertEquals(-2, seeker.g(null));
    // f wraps the seeker's current q and o in an I0.s_2.
    I0.s_2 seekMap = (I0.s_2) seeker.f();
    assertSame(seeker.q, seekMap.a);
    assertEquals(1_234, seekMap.b);
  }
}
