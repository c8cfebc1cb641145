/*
 * Completion callback with the same flow as ContactInfoNegatedObserver, except that the success
 * path posts IsOk unchanged.
 */
package app.passenger;

import com.jalmevel.corendonairlines.model.ancillary.AncillaryActionResponse;
import com.jalmevel.corendonairlines.ui.activities.passengers.ContactInfoActivity;

import api.ApiCallback;

public final class ContactInfoObserver extends ApiCallback {
    public final ContactInfoActivity activity;

    public ContactInfoObserver(ContactInfoActivity contactInfoActivity) {
        this.activity = contactInfoActivity;
    }

    @Override // api.ApiCallback
    public final void onError(Throwable error) {
        this.activity.progressDialog.dismiss();
        ContactInfoActivity contactInfoActivity = this.activity;
        // On failure the second argument is whatever smsAdded currently holds, so the error path
        // reports the activity's existing state instead of a response value.
        contactInfoActivity.postResultAndFinish(true, contactInfoActivity.smsAdded);
    }

    @Override // api.ApiCallback
    public final void onSuccess(Object result) {
        AncillaryActionResponse ancillaryActionResponse = (AncillaryActionResponse) result;
        ContactInfoActivity contactInfoActivity = this.activity;
        contactInfoActivity.progressDialog.dismiss();
        // IsOk is passed through as received, where ContactInfoNegatedObserver negates it.
        // OperationComplete must be non-null.
        boolean isOk = ancillaryActionResponse.OperationComplete.IsOk;
        int defaultInt = ContactInfoActivity.DEFAULT_INT;
        contactInfoActivity.postResultAndFinish(true, isOk);
    }

    @Override // api.ApiCallback
    public final void onStart() {
    }
}
