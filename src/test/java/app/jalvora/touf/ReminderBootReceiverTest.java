/*
 * Writes a JSON list of reminders to the prefs key, sends BOOT_COMPLETED to this app's own
 * receiver and reads the list back, checking which entries survive and what the receiver logs. The
 * clock is set by hand and stands still, so the ten-minute cutoff falls at an exact instant.
 * Idling the main looper is what runs the receiver; without it the list would be read back
 * unchanged.
 */
package app.jalvora.touf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The app package is instrumented so that its clock is Robolectric's, which stands still. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.jalvora.touf")
public class ReminderBootReceiverTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final SharedPreferences prefs =
      context.getSharedPreferences("scheduled_notifications", Context.MODE_PRIVATE);

  private String boot(String stored) {
    // commit, not apply, so the write is finished before the broadcast goes out.
    prefs.edit().putString("scheduled_notifications", stored).commit();
    // setPackage limits delivery to receivers in this app.
    context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.getPackageName()));
    // Broadcasts are delivered on the main looper, so idling it runs the receiver before prefs are
    // read.
    shadowOf(Looper.getMainLooper()).idle();
    return prefs.getString("scheduled_notifications", null);
  }

  /**
   * Formats atMs in UTC with no zone suffix and names UTC as the zone, so the stored text and the
   * named zone agree.
   */
  private static JSONObject reminder(int id, long atMs) throws Exception {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    return new JSONObject().put("id", id).put("timeZoneName", "UTC")
        .put("scheduledDateTime", format.format(new Date(atMs)));
  }

  private static String ids(String stored) throws Exception {
    JSONArray list = new JSONArray(stored);
    StringBuilder ids = new StringBuilder();
    // Ids are joined with no separator, so 3, 4 and 5 give "345".
    for (int i = 0; i < list.length(); i++) ids.append(list.getJSONObject(i).getInt("id"));
    return ids.toString();
  }

  @Test
  public void bootDropsOneTimeRemindersTenMinutesPastAndHandsOn() throws Exception {
    // Truncating to whole seconds matches the stored format, which has no fraction; adding one
    // second keeps now on a whole-second boundary.
    long now = System.currentTimeMillis() / 1000 * 1000 + 1000;
    SystemClock.setCurrentTimeMillis(now);
    long cutoff = now - 10 * 60 * 1000;
    // Reminder 1 is an hour old and is dropped; 2 sits exactly on the cutoff and is dropped; 3 is
    // one second later and is kept. Reminder 4 is as old as 1 but repeats, so it is kept. Reminder
    // 5's time cannot be parsed, and it is kept.
    JSONArray stored = new JSONArray()
        .put(reminder(1, now - 60 * 60 * 1000))
        .put(reminder(2, cutoff))
        .put(reminder(3, cutoff + 1000))
        .put(reminder(4, now - 60 * 60 * 1000).put("repeatInterval", 1))
        .put(new JSONObject().put("id", 5).put("scheduledDateTime", "soon"));
    assertEquals("345", ids(boot(stored.toString())));
    // The log counts what remains after dropping, three here.
    assertEquals("rescheduling 3 reminders",
        ShadowLog.getLogsForTag("ScheduledNotifBootReceiver").get(0).msg);
  }

  @Test
  public void bootLeavesAMalformedListAsItWasAndStillHandsOn() {
    // Text that cannot be parsed as JSON is written back unchanged, and the receiver still logs
    // exactly one message.
    assertEquals("[{\"id\":", boot("[{\"id\":"));
    assertEquals(1, ShadowLog.getLogsForTag("ScheduledNotifBootReceiver").size());
  }
}
