/*
 * Checks TypedCallback, whose int kind decides how its single target is used. A target may be
 * handled as a reply handler, listener events, a cue sink, a value passed through, location and
 * settings callbacks, a constructor or class to instantiate, a FLAC sample lookup, or a renderer
 * list. Each test builds callbacks of one or more kinds and compares what reaches the got list or
 * ShadowLog with the expected order. Kinds not listed in a test are not exercised here.
 */
package app.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TypedCallbackTest {
  public static class Made {
    /**
     * Set by a field initializer, so it stays null when an instance is made without running a
     * constructor.
     */
    public String value = "constructed";
  }

  public static class Throws {
    /**
     * Its constructor always fails, so e must wrap and rethrow the cause.
     */
    public Throws() {
      throw new IllegalStateException("refused");
    }
  }

  /**
   * Constructor.newInstance on an abstract class throws InstantiationException, which e must wrap.
   */
  public abstract static class Abstract {
    public Abstract() {}
  }

  private final List<Object> got = new ArrayList<>();

  private static A2.n_2 task(boolean succeeded, Object result) {
    return new A2.n_2() {
      @Override public boolean d() { return succeeded; }
      @Override public Object c() { return result; }
    };
  }

  @Test
  public void keyEventReplyGivesTheHandledFlagAndFalseWhenUnreadable() throws Exception {
    // A kind-0 callback wrapping another passes the reply on to the B0.d_2 inside.
    TypedCallback callback = new TypedCallback(0, new TypedCallback(0, (B0.d_2) got::add));
    callback.G(new JSONObject().put("handled", true));
    // A null reply and a "handled" that is not a boolean both give false.
    callback.G(null);
    callback.G(new JSONObject().put("handled", "yes"));
    assertEquals(List.of(true, false, false), got);
  }

  @Test
  public void listenerEventsGoToTheMethodOfTheirKind() {
    h0.I_2 listener = new h0.I_2() {
      @Override public void B(h0.A_2 value) { got.add("B"); got.add(value); }
      @Override public void k(h0.e value) { got.add("k"); got.add(value); }
      @Override public void t(j0.c_2 value) { got.add("t"); got.add(value); }
      @Override public void m(h0.C_2 value) { got.add("m"); got.add(value); }
      @Override public void l(List value) { got.add("l"); got.add(value); }
    };
    Object[] targets = {new h0.A_2(), new h0.e(), new j0.c_2(), new h0.C_2(), List.of()};
    h0.A_2 held = new h0.A_2();
    // Kinds 24 to 28 and 0 each call a different listener method with their target.
    new TypedCallback(24, targets[0]).a(listener);
    new TypedCallback(25, targets[1]).a(listener);
    new TypedCallback(26, targets[2]).a(listener);
    // Kind 27 unwraps its o0.A_2 and passes the h0.A_2 held inside to B.
    new TypedCallback(27, new o0.A_2(new o0.i0_2(held))).a(listener);
    new TypedCallback(28, targets[3]).a(listener);
    new TypedCallback(0, targets[4]).a(listener);
    assertEquals(List.of("B", targets[0], "k", targets[1], "t", targets[2], "B", held,
        "m", targets[3], "l", targets[4]), got);
  }

  @Test
  public void cueEntriesAreRecordedAndForwardedFromTheLimitOn() {
    f1.h_2 sink = new f1.h_2() {
      @Override public void a(f1.g_2 sample) { got.add(sample.a); }
    };
    TypedCallback callback = new TypedCallback(18, sink);
    // 500 is forwarded before j is raised.
    callback.accept(new f1.a_2(List.of("one"), 500, 100));
    sink.j = 1_000;
    // After j is set to 1000, 999 is only recorded in c, while 1000 is both recorded and
    // forwarded.
    callback.accept(new f1.a_2(List.of("two"), 999, 100));
    callback.accept(new f1.a_2(List.of("three"), 1_000, 100));
    assertEquals(List.of(500L, 1_000L), got);
    assertEquals(3, sink.c.size());
    f1.a_2 cues = new f1.a_2(List.of(), 0, 0);
    // Kind 0 with a D2.z_2 gets the cue object itself, not its entries.
    new TypedCallback(0, (D2.z_2) got::add).accept(cues);
    assertSame(cues, got.get(2));
  }

  @Test
  public void applyAndGetHandOnWhatTheyAreGiven() {
    c1.t_2 value = new c1.t_2();
    o0.j_2 held = new o0.j_2();
    TypedCallback inner = new TypedCallback(0, null);
    // apply returns its argument unchanged.
    assertSame(value, inner.apply(value));
    // get returns the target for both kind 22 and kind 0.
    assertSame(held, new TypedCallback(22, held).get());
    assertSame(inner, new TypedCallback(0, inner).get());
  }

  @Test
  public void locationErrorAndResultsGoWhereTheirKindSays() {
    K1.f_2 position = new K1.f_2() {
      @Override public void onError(int code) { got.add(code); }
      @Override public void a(Location location) { got.add(location); }
    };
    M1.e owner = new M1.e() {
      @Override public void h(Object value) { got.add(value); }
    };
    owner.f = "own";
    Location location = new Location("gps");
    // Kind 0 with an exception calls onError with 2.
    new TypedCallback(0, position).b(new Exception("no fix"));
    // Kind 5 passes the owner's f to h and ignores the value given.
    new TypedCallback(5, owner).c("ignored");
    new TypedCallback(6, position).c(location);
    new TypedCallback(11, (O.d_2) got::add).c("eleven");
    new TypedCallback(12, (O.d_2) got::add).c("twelve");
    new TypedCallback(7, (S.a_2) got::add).c("other");
    // Kinds 8 and 9 add nothing to got and log under CredentialProvider instead, which makes two
    // log entries.
    new TypedCallback(8, new N.c_2()).c("available");
    new TypedCallback(9, new N.e()).c("signed in");
    assertEquals(List.of(2, "own", location, "eleven", "twelve", "other"), got);
    assertEquals(2, ShadowLog.getLogsForTag("CredentialProvider").size());
  }

  @Test
  public void locationSettingsAnswerUsableOrError3() {
    TypedCallback callback = new TypedCallback(0, new B1.a_2(new S2.j_2()));
    // A result holding a state object replies "success true"; a result without one replies
    // "success false".
    callback.d(task(true, new x2.e(new x2.h_2(new x2.g_2(false, true)))));
    callback.d(task(true, new x2.e(new x2.h_2(null))));
    // No result or a failed task both reply the code-3 error, built from the same A1.b_2 calls.
    callback.d(task(true, null));
    callback.d(task(false, null));
    String error = "error " + A1.b_2.e(3) + " " + A1.b_2.d(3) + " null";
    List<String> replies = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("reply")) replies.add(item.msg);
    assertEquals(List.of("success true", "success false", error, error), replies);
  }

  @Test
  public void instancesAreMadeWithOrWithoutAConstructorAndFailuresRethrown() throws Exception {
    // Kind 2 calls the given constructor, so the field initializer runs.
    assertEquals("constructed", ((Made) new TypedCallback(2, Made.class.getConstructor()).e()).value);
    // Kind 0 with a Class makes the instance without running a constructor, so value stays null.
    assertNull(((Made) new TypedCallback(0, Made.class).e()).value);
    RuntimeException thrown = assertThrows(RuntimeException.class,
        () -> new TypedCallback(2, Throws.class.getConstructor()).e());
    assertTrue(thrown.getCause() instanceof IllegalStateException);
    thrown = assertThrows(RuntimeException.class,
        () -> new TypedCallback(2, Abstract.class.getConstructor()).e());
    assertTrue(thrown.getCause() instanceof InstantiationException);
  }

  @Test
  public void timeGivesTheFlacSampleNumberHeldToTheLast() {
    TypedCallback callback = new TypedCallback(0, new I0.t_2(1_000, 2_000));
    // 1500000 us gives 1500, that is 1000 per second of time.
    assertEquals(1_500, callback.h(1_500_000));
    // 5000000 us would give 5000, but the result is held at 1999, one below the second constructor
    // value.
    assertEquals(1_999, callback.h(5_000_000));
  }

  @Test
  public void renderersEndWithTheExtraOne() {
    U2.c_2 owner = new U2.c_2(RuntimeEnvironment.getApplication());
    o0.h0_2[] renderers = new TypedCallback(0, owner).z(null, null, null, null, null);
    // z puts a U2.b_2 holding the owner last in the renderer array.
    assertSame(owner, ((U2.b_2) renderers[renderers.length - 1]).a);
  }
}
