/*
 * Runs every step against one resumed activity in a fixed order: link, then action, then call,
 * then boot. A later step therefore sees the state that earlier ones left, and a notification
 * posted by a call is still there when the list prints. All output comes from ShadowLog and the
 * shadow NotificationManager rather than from a real host. Log lines print grouped by tag, so they
 * do not show the order in which messages and replies were interleaved.
 */
package app.jalvora.touf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app with Robolectric as its host: {@code mvn -B test -Dtest=Start} with optional
 * {@code -Dlink=URI}, {@code -Daction=ACTION}, {@code -Dcall=METHOD -Dargs=JSON} and
 * {@code -Dreminders=JSON}; prints what the app sent, its reply, its notifications and the
 * reminders stored after boot.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
  @Test
  public void start() throws Exception {
    // setup() takes the activity through create, start and resume before anything is delivered, so
    // each newIntent arrives at a resumed activity.
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();
    String link = System.getProperty("link");
    // The link arrives as a VIEW intent, and the activity forwards it to the host as a link
    // message.
    if (link != null) controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    String action = System.getProperty("action");
    // The action arrives as a bare intent, for example the END_NAVIGATION action that the
    // notification's first button uses.
    if (action != null) controller.newIntent(new Intent(action));
    String call = System.getProperty("call");
    if (call != null) {
      // Missing args default to an empty object, so a call without -Dargs gets an empty map and
      // the handler sees every key as absent.
      JSONObject json = new JSONObject(System.getProperty("args", "{}"));
      Map<String, Object> arguments = new HashMap<>();
      // The handler takes a Map, so the JSON is copied key by key. json.get keeps JSON types: true
      // stays Boolean, numbers become Integer, Long or Double, and nested objects stay JSONObject.
      for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
        String key = keys.next();
        arguments.put(key, json.get(key));
      }
      // Goes straight to the handler that MainActivity registered; its reply is logged under the
      // reply tag and printed below.
      activity.methodChannel.handler.onMethodCall(new m3.n_2(call, arguments), new S2.j_2());
    }
    String reminders = System.getProperty("reminders");
    // The same prefs file and key that ReminderBootReceiverTest shows the boot receiver reading
    // and rewriting.
    var prefs = activity.getSharedPreferences("scheduled_notifications", Context.MODE_PRIVATE);
    if (reminders != null) {
      // commit finishes the write before the broadcast, so the receiver reads this list.
      prefs.edit().putString("scheduled_notifications", reminders).commit();
      activity.sendBroadcast(
          new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(activity.getPackageName()));
      // Idling the main looper delivers the boot broadcast before the prefs are printed.
      shadowOf(Looper.getMainLooper()).idle();
    }

    // Messages to the host, handler replies, and the boot receiver's log, printed in that order of
    // tags.
    for (String tag : new String[] {"app.jalvora.touf/main", "reply", "ScheduledNotifBootReceiver"}) {
      for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
        System.out.println(tag + ": " + item.msg);
      }
    }
    for (Notification notification :
        shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications()) {
      StringBuilder actions = new StringBuilder();
      // actions is null when no actions were added, as MainActivityTest expects, so it is checked
      // before iterating.
      if (notification.actions != null) {
        for (Notification.Action each : notification.actions) actions.append(" [").append(each.title).append(']');
      }
      System.out.println("notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
          + " / " + notification.extras.getCharSequence(Notification.EXTRA_TEXT)
          + " / " + notification.category + actions);
    }
    if (reminders != null) {
      // Prints the list as the receiver left it after dropping old one-time reminders.
      System.out.println("stored: " + prefs.getString("scheduled_notifications", null));
    }
  }
}
