/*
 * Lists the fare options (FlightInfo) for one flight, as passed in the intent. The list is
 * filtered and reordered so a classic fare comes first, then shown through a RowAdapter backed by
 * the ItemAdapter selector. When options exist, it fetches the FARES remote config with a
 * FaresEventHandler, and a second FaresEventHandler becomes the adapter's click listener.
 * openFlightDetails and openFareDetails each put a row item into the selector at a given position.
 * trackProductView scrolls to the selected fare and reports it to Insider and AnalyticsLogger.
 */
package com.jalmevel.corendonairlines.ui.activities.searchflight;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemAdapter;
import tracking.InsiderHelper;
import base.BaseActivity;
import app.base.BaseActivity2;
import fareitems.FareDetailRowItem;
import fareitems.FareItem;
import app.support.RemoteConfigFetcher;
import adapter.RowAdapter;
import logging.AnalyticsLogger;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.enums.RemoteConfigType;
import com.jalmevel.corendonairlines.model.FlightSearchResponse;
import com.jalmevel.corendonairlines.model.flight.FlightInfo;
import com.useinsider.insider.Insider;
import com.useinsider.insider.InsiderProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class Fares extends BaseActivity2
{
	public static final int DEFAULT_VALUE = 0;
	@BindView(R.id.recyclerView) RecyclerView recyclerView;
	@BindView(R.id.spinner) ProgressBar spinner;
	public RowAdapter adapter;
	public boolean availableForCheckin;
	public int way;
	public int flightIndex = 0;
	public ArrayList<FlightInfo> infos;
	public boolean hasMatchingFare;
	/**
	 * -1 means no fare chosen; onCreate sets 0 only when exactly one option remains.
	 */
	public int selectedFareIndex = -1;
	/**
	 * Price of the first fare of the WizzGo option; stays 0 when there is no classic option or no
	 * WizzGo option.
	 */
	public float lowestPrice;
	public final ItemAdapter selector = new ItemAdapter();
	public boolean modifyFlight;
	/**
	 * Not assigned in this class; passed on as campaignFlags and is null until something sets it.
	 */
	public Map fareMap = null;

	@OnClick public void close()
	{
		finish();
	}

	@Override public final void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.fares );
		ButterKnife.bind( this );

		Intent intent = getIntent();
		modifyFlight = intent.getBooleanExtra( "modifyFlight", false );
		way = intent.getIntExtra( "way", DEFAULT_VALUE );
		flightIndex = intent.getIntExtra( "flight_index", DEFAULT_VALUE );
		infos = (ArrayList< FlightInfo >) intent.getSerializableExtra( "infos" );
		LinearLayoutManager manager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager( manager );
		adapter = RowAdapter.create( selector );
		recyclerView.setAdapter( adapter );

		spinner.setVisibility( View.GONE );

		if( infos != null )
		{
			// Read from the shared search response at flights[way].value[flightIndex]. This
			// assumes the shared response matches the infos extra.
			availableForCheckin = BaseActivity.app.sharedState.searchResponse.flights.get( way ).value.get( flightIndex ).key.AvailableForCheckin;
			// Computed before any filtering, so it reflects the full list from the intent.
			hasMatchingFare = infos.stream().anyMatch( FlightInfo::hasClassicFareClass );
			String previousFareClass = intent.getStringExtra( "fareCode" );
			if ( previousFareClass != null )
			{
				// Drops each option whose last fare (or only fare) has the previously chosen class
				// name. Every option must have at least one fare.
				infos.removeIf( f -> f.fare.size() > 1 ? f.fare.get( f.fare.size() - 1 ).fareCode.fareClassName.equals( previousFareClass ) : f.fare.get( 0 ).fareCode.fareClassName.equals( previousFareClass ) );
			}
			final FlightInfo classic = infos.stream().filter( FlightInfo::hasClassicFareClass ).findFirst().orElse( null );

			// All classic options are removed and only the first is reinserted at index 0. For
			// example, [A, C1, B, C2] becomes [C1, A, B].
			infos.removeIf( FlightInfo::hasClassicFareClass );
			if( classic != null )
			{
				infos.add( 0, classic );
				final FlightInfo wizzGo = infos.stream().filter( FlightInfo::hasWizzGoFareClass ).findFirst().orElse( null );
				if ( wizzGo != null )
				{
					lowestPrice = wizzGo.fare.get( 0 ).price;
				}
				// A WizzGo option is removed only when it is cheaper than the classic one.
				// lowestPrice keeps its price even after removal.
				if( wizzGo != null && wizzGo.fare.get( 0 ).price < classic.fare.get( 0 ).price )
				{
					infos.removeIf( FlightInfo::hasWizzGoFareClass );
				}

			}

			if( infos.size() == 1 )
			{
				selectedFareIndex = 0;
			}

			// The spinner shows only when there are options; it was hidden just above for the
			// empty case.
			spinner.setVisibility( View.VISIBLE );

			RemoteConfigFetcher.fetch( RemoteConfigType.FARES, new FaresEventHandler( this ) );
		}

		adapter.itemClickListener = new FaresEventHandler( this );
	}

	public final void openFlightDetails(int position)
	{
		FareItem event = new FareItem();
		// position indexes the filtered and reordered infos list, not the original extra.
		event.airFare = infos.get( position );
		event.currency = BaseActivity.app.currency.symbol;
		event.hidePrices = modifyFlight;
		// Carries the WizzGo price, or 0 when none was found.
		event.proOriginalPrice = lowestPrice;
		event.way = way;

		selector.set( position, event );
	}

	public final void openFareDetails(int position)
	{
		FareDetailRowItem event = new FareDetailRowItem();
		event.position = position;
		event.way = way;
		event.campaignActive = hasMatchingFare;
		event.campaignFlags = fareMap;
		event.fareOption = infos.get( position );
		event.onlineCheckInAvailable = availableForCheckin;
		event.currency = BaseActivity.app.currency.symbol;
		event.hidePrice = modifyFlight;
		// With a single option there is nothing to upgrade to.
		event.hideUpgrade = infos.size() == 1;

		// Each row except the last gets the next option as its upgrade target.
		if( position < infos.size() - 1 )
		{
			event.selectedFlight = infos.get( position + 1 );
		}

		selector.set( position, event );
	}

	public final void trackProductView()
	{
		int visiblePosition = selectedFareIndex;
		LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
		// Uses selectedFareIndex, so this assumes a fare has been chosen (not -1).
		manager.scrollToPositionWithOffset( visiblePosition, 0 );
		int selectedFlightWay = way;
		int selectedFlightIndex = flightIndex;
		int selectedFareIndex = visiblePosition;
		App app = App.getInstance();
		FlightSearchResponse searchResponse = app.sharedState.searchResponse;
		if ( searchResponse != null )
		{
			// The shared search response is indexed by way and flightIndex, the same path onCreate
			// uses for availableForCheckin.
			InsiderProduct insiderProduct = InsiderHelper.toInsiderProduct( app, searchResponse.flights.get( selectedFlightWay ).value.get( selectedFlightIndex ), selectedFareIndex );
			Insider.Instance.visitProductDetailPage( insiderProduct );
			AnalyticsLogger.track();
		}

	}

}
