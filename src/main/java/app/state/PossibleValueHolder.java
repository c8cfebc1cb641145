/*
 * Mutable holder for one CheckInWithPnrResponse.PossibleValue, null until set.
 */
package app.state;

import com.jalmevel.corendonairlines.model.checkin.CheckInWithPnrResponse;

public final class PossibleValueHolder {

    public CheckInWithPnrResponse.PossibleValue value;
}
