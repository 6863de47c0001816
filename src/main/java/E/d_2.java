/*
 * Keeps this API 31 builder call apart, so that code running on older devices can avoid calling o.
 */
package E;

import android.app.Notification;

/** Notification settings from API 31. */
public final class d_2 {

    /** Shows the ongoing notification at once instead of after the system's delay. */
    public static void o(Notification.Builder builder) {
        builder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE);
    }
}
