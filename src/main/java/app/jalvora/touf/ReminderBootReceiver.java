package app.jalvora.touf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dexterous.flutterlocalnotifications.ScheduledNotificationBootReceiver;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Removes one-time reminders scheduled more than 10 minutes in the past from the
 * stored scheduled notifications, then hands the broadcast on to
 * {@link ScheduledNotificationBootReceiver}. Repeating reminders, and reminders
 * without a readable date, are always kept.
 */
public final class ReminderBootReceiver extends BroadcastReceiver {

  @Override
  public final void onReceive(Context context, Intent intent) {
    try {
      // Pruning comes first, so the stored list is already pruned when the call below runs.
      pruneExpiredReminders(context);
    } catch (Exception ignored) {
      // A malformed stored entry must not stop the call below.
    }
    new ScheduledNotificationBootReceiver().onReceive(context, intent);
  }

  public static void pruneExpiredReminders(Context context)
      throws JSONException {
    SharedPreferences prefs = context.getSharedPreferences(
        "scheduled_notifications", Context.MODE_PRIVATE);
    String raw = prefs.getString("scheduled_notifications", null);
    // When nothing is stored, the preferences are left unchanged.
    if (raw == null) return;

    // Malformed JSON, or an element that is not an object, throws here and leaves the stored list
    // as it was.
    JSONArray reminders = new JSONArray(raw);
    JSONArray kept = new JSONArray();
    // 10 * 60 * 1000 = 600,000 ms, ten minutes before now.
    long cutoff = System.currentTimeMillis() - 10L * 60L * 1000L;

    for (int i = 0; i < reminders.length(); i++) {
      JSONObject reminder = reminders.getJSONObject(i);
      // isNull is also true for a missing key, so a reminder counts as repeating only when a field
      // is present and non-null.
      boolean repeats = !reminder.isNull("repeatInterval")
          || !reminder.isNull("repeatIntervalMilliseconds")
          || !reminder.isNull("matchDateTimeComponents");

      Long scheduledMs = parseReminderTimeMs(
          reminder.optString("scheduledDateTime"),
          reminder.optString("timeZoneName"));

      // A reminder exactly at the cutoff is dropped; only a time strictly later than it is kept.
      if (repeats || scheduledMs == null || scheduledMs > cutoff) {
        kept.put(reminder);
      }
    }

    // Written back only when something was removed; apply() saves in the background.
    if (kept.length() != reminders.length()) {
      prefs.edit().putString("scheduled_notifications", kept.toString()).apply();
    }
  }

  // Parses a local date-time in the given zone (the default zone when empty);
  // null when the date-time is empty or can't be parsed.
  private static Long parseReminderTimeMs(String rawDateTime, String timeZoneName) {
    if (rawDateTime == null || rawDateTime.isEmpty()) return null;
    DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    // An unknown zone ID makes TimeZone.getTimeZone return GMT, not the default zone.
    fmt.setTimeZone(timeZoneName == null || timeZoneName.isEmpty()
        ? TimeZone.getDefault()
        : TimeZone.getTimeZone(timeZoneName));
    try {
      // DateFormat.parse(String) ignores text after the seconds, such as fractions or an offset.
      Date parsed = fmt.parse(rawDateTime);
      return parsed != null ? parsed.getTime() : null;
    } catch (Exception ignored) {
      return null;
    }
  }
}
