/*
 * Handles the results of two kinds of reactive calls, chosen by kind. Kind 0 is a login whose User
 * reply replaces the App's stored user, saves the credentials, refreshes the basket and identifies
 * the user with Insider. Any other kind is an ancillary basket load on an SBMListActivity; it
 * stores the basket, then finishes the screen or refreshes the list. context must be the App for
 * kind 0 and an SBMListActivity otherwise, because both paths cast it. finishAfter controls
 * whether a login event is logged for kind 0 and whether the screen closes for other kinds.
 */
package app.search;

import android.content.ContextWrapper;
import android.os.Bundle;

import base.BaseActivity;
import app.errors.SaveFailedException;
import events.BasketRefreshEvent;
import io.reactivex.observers.DisposableObserver;
import util.DimensionUtils;
import tracking.InsiderHelper;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryBasketDetail;
import com.jalmevel.corendonairlines.model.user.User;
import com.jalmevel.corendonairlines.ui.activities.services.SBMListActivity;
import com.useinsider.insider.Insider;
import com.useinsider.insider.InsiderIdentifiers;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public final class LoginOrBasketCallback extends DisposableObserver {
   public final int kind;
   public final ContextWrapper context;
   public final boolean finishAfter;

   public LoginOrBasketCallback(ContextWrapper context, boolean finishAfter, int kind) {
      this.kind = kind;
      this.context = context;
      this.finishAfter = finishAfter;
   }

   @Override
   public final void onNext(Object result) {
      ContextWrapper context = this.context;
      boolean finishAfter = this.finishAfter;
      switch (this.kind) {
         case 0:
            User user = (User) result;
            App app = (App) context;
            // A reply with Status false is ignored entirely: the stored user, the events and the
            // Insider login are all left untouched.
            if (user.Status) {
               // The login response has no password, so the stored one is carried over
               String password = app.user.Password;
               app.user = user;
               user.Password = password;

               // A failed save only prints its stack trace; the in-memory user stays replaced and
               // the rest of the login still runs.
               try {
                  DimensionUtils.store(app, "email", user.Login);
                  DimensionUtils.store(app, "password", app.user.Password);
               } catch (SaveFailedException saveError) {
                  saveError.printStackTrace();
               }

               org.greenrobot.eventbus.EventBus.getDefault().post(new BasketRefreshEvent());
               if (finishAfter) {
                  App analyticsApp = App.getInstance();
                  if (analyticsApp.user != null) {
                     User loggedIn = analyticsApp.user;
                     String birthDate = loggedIn.BirthDate;
                     // ISO date parsing that keeps the text's offset (what DateTime.parse does).
                     DateTimeFormatter formatter = ISODateTimeFormat.dateTimeParser().withOffsetParsed();

                     // BirthDate must be ISO date text; a malformed value makes parseDateTime
                     // throw IllegalArgumentException, which ends onNext before the event is
                     // logged or Insider is told.
                     DateTime birthday = formatter.parseDateTime(birthDate);
                     Bundle bundle = new Bundle();
                     bundle.putString("screen_name", "login");
                     bundle.putInt("user_id", loggedIn.Id);
                     bundle.putString("user_birthday", birthday.toString("yyyy-MM-dd"));
                     bundle.putString("user_email", loggedIn.Login);
                     // Any title other than Mr, compared case-insensitively, is reported as
                     // Female; a null Title throws here.
                     bundle.putString("user_gender", loggedIn.Title.equalsIgnoreCase("Mr") ? "Male" : "Female");
                     analyticsApp.logEvent("login", bundle);
                  }
               }

               // app.user at this point is the new user carrying the previously stored password.
               User current = app.user;
               InsiderIdentifiers identifiers = new InsiderIdentifiers();
               identifiers.addEmail(current.Login).addPhoneNumber(current.PhoneNumber).addUserID(String.valueOf(current.Id));
               Insider.Instance.getCurrentUser().login(identifiers);
               InsiderHelper.syncUser(app, app.user);
            }
            break;
         default:
            AncillaryBasketDetail detail = (AncillaryBasketDetail) result;
            SBMListActivity activity = (SBMListActivity) context;
            activity.progressDialog.dismiss();
            // The basket is stored globally on BaseActivity.app before finish or refreshList runs.
            BaseActivity.app.sharedState.ancillaryBasket = detail;
            if (finishAfter) {
               activity.finish();
            } else {
               activity.refreshList();
            }
            break;
      }
   }

   @Override
   public final void onError(Throwable e) {
      ContextWrapper context = this.context;
      switch (this.kind) {
         case 0:
            App app = (App) context;
            // A failed login still posts BasketRefreshEvent, just as a successful one does, so
            // subscribers refresh either way.
            org.greenrobot.eventbus.EventBus.getDefault().post(new BasketRefreshEvent());
            break;
         default:
            BaseActivity activity = (SBMListActivity) context;
            // The error is shown before the progress dialog is dismissed, and the stored basket is
            // left unchanged.
            activity.showError(e);
            activity.progressDialog.dismiss();
            break;
      }
   }

   @Override
   public final void onComplete() {
   }
}
