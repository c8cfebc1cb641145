package checkin.ui.listeners;

import android.view.View;

import com.jaychang.srv.SimpleViewHolder;

/**
 * A holder with no extra fields, because the not-available boarding-pass cell binds nothing.
 */
public final class BoardingPassViewHolder extends SimpleViewHolder {
    public BoardingPassViewHolder(View view) {
        super(view);
    }
}
