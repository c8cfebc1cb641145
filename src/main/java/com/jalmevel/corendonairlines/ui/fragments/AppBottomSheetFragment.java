package com.jalmevel.corendonairlines.ui.fragments;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jalmevel.corendonairlines.R;

/**
 * Bottom sheet fragment whose sheet container is made transparent once its view exists, and which
 * applies the app bottom sheet theme on create.
 */
public class AppBottomSheetFragment extends BottomSheetDialogFragment {
    public static final int DEFAULT_STATE = 0;

    // Makes the container of the sheet transparent so the layout's own background shows.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        View parent = (View) view.getParent();
        // With this fragment library the view is put into the dialog after this call, so it may
        // have no container yet.
        if (parent == null) {
            return;
        }
        // Clearing the tint and zeroing the color together leave no visible container background;
        // keeping any one of the three can still paint behind the layout.
        parent.setBackgroundTintMode(PorterDuff.Mode.CLEAR);
        parent.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
        parent.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The superclass creates a bottom sheet dialog, hence it is safe to cast.
        dialog.setOnShowListener(new BottomSheetShowListener(this, (BottomSheetDialog) dialog));
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set in the create step, before the dialog is built in U.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }
}
