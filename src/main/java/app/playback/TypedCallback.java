/*
 * Adapts one captured object to twelve callback interfaces, so a single class can handle several
 * jobs: JSON key-event replies, listener notifications, reflective instance creation, location and
 * task results, renderer setup and named method calls from the activity. Each instance pairs a
 * numeric kind with a captured target. Methods that serve several call sites switch on kind to
 * choose the cast and call, while the rest ignore kind and cast target to the one type they
 * expect. A wrong target type surfaces only as a ClassCastException when the method runs. The
 * method-call handler keeps one ongoing notification under a fixed id, which notify posts and
 * clear removes, and it re-applies picture-in-picture settings on the activity.
 */
package app.playback;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import app.jalvora.touf.MainActivity;
import app.jalvora.touf.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared callback implementation for many call sites; {@code kind} selects the behavior and
 * {@code target} holds the captured object.
 */
public final class TypedCallback
        implements m3.o, K2.q_2, A2.b_2, A2.d_2, A2.c_2, I0.f_2,
                o0.l0_2, C2.e, k0.c_2, m3.c_2, C2.i_2, k0.g_2 {
    /**
     * Only a, accept, c, e and get read this to pick a branch; values they do not list fall to
     * each switch's default.
     */
    public final int kind;
    /**
     * Each method casts this afresh to the type it needs, so an instance only works for the
     * methods whose expected type matches what was captured.
     */
    public final Object target;

    /**
     * Stores both values unchecked; a mismatched pair only fails later, at the cast.
     */
    public TypedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reads the handled flag from a JSON reply and forwards it two levels down: target is another
     * TypedCallback, and its own target receives the result. A null reply, a missing key or a
     * value getBoolean cannot read all leave handled false; the last two also log the
     * JSONException.
     */
    @Override
    public void G(Object reply) {
        TypedCallback inner = (TypedCallback) target;
        boolean handled = false;
        if (reply != null) {
            try {
                handled = ((JSONObject) reply).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((B0.d_2) inner.target).c(handled);
    }

    /**
     * Delivers the captured value to a listener, with kind choosing which listener method receives
     * it. Kind 27 passes a field reached through the captured object, and any kind outside 24 to
     * 28 sends the target as a List to l.
     */
    @Override
    public void a(Object listener) {
        switch (kind) {
            case 24:
                ((h0.I_2) listener).B((h0.A_2) target);
                return;
            case 25:
                ((h0.I_2) listener).k((h0.e) target);
                return;
            case 26:
                ((h0.I_2) listener).t((j0.c_2) target);
                return;
            case 27:
                ((h0.I_2) listener).B(((o0.A_2) target).o.K);
                return;
            case 28:
                ((h0.I_2) listener).m((h0.C_2) target);
                return;
            default:
                ((h0.I_2) listener).l((List) target);
                return;
        }
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 18: {
                // Kind 18 always records the entry in sink.c, even when it is not forwarded. For
                // example, with a limit of 5000 an item at 4000 is kept but not passed to sink.a,
                // while one at 5000 is both kept and passed.
                f1.h_2 sink = (f1.h_2) target;
                f1.a_2 item = (f1.a_2) value;
                f1.g_2 entry = new f1.g_2(item.b, c0.a_2.r(item.a, item.c));
                sink.c.add(entry);
                long limit = sink.j;
                // Forward the entry when no limit is set or it starts at or after the limit.
                if (limit == -9223372036854775807L || item.b >= limit) {
                    sink.a(entry);
                }
                return;
            }
            // Any other kind hands the item straight to the target without storing it.
            default:
                ((D2.z_2) target).a((f1.a_2) value);
                return;
        }
    }

    /**
     * Returns the same object; the cast only checks its type and throws ClassCastException for
     * anything that is not a c1.t_2.
     */
    @Override
    public Object apply(Object value) {
        return (c1.t_2) value;
    }

    /**
     * Ignores both the exception and kind, logs a fixed message and reports code 2 to the captured
     * callback.
     */
    @Override
    public void b(Exception exception) {
        K1.f_2 callback = (K1.f_2) target;
        Log.e("Geolocator", "Error trying to get last the last known GPS location");
        callback.onError(2);
    }

    @Override
    public void c(Object o) {
        // Kinds 7 and 10, like any other unlisted kind, fall to the default branch and cast the
        // target to S.a_2.
        switch (kind) {
            // Kind 5 ignores the argument and calls owner.h with the owner's own field f.
            case 5: {
                M1.e owner = (M1.e) target;
                owner.h(owner.f);
                return;
            }
            // For this kind the argument must be a Location.
            case 6:
                ((K1.f_2) target).a((Location) o);
                return;
            case 8:
                CredentialProviderPlayServicesImpl.$r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc((N.c_2) target, o);
                return;
            case 9:
                CredentialProviderPlayServicesImpl.$r8$lambda$NQbSk4pvJcM237tlhW3qXRMIF0Y((N.e) target, o);
                return;
            // Kinds 11 and 12 share one target type and one call.
            case 11:
            case 12:
                ((O.d_2) target).a(o);
                return;
            default:
                ((S.a_2) target).a(o);
                return;
        }
    }

    /**
     * Turns a finished task into a yes/no answer on request.p. When task.d() is false, or the
     * result is null, it reports an error built from A1.b_2 with 3. Otherwise it reports true when
     * either flag o or p is set on response.a.p: o false and p true gives a(true), and a null
     * states object gives a(false).
     */
    @Override
    public void d(A2.n_2 task) {
        B1.a_2 request = (B1.a_2) target;
        if (!task.d()) {
            request.p.c(A1.b_2.e(3), A1.b_2.d(3), null);
            return;
        }
        x2.e response = (x2.e) task.c();
        if (response != null) {
            x2.g_2 states = response.a.p;
            boolean firstEnabled = states != null && states.o;
            boolean secondEnabled = states != null && states.p;
            request.p.a(firstEnabled || secondEnabled);
            return;
        }
        request.p.c(A1.b_2.e(3), A1.b_2.d(3), null);
    }

    /**
     * Creates an instance from the captured value: kind 2 calls a no-argument Constructor, and any
     * other kind passes a Class to K2.v_2.a.a. Every failure is rethrown as RuntimeException, so
     * callers see no checked exceptions.
     */
    @Override
    public Object e() {
        switch (kind) {
            case 2:
                Constructor<?> constructor = (Constructor<?>) target;
                try {
                    return constructor.newInstance();
                } catch (InstantiationException e) {
                    throw new RuntimeException(
                            "Failed to invoke constructor '"
                                    + N2.c_2.b(constructor)
                                    + "' with no args",
                            e);
                } catch (InvocationTargetException e) {
                    // Wraps the cause rather than the InvocationTargetException, so the stack
                    // trace points at the error the constructor itself threw.
                    throw new RuntimeException(
                            "Failed to invoke constructor '"
                                    + N2.c_2.b(constructor)
                                    + "' with no args",
                            e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(
                            "Unexpected IllegalAccessException occurred (Gson 2.12.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                            e);
                }
            default:
                Class<?> clazz = (Class<?>) target;
                try {
                    return K2.v_2.a.a(clazz);
                } catch (Exception e) {
                    // Catches every Exception from the creator, unchecked ones included, and names
                    // the class in the message.
                    throw new RuntimeException(
                            "Unable to create instance of "
                                    + clazz
                                    + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                            e);
                }
        }
    }

    /**
     * Both branches return the captured object unchanged; kind only decides which type the cast
     * checks.
     */
    @Override
    public Object get() {
        switch (kind) {
            case 22:
                return (o0.j_2) target;
            default:
                return (TypedCallback) target;
        }
    }

    /**
     * Scales x by stream.e per million and passes the result to k0.v_2.j together with the bounds
     * 0 and j - 1. For example, x of 2000000 with e of 44100 passes 88200. The multiply runs
     * before the divide, so a product beyond the long range wraps before the division.
     */
    @Override
    public long h(long x) {
        I0.t_2 stream = (I0.t_2) this.target;
        long size = stream.j;
        return k0.v_2.j(
                x * stream.e / 1000000L, 0L, size - 1L);
    }

    /**
     * Serves named calls against the captured activity. Every handled branch answers with
     * result.a(null), even when the work was skipped or failed, and a null or unknown method name
     * gets result.b().
     */
    @Override
    public void onMethodCall(m3.n_2 call, m3.p_2 result) {
        MainActivity activity = (MainActivity) target;
        String method = call.a;
        if (method == null) {
            result.b();
            return;
        }
        switch (method) {
            case "pip":
                Boolean allowed = (Boolean) call.a("allowed");
                // A missing or null argument counts as false.
                activity.pipAutoEnter = allowed != null && allowed;
                // Re-apply the picture-in-picture params with the new flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Any exception from building or applying the params is dropped; the flag set
                    // above stays stored either way.
                    try {
                        PictureInPictureParams params = activity.buildPipParams();
                        if (params != null) activity.setPictureInPictureParams(params);
                    } catch (Exception ignore) {
                        /* best effort */
                    }
                }
                result.a(null);
                return;
            case "notify":
                // A missing title or text becomes an empty string, so the builder never receives
                // null.
                String title = (String) call.a("title");
                if (title == null) {
                    title = "";
                }
                String text = (String) call.a("text");
                if (text == null) {
                    text = "";
                }
                Boolean navigating = (Boolean) call.a("navigating");
                // A missing value means a plain service notification without action buttons.
                navigating = navigating != null && navigating;
                NotificationManager nm =
                        activity.getSystemService(NotificationManager.class);
                if (nm != null) {
                    // From API 26 a notification needs a channel; one is created here only when
                    // the lookup through C.a_2.d returns null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            && C.a_2.d(nm) == null) {
                        C.a_2.m();
                        NotificationChannel ch =
                                C.a_2.c();
                        C.a_2.n(ch);
                        C.a_2.y(ch);
                        nm.createNotificationChannel(ch);
                    }
                    // Request code 0 with the main action reopens the existing activity, and
                    // FLAG_IMMUTABLE states mutability, which API 31 and later require.
                    PendingIntent open =
                            PendingIntent.getActivity(
                                    activity, 0,
                                    new Intent(activity, MainActivity.class)
                                            .setAction(Intent.ACTION_MAIN)
                                            .addFlags(
                                                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                                                            | Intent.FLAG_ACTIVITY_NEW_TASK),
                                    PendingIntent.FLAG_UPDATE_CURRENT
                                            | PendingIntent.FLAG_IMMUTABLE);
                    Notification.Builder b =
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                                    ? C.a_2.b(activity)
                                    : new Notification.Builder(activity);
                    // Ongoing stops the notification from being swiped away, and only-alert-once
                    // keeps repeated notify calls silent after the first; the category follows the
                    // navigating flag.
                    b.setSmallIcon(R.drawable.ic_play_notification)
                            .setContentTitle(title)
                            .setContentText(text)
                            .setStyle(new Notification.BigTextStyle().bigText(text))
                            .setContentIntent(open)
                            .setOngoing(true)
                            .setOnlyAlertOnce(true)
                            .setShowWhen(false)
                            .setColor(0xFFD9B87C)
                            .setCategory(
                                    navigating
                                            ? Notification.CATEGORY_NAVIGATION
                                            : Notification.CATEGORY_SERVICE);
                    if (navigating) {
                        // Request code 1 and its own action keep this intent distinct from the
                        // open intent, so FLAG_UPDATE_CURRENT does not replace one with the other.
                        PendingIntent end =
                                PendingIntent.getActivity(
                                        activity,
                                        1,
                                        new Intent(activity, MainActivity.class)
                                                .setAction("app.jalvora.touf.END_NAVIGATION")
                                                .addFlags(
                                                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                                                                | Intent.FLAG_ACTIVITY_NEW_TASK),
                                        PendingIntent.FLAG_UPDATE_CURRENT
                                                | PendingIntent.FLAG_IMMUTABLE);
                        // Navigation adds two buttons: the first fires the end intent and the
                        // second reuses the open intent.
                        b.addAction(
                                new Notification.Action.Builder(0, "إنهاء الملاحة", end).build());
                        b.addAction(
                                new Notification.Action.Builder(0, "فتح الملاحة", open).build());
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        E.d_2.o(b);
                    }
                    try {
                        // The fixed id makes each notify replace the previous notification instead
                        // of adding another, and clear cancels the same id. A SecurityException is
                        // swallowed, so the caller still receives success.
                        nm.notify(75415, b.build());
                    } catch (SecurityException ignore) {
                        /* posting not permitted; ignored */
                    }
                }
                result.a(null);
                return;
            case "clear":
                NotificationManager nm2 =
                        activity.getSystemService(NotificationManager.class);
                // Cancelling an id with nothing posted has no effect, so clear can be called
                // repeatedly.
                if (nm2 != null) nm2.cancel(75415);
                result.a(null);
                return;
            default:
                result.b();
        }
    }

    /**
     * Returns the renderers the default factory builds from owner.o plus one more at the end. With
     * four defaults the result holds five, with the new U2.b_2 at index 4, so the defaults keep
     * their order and positions.
     */
    @Override
    public o0.h0_2[] z(Handler handler, o0.A_2 videoRendererEventListener, o0.A_2 audioRendererEventListener, o0.A_2 textRendererOutput, o0.A_2 metadataRendererOutput) {
        U2.c_2 owner = (U2.c_2) target;
        o0.h0_2[] base = new e4.b_2(owner.o).z(
                handler, videoRendererEventListener, audioRendererEventListener,
                textRendererOutput,
                metadataRendererOutput);
        // Append one extra renderer after the default ones.
        o0.h0_2[] renderers = Arrays.copyOf(base, base.length + 1);
        renderers[base.length] = new U2.b_2(owner);
        return renderers;
    }
}
