/*
 * When called as a bottom sheet dialog's show listener, opens the sheet fully expanded at nearly
 * full display height. It finds the sheet container and sizes it to the display height minus the
 * theme's action bar size. It then expands the sheet and turns on skip-collapsed. The fragment is
 * used only to reach its activity, so it must still be attached when the dialog shows.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalmevel.corendonairlines.R;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener
{
    public final AppBottomSheetFragment fragment;
    public final Dialog dialog;

    public BottomSheetShowListener(AppBottomSheetFragment fragment, BottomSheetDialog bottomSheet)
    {
        this.fragment = fragment;
        this.dialog = bottomSheet;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface)
    {
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        View view = dialog.findViewById(R.id.design_bottom_sheet);
        FrameLayout parent = (FrameLayout) view;
        BottomSheetBehavior behaviour = BottomSheetBehavior.from(parent);
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
        Activity activity;
        activity = this.fragment.requireActivity();
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;
        // Example: a 2000 px display with a 168 px action bar size gives the sheet 1832 px.
        if (layoutParams != null)
        {
            TypedArray styledAttributes = activity.getTheme().obtainStyledAttributes(new int[] {android.R.attr.actionBarSize});
            float statusBarHeight = styledAttributes.getDimension(0, 0.0F);
            layoutParams.height = screenHeight - (int) statusBarHeight;
        }

        parent.setLayoutParams(layoutParams);
        // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully instead of at its peek
        // height.
        behaviour.setState(3);
        FrameLayout parentForBehavior = (FrameLayout) this.dialog.findViewById(R.id.design_bottom_sheet);
        // Looks up the same sheet through the dialog stored at construction. With skip-collapsed,
        // dragging down from expanded hides the sheet instead of stopping at the collapsed height.
        BottomSheetBehavior.from(parentForBehavior).setSkipCollapsed(true);
    }
}
