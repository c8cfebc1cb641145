/*
 * Shows a list of possible values passed in by the caller, under the title given in the "title"
 * extra. onCreate fills countryItems from the "items" extra before the adapter and the item-click
 * handler are built. Both of those receive this activity.
 */
package com.jalmevel.corendonairlines.ui.activities.checkin;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.checkin.CheckInWithPnrResponse;

import java.util.ArrayList;

import app.base.BaseActivity2;
import app.checkin.CountryListAdapter;
import app.checkin.ItemClickHandler;

public class Countries extends BaseActivity2 {

    /**
     * Passed to ItemClickHandler as its first argument.
     */
    public static final int NO_SELECTION = 0;
    public ArrayList<CheckInWithPnrResponse.PossibleValue> countryItems = new ArrayList<>();

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.navigation_title)
    TextView navigationTitle;

    @OnClick(R.id.back)
    public void close() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview_activity);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        navigationTitle.setText(intent.getStringExtra("title"));
        // The empty starting list is replaced by the list from the intent. The extra must hold an
        // ArrayList of PossibleValue, or this cast fails.
        countryItems = (ArrayList<CheckInWithPnrResponse.PossibleValue>) intent.getSerializableExtra("items");

        listView.setAdapter(new CountryListAdapter(this));
        listView.setOnItemClickListener(new ItemClickHandler(NO_SELECTION, this));
    }

}
