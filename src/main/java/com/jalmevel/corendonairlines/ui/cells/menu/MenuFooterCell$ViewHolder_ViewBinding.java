/*
 * Binds the five footer text views of a MenuFooterCell holder by id: userName, login, language,
 * faq and anouncement, each cast to TextView. ButterKnife's required lookup throws when any of
 * these ids is missing from the row or names a non-TextView, so the layout must hold all five.
 */
package com.jalmevel.corendonairlines.ui.cells.menu;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;


import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class MenuFooterCell$ViewHolder_ViewBinding implements Unbinder {
    public MenuFooterCell$ViewHolder_ViewBinding(MenuFooterCell$ViewHolder target, View view) {
        target.userName = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.userName,
                "field 'userName'"), R.id.userName, "field 'userName'", TextView.class);
        target.login = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.login,
                "field 'login'"), R.id.login, "field 'login'", TextView.class);
        target.language = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.language
                , "field 'language'"), R.id.language, "field 'language'", TextView.class);
        target.faq = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.faq,
                "field 'faq'"), R.id.faq, "field 'faq'", TextView.class);
        target.anouncement = (TextView) Utils.castView(Utils.findRequiredView(view,
                R.id.anouncement, "field 'anouncement'"), R.id.anouncement, "field 'anouncement'",
                TextView.class);
    }

    /**
     * Nothing is released here; the holder keeps its view references for as long as it lives.
     */
    @Override
    public void unbind() {
    }
}
