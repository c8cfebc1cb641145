/*
 * Completion callback that ends the ContactInfoActivity after an ancillary request. On success it
 * posts the inverted IsOk flag, on error it posts the activity's current smsAdded value, and
 * onStart does nothing.
 */
package app.passenger;

import com.jalmevel.corendonairlines.model.ancillary.AncillaryActionResponse;
import com.jalmevel.corendonairlines.ui.activities.passengers.ContactInfoActivity;

import api.ApiCallback;

public final class ContactInfoNegatedObserver extends ApiCallback {
    public final ContactInfoActivity activity;

    public ContactInfoNegatedObserver(ContactInfoActivity contactInfoActivity) {
        this.activity = contactInfoActivity;
    }

    @Override // api.ApiCallback
    public final void onError(Throwable error) {
        // Both paths dismiss the progress dialog before posting the result.
        this.activity.progressDialog.dismiss();
        ContactInfoActivity contactInfoActivity = this.activity;
        contactInfoActivity.postResultAndFinish(true, contactInfoActivity.smsAdded);
    }

    @Override // api.ApiCallback
    public final void onSuccess(Object result) {
        AncillaryActionResponse ancillaryActionResponse = (AncillaryActionResponse) result;
        ContactInfoActivity contactInfoActivity = this.activity;
        contactInfoActivity.progressDialog.dismiss();
        // OperationComplete is read without a null check, so the response must carry it. An IsOk
        // of true is posted as false, the opposite of ContactInfoObserver.
        boolean notOk = !ancillaryActionResponse.OperationComplete.IsOk;
        int defaultInt = ContactInfoActivity.DEFAULT_INT;
        contactInfoActivity.postResultAndFinish(true, notOk);
    }

    @Override // api.ApiCallback
    public final void onStart() {
    }
}
