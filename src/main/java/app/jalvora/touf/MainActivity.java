/*
 * Connects the activity to a method channel that is created once the engine is ready.
 * Picture-in-picture changes, view intents for the links.example host and the custom
 * end-navigation action go over the channel as "pip", "link" and "action" calls. Until the channel
 * exists, links take normal intent handling and nothing is sent. Before API 31, picture-in-picture
 * is entered by hand when the user leaves, using params built with a 3:4 ratio.
 */
package app.jalvora.touf;

import android.app.PictureInPictureParams;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Rational;

import activity.BaseActivity;

import app.playback.TypedCallback;

import channel.MethodChannel;

import java.util.Objects;

public final class MainActivity extends BaseActivity {
  public MethodChannel methodChannel;
  public boolean pipAutoEnter;

  public static final int NO_FLAGS = 0;

  @Override
  public final void onEngineReady() {
    methodChannel = new MethodChannel("app.jalvora.touf/main");
    methodChannel.setMethodCallHandler(new TypedCallback(0, this));
  }

  @Override
  public final void onUserLeaveHint() {
    super.onUserLeaveHint();
    // Manual entry is only needed below API 31; from 31 on auto-enter is set on the params.
    if (!pipAutoEnter || Build.VERSION.SDK_INT < Build.VERSION_CODES.O
        || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)) return;
    try {
      final var params = buildPipParams();
      // Any failure while entering is swallowed, so leaving the app is never interrupted.
      if (params != null) enterPictureInPictureMode(params);
    } catch (final Exception ignored) {
    }
  }

  @Override
  public final void onPostResume() {
    super.onPostResume();
    // Rechecks the current intent on every resume; handleEndNavigation resets its action, so a
    // given end request is reported only once.
    handleEndNavigation(getIntent());
  }

  @Override
  public final void onPictureInPictureModeChanged(final boolean isInPictureInPictureMode,
      final Configuration newConfig) {
    super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
    if (methodChannel != null)
      methodChannel.invokeMethod("pip", isInPictureInPictureMode, null);
  }

  @Override
  public final void onNewIntent(final Intent intent) {
    final var newUri = intent.getData();
    // Links to links.example go to the channel as a "link" call and skip super.onNewIntent; with
    // no channel yet, they take the default path instead.
    if (Objects.equals(intent.getAction(), Intent.ACTION_VIEW)
        && Objects.equals(newUri != null ? newUri.getHost() : null, "links.example")) {
      if (methodChannel == null) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleEndNavigation(intent);
        return;
      }
      setIntent(intent);
      methodChannel.invokeMethod("link", newUri.toString(), null);
      return;
    }
    super.onNewIntent(intent);
    setIntent(intent);
    handleEndNavigation(intent);
  }

  public final void handleEndNavigation(final Intent intent) {
    // A null intent or any other action is ignored.
    if (!Objects.equals(intent != null ? intent.getAction() : null, "app.jalvora.touf.END_NAVIGATION"))
      return;

    // Replace the action so the same intent is not handled again
    intent.setAction(Intent.ACTION_MAIN);

    if (methodChannel != null) {
      methodChannel.invokeMethod("action", "end", null);
    }
  }

  public final PictureInPictureParams buildPipParams() {
    // Returns null below API 26; from API 31, auto-enter follows pipAutoEnter as it is when the
    // params are built.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
      return null;
    final var b = new PictureInPictureParams.Builder()
        .setAspectRatio(new Rational(3, 4));
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
      b.setAutoEnterEnabled(pipAutoEnter);
    return b.build();
  }
}
