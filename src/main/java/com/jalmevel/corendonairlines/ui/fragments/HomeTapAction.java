/*
 * Click handler for the home screen that maps an integer action code to one fragment method. Codes
 * 0 to 12 each call their own method, and any other code calls removeReturn.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import click.TapAction;
import android.view.View;

public final class HomeTapAction extends TapAction
{
    public final int action;
    public final HomeFragment fragment;

    public HomeTapAction(final HomeFragment fragment, final int action)
    {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Example: a HomeTapAction built with 4 swaps the airports when tapped, and one built with 13,
     * or with any negative value, falls into the default branch.
     */
    @Override
    public void doClick(View v)
    {
        switch(action)
        {
            case 0:
                fragment.openHotels();
                break;
            case 1:
                fragment.openCars();
                break;
            // Calls the fragment method exactly as it is named.
            case 2:
                fragment.openTransgers();
                break;
            case 3:
                fragment.menuTapped();
                break;
            case 4:
                fragment.switchAirports();
                break;
            case 5:
                fragment.openPassengers();
                break;
            case 6:
                fragment.fromAirports();
                break;
            case 7:
                fragment.toAirports();
                break;
            case 8:
                fragment.fromAirports2();
                break;
            case 9:
                fragment.toAirports2();
                break;
            case 10:
                fragment.openDepartureDate();
                break;
            case 11:
                fragment.openReturnDate();
                break;
            case 12:
                fragment.onSearch();
                break;
            default:
                fragment.removeReturn();
                break;
        }
    }
}
