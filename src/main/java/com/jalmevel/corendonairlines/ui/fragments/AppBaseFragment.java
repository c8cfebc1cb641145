package com.jalmevel.corendonairlines.ui.fragments;

import android.content.Context;

import com.jalmevel.corendonairlines.App;

public class AppBaseFragment extends e1.w_2 {
    /**
     * Taken once per fragment instance, when the field is initialised.
     */
    public final App app = App.getInstance();

    @Override
    public void x(Context context) {
        super.x(context);
    }
}
