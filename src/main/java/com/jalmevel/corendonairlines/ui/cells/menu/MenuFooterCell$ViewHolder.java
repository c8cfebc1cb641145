/*
 * Fills the menu footer row: bind shows the footer title in the language view and sets the user
 * name and login text from whether DialogUtils.isLoggedIn reports a session. It then attaches one
 * MenuFooterClickListener to each of four text views, giving each the same footer and a fixed
 * action number from 0 to 3. Unbind only casts the item.
 */
package com.jalmevel.corendonairlines.ui.cells.menu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;

import app.menu.MenuFooterCell;
import app.menu.MenuFooterClickListener;

import java.util.List;

import adapter.AdapterItem;
import adapter.BaseViewHolder;

import util.DialogUtils;

public class MenuFooterCell$ViewHolder extends BaseViewHolder {

    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.language)
    TextView language;
    @BindView(R.id.faq)
    TextView faq;
    @BindView(R.id.anouncement)
    TextView anouncement;

    public MenuFooterCell$ViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(AdapterItem item, List payload) {
        MenuFooterCell footer = (MenuFooterCell) item;
        Context context = language.getContext();

        language.setText(footer.title);

        // Each branch sets userName's visibility, since a recycled holder may still show it from
        // an earlier logged-in bind; GONE also frees its space.
        if (DialogUtils.isLoggedIn()) {
            userName.setVisibility(View.VISIBLE);
            userName.setText(footer.subtitle);
            login.setText(context.getString(R.string.log_out));
        } else {
            userName.setVisibility(View.GONE);
            login.setText(context.getString(R.string.Login));
        }

        // The second argument selects the footer action
        language.setOnClickListener(new MenuFooterClickListener(footer, 0));
        faq.setOnClickListener(new MenuFooterClickListener(footer, 1));
        anouncement.setOnClickListener(new MenuFooterClickListener(footer, 2));
        // Login and logout share one listener with action 3; only the label set above depends on
        // the session state.
        login.setOnClickListener(new MenuFooterClickListener(footer, 3));
    }

    @Override
    public final void unbind(AdapterItem item) {
        MenuFooterCell footer = (MenuFooterCell) item;
    }
}
