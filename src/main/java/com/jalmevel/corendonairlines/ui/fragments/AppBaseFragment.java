/*
 * Base fragment that holds the App singleton in a public field, fetched once when the fragment
 * object is constructed.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.jalmevel.corendonairlines.App;

public class AppBaseFragment extends Fragment {
    public final App app = App.getInstance();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
}
