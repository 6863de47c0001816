// Stand-in for the notification plugin's boot receiver: scheduling is the plugin's, so it logs how many stored reminders it reschedules.
package com.dexterous.flutterlocalnotifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

public class ScheduledNotificationBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String raw = context.getSharedPreferences("scheduled_notifications", Context.MODE_PRIVATE)
                .getString("scheduled_notifications", null);
        int count = 0;
        try {
            if (raw != null) count = new JSONArray(raw).length();
        } catch (JSONException ignored) {
            // An unreadable list reschedules nothing.
        }
        // Only logs; the plugin's receiver schedules the stored reminders again.
        Log.i("ScheduledNotifBootReceiver", "rescheduling " + count + " reminders");
    }
}
