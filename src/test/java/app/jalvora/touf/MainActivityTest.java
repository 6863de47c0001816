/*
 * Drives MainActivity under Robolectric and reads back what it did. Messages to the host come from
 * ShadowLog under the channel's tag, handler replies come from the reply tag, and the posted
 * notification comes from the shadow NotificationManager under id 75415. The exact-list assertions
 * count on each test starting with an empty log. Helpers launch, call and posted must run in that
 * order within a test: call needs the activity that launch made, and posted reads what a notify
 * call left behind.
 */
package app.jalvora.touf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PictureInPictureParams;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.Rational;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * The action carried by the notification's first button. Launching with it makes the activity
   * send "action end".
   */
  private static final String END = "app.jalvora.touf.END_NAVIGATION";

  private ActivityController<MainActivity> controller;
  private MainActivity activity;

  private void launch(Intent intent) {
    // setup() runs create, start and resume, so every test begins with a resumed activity.
    controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
    activity = controller.get();
  }

  /** What MainActivity sent to the host's UI through its channel. */
  private static List<String> sent() {
    List<String> messages = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("app.jalvora.touf/main")) {
      messages.add(item.msg);
    }
    return messages;
  }

  /** Delivers a call from the host's UI to the handler MainActivity registered; returns the reply. */
  private String call(String method, Map<String, Object> arguments) {
    // Calls the registered handler directly. Its answer is logged under the reply tag, so the
    // newest entry is this call's reply; if nothing is logged, get(-1) throws and the test fails.
    activity.methodChannel.handler.onMethodCall(new m3.n_2(method, arguments), new S2.j_2());
    List<ShadowLog.LogItem> replies = ShadowLog.getLogsForTag("reply");
    return replies.get(replies.size() - 1).msg;
  }

  private Notification posted() {
    // getNotification returns null once the notification with this id is cancelled, which the
    // clear test relies on.
    return shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(75415);
  }

  @Test
  public void deepLinkGoesToTheChannelOrStaysTheIntentWithoutOne() {
    launch(null);
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/route/7"));
    controller.newIntent(link);
    assertEquals(List.of("link https://links.example/route/7"), sent());

    // With no channel the link cannot be forwarded, so the expectation is that it becomes the
    // current intent and the sent count stays at 1.
    activity.methodChannel = null;
    Intent other = new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/route/8"));
    controller.newIntent(other);
    assertSame(other, activity.getIntent());
    assertEquals(1, sent().size());
  }

  @Test
  public void endNavigationIsSentOnceOnResumeAndOnNewIntent() {
    launch(new Intent(END));
    assertEquals(List.of("action end"), sent());
    // The END intent is replaced by ACTION_MAIN after handling, which is why the pause and resume
    // below send nothing new.
    assertEquals(Intent.ACTION_MAIN, activity.getIntent().getAction());
    controller.pause().resume();
    assertEquals(1, sent().size());

    // A new END intent is handled once more, leaving exactly two messages after the resume.
    controller.newIntent(new Intent(END));
    controller.pause().resume();
    assertEquals(List.of("action end", "action end"), sent());
  }

  @Test
  public void pipModeChangeIsSent() {
    launch(null);
    // Calls the override directly; the new mode reaches the host as "pip true".
    activity.onPictureInPictureModeChanged(true, new Configuration());
    assertEquals(List.of("pip true"), sent());
  }

  @Test
  public void pipParamsAutoEnterFromApi31InsteadOfManualEntry() {
    launch(null);
    // With the flag set, buildPipParams gives a 3:4 ratio with auto-enter. userLeaving must then
    // leave the activity out of picture-in-picture, since it does not enter by hand.
    activity.pipAutoEnter = true;
    PictureInPictureParams params = activity.buildPipParams();
    assertEquals(new Rational(3, 4), params.getAspectRatio());
    assertTrue(params.isAutoEnterEnabled());
    controller.userLeaving();
    assertFalse(activity.isInPictureInPictureMode());
  }

  @Test
  public void pipCallSetsAutoEnterFromAllowedAndMissingTurnsItOff() {
    launch(null);
    // Each reply must be "success null". "allowed" true sets the flag and the params, and a
    // missing key turns the flag false, so absence counts as not allowed.
    assertEquals("success null", call("pip", Map.of("allowed", true)));
    assertTrue(activity.pipAutoEnter);
    assertTrue(activity.buildPipParams().isAutoEnterEnabled());
    assertEquals("success null", call("pip", Map.of()));
    assertFalse(activity.pipAutoEnter);
  }

  @Test
  public void notifyPostsTheOngoingNavigationNotification() {
    launch(null);
    // With title, text and navigating true, the notification is ongoing and in the navigation
    // category. Its first action fires END and its second opens the app with ACTION_MAIN.
    assertEquals("success null",
        call("notify", Map.of("title", "Route", "text", "2 km left", "navigating", true)));
    Notification notification = posted();
    assertEquals("Route", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    assertEquals("2 km left", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    assertEquals(Notification.CATEGORY_NAVIGATION, notification.category);
    assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    assertEquals(2, notification.actions.length);
    assertEquals(END, shadowOf(notification.actions[0].actionIntent).getSavedIntent().getAction());
    assertEquals(Intent.ACTION_MAIN,
        shadowOf(notification.actions[1].actionIntent).getSavedIntent().getAction());
    NotificationManager manager = activity.getSystemService(NotificationManager.class);
    // The channel must exist by the time the notification is posted; otherwise
    // getNotificationChannel returns null and getId throws.
    assertEquals(notification.getChannelId(),
        manager.getNotificationChannel(notification.getChannelId()).getId());
  }

  @Test
  public void notifyWithoutArgumentsPostsEmptyTextAndNoActions() {
    launch(null);
    // Missing keys give empty title and text, CATEGORY_SERVICE, and no actions: actions is null,
    // not an empty array.
    assertEquals("success null", call("notify", Map.of()));
    Notification notification = posted();
    assertEquals("", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    assertEquals("", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    assertEquals(Notification.CATEGORY_SERVICE, notification.category);
    assertNull(notification.actions);
  }

  @Test
  public void clearCancelsAndUnknownOrNullMethodsAreNotImplemented() {
    launch(null);
    // A notification is posted first so that clear has something to cancel.
    call("notify", Map.of("title", "Route"));
    assertEquals("success null", call("clear", null));
    assertNull(posted());
    // Both an unknown name and a null name must reply notImplemented rather than throw.
    assertEquals("notImplemented", call("route", null));
    assertEquals("notImplemented", call(null, null));
  }
}
