/*
 * Airport picker screen. It lists airport groups parsed from a JSON map passed in the intent,
 * above a search box limited to letters allowed for the app language. onCreate binds the views and
 * reads the extras. It then sets the input filter and text watcher, wraps calendarAdapter in a
 * RowAdapter, and fills it with one AirportGroupConsumer call per map entry. A stored search
 * counter decides whether the location checks run. A granted location permission turns on Insider
 * location opt-in and geofence tracking, either at once or in onRequestPermissionsResult for
 * request code 100.
 */
package com.jalmevel.corendonairlines.ui.activities.searchflight;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.RowAdapter;
import helpers.JsonHelper;
import base.BaseActivity;
import app.base.BaseActivity2;
import alert.BottomDialog;
import dialogbuilder.BottomDialogBuilder;
import app.handlers.ActionClickListener;
import app.handlers.DismissClickListener;
import adapter.ItemAdapter;
import listeners.SeatCellListener;
import app.support.RegexInputFilter;
import utils.DimensionUtils;
import app.widget.TextChangeWatcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.Airport;
import com.useinsider.insider.Insider;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SelectAirport extends BaseActivity2 {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Item list behind the RecyclerView; RowAdapter wraps it and AirportGroupConsumer fills it.
     */
    public final ItemAdapter calendarAdapter = new ItemAdapter();
    /**
     * Airport groups keyed by string, parsed as a TreeMap so the keys come out sorted.
     */
    public Map airports;
    public RowAdapter adapter;
    /**
     * Taken from the way extra, 1 when absent.
     */
    public int wayType;
    public boolean changingFlight;
    @BindView(R.id.search_box)
    EditText searchBox;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Bound to the close view; finishes without setting a result here.
     */
    @OnClick({R.id.close})
    public void close(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.select_airport);

        ButterKnife.bind(this);
        Intent intent = getIntent();
        String airportsDataJsonString = intent.getStringExtra("airports");
        // The TypeToken keeps the generic element types, which erasure would otherwise lose, so
        // Gson builds Airport objects.
        Type mapType = new TypeToken<TreeMap<String, List<Airport>>>() {}.getType();
        // A missing extra gives a null string, and Gson returns null for it; the null check below
        // covers that.
        airports = (Map) JsonHelper.parser.fromJson(airportsDataJsonString, mapType);
        wayType = intent.getIntExtra("way", 1);
        changingFlight = intent.getBooleanExtra("changeFlight", false);

        App app = BaseActivity.app;

        // The default allows ASCII letters, digits and whitespace. The checks below replace it for
        // tr, de, nl and pl, compared ignoring case, adding that language's accented letters.
        // Other languages keep the default.
        String regex = "^[a-zA-Z0-9\\s]*$";

        if (app.language.equalsIgnoreCase("tr")) {
            regex = "^[a-zA-Z0-9çğıöşüÇĞİÖŞÜ\\s]*$";
        }

        if (app.language.equalsIgnoreCase("de")) {
            regex = "^[a-zA-Z0-9äöüßÄÖÜ\\s]*$";
        }

        if (app.language.equalsIgnoreCase("nl")) {
            regex = "^[a-zA-Z0-9áéíóúàèìòùäëïöüÁÉÍÓÚÀÈÌÒÙÄËÏÖÜâêîôûÂÊÎÔÛñÑçÇ\\s]*$";
        }

        if (app.language.equalsIgnoreCase("pl")) {
            regex = "^[a-zA-Z0-9ąćęłńóśźżĄĆĘŁŃÓŚŹŻ\\s]*$";
        }

        // setFilters replaces any filters set in the layout.
        searchBox.setFilters(new InputFilter[]{new RegexInputFilter(regex)});
        searchBox.addTextChangedListener(new TextChangeWatcher(0x4, this));

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // initialize the adapter and attach it to the RecylerView
        adapter = RowAdapter.create(calendarAdapter);
        recyclerView.setAdapter(adapter);
        adapter.itemClickListener = new SeatCellListener(25, this);

        Map<String, List<Airport>> records = airports;
        // Cleared before filling so only the parsed groups are shown.
        calendarAdapter.clear();

        if (records != null) {
            records.forEach(new AirportGroupConsumer(this));
        }

        SharedPreferences sharedPrefs = getSharedPreferences("CorendonAirlines", Context.MODE_PRIVATE);
        // The location steps below are skipped when the counter is 1 to 9. They run when it is 0,
        // including when it was never set, or 10 and above.
        int pushCount = sharedPrefs.getInt("SEARCH_COUNT", 0);

        if(pushCount != 0 && pushCount < 10) {
            return;
        }

        // With the permission already granted, location opt-in and geofence tracking start without
        // asking.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Insider.Instance.getCurrentUser().setLocationOptin(true);
            Insider.Instance.startTrackingGeofence();
        }else{
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_DENIED) {
                sharedPrefs.edit().putInt("SEARCH_COUNT", 1).apply();
                LayoutInflater layoutInflater = (LayoutInflater)this.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
                View popupView = layoutInflater.inflate(R.layout.default_popup, null);
                Button cancel =  popupView.findViewById(R.id.cancel);
                Button submit =  popupView.findViewById(R.id.submit);
                TextView title =  popupView.findViewById(R.id.title);
                TextView subtitle =  popupView.findViewById(R.id.subtitle);

                submit.setText(getString(R.string.Allow));
                title.setText(getString(R.string.Location_service));
                subtitle.setText(getString(R.string.We_use_your_location_data_to_provide_you_with_more_personalized_offers_and_information));

                BottomDialogBuilder builder = new BottomDialogBuilder(this);
                builder.setDialogTheme(3);
                builder.setCustomView(popupView);
                builder.setDimAmount(DimensionUtils.dpToPx(this, 12));
                builder.setCancelable(false);
                BottomDialog shipmentPopUp = builder.createDialog();
                cancel.setOnClickListener(new DismissClickListener(shipmentPopUp, 3));
                submit.setOnClickListener(new ActionClickListener(this, 4, shipmentPopUp));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        // Home acts as back; every item, handled or not, returns true.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }

        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The keyboard is hidden whenever the screen loses focus.
        hideKeyboard();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is handled; an empty result array, as from a cancelled request, is
        // ignored.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Insider.Instance.getCurrentUser().setLocationOptin(true);
            Insider.Instance.startTrackingGeofence();
        }
    }
}
