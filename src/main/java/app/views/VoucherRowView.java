/*
 * Row layout holding a voucher's title, subtitle, detail, icon and separator views; the
 * constructor only calls super, so these fields start null.
 */
package app.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class VoucherRowView
extends LinearLayout {
    public View separator;
    public TextView subtitle;
    public TextView detail;
    public TextView title;
    public ImageView icon;

    public VoucherRowView(Context context) {
        super(context);
    }
}
