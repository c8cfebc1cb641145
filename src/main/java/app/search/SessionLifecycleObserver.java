/*
 * Expires idle sessions across app foreground changes. onPause stamps the current epoch second
 * under last_active_time in the CorendonAirlines preferences, and onResume reads that value back.
 * If the app returns within 30 minutes and tokenTime has not passed, nothing happens. Otherwise
 * the stamp is cleared and PrepareAppActivity is started as a fresh task. The other callbacks only
 * trace.
 */
package app.search;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.logging.AnalyticsLogger;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.ui.activities.PrepareAppActivity;

import org.joda.time.DateTime;

public final class SessionLifecycleObserver implements DefaultLifecycleObserver {
   @Override
   public final void onCreate(LifecycleOwner owner) {
      AnalyticsLogger.trace();
   }

   @Override
   public final void onStart(LifecycleOwner owner) {
      AnalyticsLogger.trace();
   }

   @Override
   public final void onResume(LifecycleOwner owner) {
      AnalyticsLogger.trace();
      App app = App.getInstance();
      long lastTime = app.getSharedPreferences("CorendonAirlines", 0).getLong("last_active_time", 0L);
      boolean preparing = app.getSharedPreferences("CorendonAirlines", 0).getBoolean("preparing", false);
      // A stamp of 0 means no pause has been recorded since the last reset; when it is 0, or the
      // preparing flag is set, the check is skipped.
      if (lastTime > 0L && !preparing) {
         // 1800 s: back within 30 minutes of the last pause
         if (System.currentTimeMillis() / 1000L - lastTime <= 1800L && app.tokenTime != null) {
            DateTime now = new DateTime();
            // For example, a pause at 1000 and a resume at 2500 give 1500, which is within 1800,
            // so the method returns early if tokenTime is not before now. A null tokenTime always
            // leads to a restart.
            if (!app.tokenTime.isBefore(now)) {
               return;
            }
         }
         AnalyticsLogger.trace();
         // The stamp is reset to 0 before the activity starts, so later resumes do nothing until a
         // new pause stamps the time again.
         app.getSharedPreferences("CorendonAirlines", 0).edit().putLong("last_active_time", 0L).apply();
         Intent intent = new Intent(app, PrepareAppActivity.class);
         // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
         intent.setFlags(268468224);
         app.startActivity(intent);
      }
   }

   @Override
   public final void onPause(LifecycleOwner owner) {
      AnalyticsLogger.trace();
      App app = App.getInstance();
      // The time is stored in seconds, the same unit onResume compares against.
      long now = System.currentTimeMillis() / 1000L;
      SharedPreferences prefs = app.getSharedPreferences("CorendonAirlines", 0);
      prefs.edit().putLong("last_active_time", now).apply();
   }

   @Override
   public final void onStop(LifecycleOwner owner) {
      AnalyticsLogger.trace();
   }

   @Override
   public final void onDestroy(LifecycleOwner owner) {
      AnalyticsLogger.trace();
   }
}
