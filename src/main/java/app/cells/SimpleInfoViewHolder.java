package app.cells;

import android.view.View;

import com.jaychang.srv.SimpleViewHolder;

/**
 * Holds no view references. LayoutItem uses it for layouts that need no binding.
 */
public final class SimpleInfoViewHolder extends SimpleViewHolder {

    public SimpleInfoViewHolder(View view) {
        super(view);
    }

}
