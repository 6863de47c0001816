/*
 * Gives every notification the app posts one shared channel id and a builder bound to that id. d
 * returns null until a channel with id m exists. c makes a new channel that the system does not
 * yet know about, and n and y adjust it. b builds notifications that post to the same id, so every
 * method takes the id from m.
 */
package C;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/** The app's notification channel (API 26+): one id for everything it posts. */
public final class a_2 {

    /** The channel's id. */
    public static String m() {
        return "navigation";
    }

    /** The channel once it has been made, else null. */
    public static NotificationChannel d(NotificationManager manager) {
        return manager.getNotificationChannel(m());
    }

    /** A new channel, quiet: it carries an ongoing status, not alerts. */
    public static NotificationChannel c() {
        // The second argument is the name shown in system settings. Low importance posts without
        // sound.
        return new NotificationChannel(m(), "الملاحة", NotificationManager.IMPORTANCE_LOW);
    }

    /** An ongoing status is not an unread item: no launcher badge. */
    public static void n(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    /** The route stays readable on the lock screen. */
    public static void y(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    /**
     * This two-argument constructor needs API 26, where channels begin.
     */
    public static Notification.Builder b(Context context) {
        return new Notification.Builder(context, m());
    }
}
