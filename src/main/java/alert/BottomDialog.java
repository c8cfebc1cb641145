/*
 * Builds the whole view tree in code during onCreate. A vertical LinearLayout is filled from the
 * params in a fixed order and wrapped in a ScrollView so long content scrolls. The window is then
 * sized, placed and dimmed. params must be set before the first show, since a null leaves the
 * dialog empty.
 */
package alert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The app's dialog: shows the header, icon, title, message, custom view, buttons and footer that
 * its {@link AlertDialogParams} hold, placed by dialogStyle (1 top, 2 centre, 3 bottom sheet).
 * A button tap goes to its listener with this dialog and the button's index; the listener decides
 * whether the dialog closes.
 */
public final class BottomDialog extends Dialog {
    public int themeResId;
    public AlertDialogParams params;

    public BottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        AlertDialogParams p = params;
        if (p == null) {
            return;
        }
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // 16 dp in pixels, for example 32 px at density 2; used as padding and, halved, as the
        // default corner radius.
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);

        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        // Applied as given; -1 is not treated as unset here and paints opaque white.
        background.setColor(p.backgroundColor);
        // Callers pass a pixel size (12 dp) as dimAmount: it rounds the corners; the dim itself
        // comes from dimColor's alpha.
        background.setCornerRadius(p.dimAmount > 0 ? p.dimAmount : pad / 2f);
        body.setBackground(background);

        if (p.headerLayoutId != -1) {
            body.addView(inflater.inflate(p.headerLayoutId, body, false));
        }
        if (p.iconId != -1) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(p.iconId);
            body.addView(icon);
        }
        // Empty titles and messages add no view; titles use 18 sp text, messages 14 sp, and both
        // use the shared gravity.
        if (p.title != null && !p.title.isEmpty()) {
            body.addView(text(context, p.title, p.titleColor, p.gravity, 18));
        }
        if (p.message != null && !p.message.isEmpty()) {
            body.addView(text(context, p.message, p.messageColor, p.gravity, 14));
        }
        View content = p.contentView;
        // A ready view wins over a layout id, so contentLayoutId is ignored whenever contentView
        // is set.
        if (content == null && p.contentLayoutId != -1) {
            content = inflater.inflate(p.contentLayoutId, body, false);
        }
        if (content != null) {
            // A view can have only one parent; detaching it first avoids the IllegalStateException
            // addView throws when content already sits in another layout.
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            body.addView(content);
        }
        if (p.buttons != null) {
            for (int i = 0; i < p.buttons.size(); i++) {
                // The index is the button's list position, so the first button's listener receives
                // which = 0.
                body.addView(button(context, (DialogButton) p.buttons.get(i), i));
            }
        }
        if (p.footerLayoutId != -1) {
            body.addView(inflater.inflate(p.footerLayoutId, body, false));
        }

        ScrollView scroll = new ScrollView(context);
        scroll.addView(body);
        setContentView(scroll);

        setCancelable(p.cancelable);
        // One flag controls both back-press and outside-tap cancelling.
        setCanceledOnTouchOutside(p.cancelable);
        Window window = getWindow();
        if (window != null) {
            // The window background is transparent so only the rounded body drawable shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Any style other than 1 or 3, including 2 and an unset -1, is centred.
            window.setGravity(p.dialogStyle == 1 ? Gravity.TOP : p.dialogStyle == 3 ? Gravity.BOTTOM : Gravity.CENTER);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            if (p.dimColor != -1) {
                // Only the alpha byte sets the dim: 0x80000000 gives 128/255, about 0.5.
                window.setDimAmount(((p.dimColor >>> 24) & 0xff) / 255f);
            }
        }
        if (p.dismissDelayMillis > 0) {
            // The posted dismiss is never removed, so it still runs if the dialog already closed,
            // and dismiss on a closed dialog does nothing.
            new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, p.dismissDelayMillis);
        }
    }

    private static TextView text(Context context, String value, int color, int gravity, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(sizeSp);
        view.setGravity(gravity);
        // -1 keeps the theme's text colour.
        if (color != -1) {
            view.setTextColor(color);
        }
        return view;
    }

    private Button button(Context context, DialogButton spec, int index) {
        Button view = new Button(context);
        view.setText(spec.label);
        if (spec.textColor != -1) {
            view.setTextColor(spec.textColor);
        }
        // A colour in flag wins over backgroundResId; with neither, the theme's button background
        // stays.
        if (spec.flag != -1) {
            view.setBackgroundColor(spec.flag);
        } else if (spec.backgroundResId > 0) {
            view.setBackgroundResource(spec.backgroundResId);
        }
        // The dialog is not closed here; a listener that should close it must call dismiss on the
        // interface it receives.
        view.setOnClickListener(v -> {
            if (spec.listener != null) {
                spec.listener.onClick(this, index);
            }
        });
        return view;
    }
}
