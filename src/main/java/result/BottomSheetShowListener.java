/*
 * Immutable pair of the result code and the returned Intent of an activity started for a result.
 */
package result;

import android.content.Intent;

/**
 * The result of an activity started for a result: its code and data.
 */
public final class BottomSheetShowListener {
    public final int resultCode;
    public final Intent data;

    public BottomSheetShowListener(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
