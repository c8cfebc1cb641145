/*
 * Dialog key listener that blocks the back key while the fragment's sending flag is set.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener
{
    public final EmailPopupFragment fragment;

    public BackKeyListener(final EmailPopupFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Returning false in every other case, including ACTION_DOWN of back, leaves the dialog to
     * handle the key as usual.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        // The back key is swallowed while the e-mail is being sent
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP) && fragment.sending)
        {
            return true;
        }
        return false;
    }
}
