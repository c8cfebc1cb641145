package com.jalmevel.corendonairlines.ui.fragments;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that swallows every touch on the view it is attached to.
 */
public final class ConsumeTouchListener implements View.OnTouchListener
{
    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        return true;  // Consume the event => do not pass it to the underlying page
    }
}
