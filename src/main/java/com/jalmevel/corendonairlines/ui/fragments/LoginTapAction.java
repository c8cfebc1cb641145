/*
 * Click handler for the login screen: code 0 toggles through eyeTapped, code 1 calls
 * forgotPasswordTapped, and any other code submits.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import click.TapAction;
import android.view.View;


public final class LoginTapAction extends TapAction
{
    public final int action;
    public final LoginFragment fragment;

    public LoginTapAction(final LoginFragment fragment, final int action)
    {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v)
    {
        switch(action)
        {
            case 0:
                fragment.eyeTapped();
                break;
            case 1:
                fragment.forgotPasswordTapped();
                break;
            default:
                fragment.submitTapped();
                break;
        }
    }
}
