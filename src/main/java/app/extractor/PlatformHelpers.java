/*
 * Static helpers that each make a single call or field write on NotificationChannel,
 * Notification.Builder, BitmapFactory.Options or Configuration. Every helper except doNothing
 * touches an API added in Android API level 26.
 */
package app.extractor;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

/**
 * Static wrappers around notification channel, bitmap decoding and configuration APIs.
 */
public abstract class PlatformHelpers {

  public static void doNothing() {}

  public static Notification.Builder createNotificationBuilder(Context context) {
    // The channel id matches createServiceChannel, so notifications built here only show once that
    // channel has been registered with NotificationManager.
    return new Notification.Builder(context, "playcore-assetpacks-service-notification-channel");
  }

  public static NotificationChannel createInteractivePushChannel() {
    // Importance 2 is NotificationManager.IMPORTANCE_LOW; the id and the visible name are the same
    // string.
    return new NotificationChannel("InteractivePush", "InteractivePush", 2);
  }

  public static NotificationChannel createServiceChannel(String channelName) {
    return new NotificationChannel("playcore-assetpacks-service-notification-channel", channelName, 2);
  }

  /**
   * Unlike the two fixed channels, this lets the caller choose the id, name and importance.
   */
  public static NotificationChannel createChannel(String channelId, String channelName, int importance) {
    return new NotificationChannel(channelId, channelName, importance);
  }

  public static void setLockscreenPrivate(NotificationChannel channel) {
    channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
  }

  public static void setLockscreenPublic(NotificationChannel channel) {
    channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
  }

  public static void enableChannelLights(NotificationChannel channel) {
    channel.enableLights(true);
  }

  public static void clearPreferredColorSpace(BitmapFactory.Options options) {
    // Null leaves the choice of color space to the decoder.
    options.inPreferredColorSpace = null;
  }

  public static void resetOutColorSpace(BitmapFactory.Options options) {
    options.outColorSpace = null;
  }

  public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
    options.inPreferredColorSpace = colorSpace;
  }

  public static void setColorMode(Configuration configuration, int colorMode) {
    configuration.colorMode = colorMode;
  }

  public static void silenceChannel(NotificationChannel channel) {
    // Null sound and null audio attributes make the channel silent; channel settings like this
    // only apply before the channel is created through NotificationManager.
    channel.setSound(null, null);
  }

  public static void resetOutConfig(BitmapFactory.Options options) {
    options.outConfig = null;
  }
}
