/*
 * Shows a seat map for one traveller on one flight and lets them reserve or release a seat through
 * the ancillary basket. onCreate reads the flight, traveller and already held seats from the
 * intent, wires the grid adapter to the shared seatObjects list and starts the first request. Cell
 * taps arrive in onSeatClicked, which checks the seating rules and opens a confirm or delete
 * fragment. SeatAddEvent and SeatCancelEvent arrive through EventBus, and the two onMessageEvent
 * handlers turn them into add or cancel calls on the repository. currentSeats holds the
 * traveller's seats and decides whether a tap may start a new selection.
 */
package com.jalmevel.corendonairlines.ui.activities.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import app.seats.SeatAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.enums.AncillaryStatus;
import com.jalmevel.corendonairlines.enums.SeatObjectType;
import com.jalmevel.corendonairlines.enums.SeatStatus;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryFlight;
import com.jalmevel.corendonairlines.model.ancillary.ServiceListRequest;
import com.jalmevel.corendonairlines.model.ancillary.seat.Seat;
import com.jalmevel.corendonairlines.model.ancillary.seat.SeatAddRequest;
import com.jalmevel.corendonairlines.model.ancillary.seat.SeatCancelRequest;
import com.jalmevel.corendonairlines.model.ancillary.seat.SeatList;
import com.jalmevel.corendonairlines.model.ancillary.seat.SeatListResponse;
import com.jalmevel.corendonairlines.model.ancillary.seat.SeatObject;
import com.jalmevel.corendonairlines.model.ancillary.seat.SelectedSeat;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;
import com.jalmevel.corendonairlines.ui.activities.searchflight.AncillaryFilterPredicate;
import com.jalmevel.corendonairlines.ui.fragments.SeatDeleteApproveFragment;
import com.jalmevel.corendonairlines.ui.fragments.SeatSelectionFragment;
import com.jalmevel.corendonairlines.ui.fragments.SeatSelectionFragment2;

import app.util.DialogUtils;

import listeners.DoubleSeatCheckListener;
import listeners.SeatAddListener;
import app.services.callback.SeatCancelListener;
import listeners.SeatCellListener;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import androidx.core.content.ContextCompat;

import app.state.SeatAddEvent;
import events.SeatCancelEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import haptics.VibrationPatterns;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@SuppressLint({"NonConstantResourceId", "CheckResult"})
public class SeatsActivity extends BaseActivity {

	public static final int DEFAULT_FLAG = 0;

	@BindView(R.id.spinner) ProgressBar spinner;
	@BindView(R.id.recycler_view) RecyclerView recyclerView;
	@BindView(R.id.name) TextView name;
	@BindView(R.id.from_to) TextView fromTo;
	@BindView(R.id.letters) LinearLayout letters;
	@BindView(R.id.check_double) CheckBox chkDouble;
	@BindView(R.id.ll_double) LinearLayout llDouble;

	public AncillaryFlight flight;
	public BookingDetailResponse.Traveller traveller;
	// Seats already held by the traveller. onCreate replaces it with the intent extra and
	// addSelectedSeat grows it; while it has any entry, a tap on an available seat does not start
	// a new selection.
	public ArrayList<SeatList> currentSeats = new ArrayList<>();
	public SeatAdapter seatAdapter;
	// Grid cells in display order: seats, pipes and other types. The adapter holds this same list,
	// so it is cleared and refilled in place and never reassigned.
	public final ArrayList<SeatObject> seatObjects = new ArrayList<>();

	// Categories for the options dialog; while empty, the options button does nothing.
	public final ArrayList<SeatListResponse.SeatConfigurationPriceCategory> priceCategories = new ArrayList<>();
	public boolean doubleSeatEnabled = false;
	// Price handed to the confirm fragment for the second seat of a double selection.
	public float doubleSeatPrice = 0;
	public boolean loading = false;
	public String infantNote = "";
	// Holds the seat-list callbacks so onDestroy can drop them all with one dispose call.
	public CompositeDisposable disposables = new CompositeDisposable();


	@Override public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seats);
		ButterKnife.bind(this);
		// Paired with the unregister in onDestroy; the onMessageEvent handlers receive events only
		// while registered.
		EventBus.getDefault().register(this);

		// The spinner shows, and the column letters and double-seat row stay hidden, while the
		// first request runs.
		spinner.setVisibility(View.VISIBLE);
		letters.setVisibility(View.GONE);
		llDouble.setVisibility(View.GONE);

		Intent intent = getIntent();
		flight = (AncillaryFlight) intent.getSerializableExtra("flight");
		traveller = (BookingDetailResponse.Traveller) intent.getSerializableExtra("traveller");
		// The cast is unchecked, so current_seats must hold a serialized ArrayList of SeatList.
		currentSeats = (ArrayList<SeatList>) intent.getSerializableExtra("current_seats");

		DialogUtils.setTravellerName(getApplicationContext(), name, traveller.Title, traveller.fullName());
		fromTo.setText(flight.fromTo());

		FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
		layoutManager.setFlexDirection(0);
		layoutManager.setJustifyContent(0);
		layoutManager.setAlignItems(4);
		recyclerView.setLayoutManager(layoutManager);
		seatAdapter = new SeatAdapter();
		new ArrayList<>();
		seatAdapter.context = this;
		seatAdapter.seats = seatObjects;
		// Read once here, while doubleSeatEnabled still holds its initial false; later changes to
		// the field do not reach the adapter through this line.
		seatAdapter.hasAisle = doubleSeatEnabled;
		recyclerView.setAdapter(seatAdapter);

		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
		Drawable mDivider = ContextCompat.getDrawable(this, R.drawable.seat_divider);
		dividerItemDecoration.setDrawable(mDivider);
		recyclerView.addItemDecoration(dividerItemDecoration);

		// A static field, so every SeatAdapter shares this listener, which points at the most
		// recently created SeatsActivity.
		SeatAdapter.host = new SeatCellListener(27, this);

		chkDouble.setOnCheckedChangeListener(new DoubleSeatCheckListener(this));

		ServiceListRequest request = new ServiceListRequest();
		request.BasketKey = app.sharedState.ancillaryBasket.BasketKey;
		request.FlightSequence = flight.Sequence;
		request.LanguageCode = app.language;

		// The special services come first (kind 1 reads the double-seat service from them), and
		// their answer loads the seat map.
		Observable seatListCall = app.getRepository().getSpecialServices(request)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io());
		ServiceListCallback callback = new ServiceListCallback(this, 1);
		seatListCall.subscribe(callback);
		// Adding it to disposables lets onDestroy stop delivery if the activity dies before the
		// answer.
		disposables.add(callback);

	}


	// Forwards to onSeatClicked with the same arguments.
	public static void handleSeatClick(SeatsActivity activity, int position) {
		onSeatClicked(activity, position);
	}

	// Rejected taps vibrate; accepted taps open a confirm or delete fragment, and nothing changes
	// until that fragment answers.
	public static void onSeatClicked(SeatsActivity activity, int position) {
		ArrayList<SeatObject> seatObjects = activity.seatObjects;

		SeatObject selected = seatObjects.get(position); // selected cell in the array

		if(selected.type == SeatObjectType.SEAT) {
			Seat seat = (Seat) selected.data; // selected seat
			// A new seat can be picked only while the traveller holds none; with a seat already
			// held, an available cell falls to the final else and vibrates.
			if(seat.Status == SeatStatus.AVAILABLE && activity.currentSeats.size() == 0) { // selecting a new seat

				Seat seat2 = null; // The second seat in case of double seating

				// The partner seat is looked for past an adjacent pipe cell, on the left first and
				// then on the right. For example, a tap at 5 with a pipe at 4 checks the seat at
				// 3.
				if(activity.chkDouble.isChecked()) {
					SeatObject left1 = seatObjects.get(position - 1);
					SeatObject right1 = seatObjects.get(position + 1);

					if(left1.type == SeatObjectType.PIPE && right1.type == SeatObjectType.PIPE) {
						activity.vibrateError(); // invalid selected seat
						return;
					}

					if(left1.type == SeatObjectType.PIPE) { // check second seat on the left
						SeatObject left2 = seatObjects.get(position - 2);
						Seat s = (Seat) left2.data;
						if(s.Status == SeatStatus.AVAILABLE) {
							seat2 = s;
						}
					}
					// The bound keeps position + 2 inside the list: with 10 cells, a tap at 7 may
					// read index 9, and a tap at 8 skips this check.
					if(seat2 == null && right1.type == SeatObjectType.PIPE && position < seatObjects.size() - 2) { // check second seat on the right
						SeatObject right2 = seatObjects.get(position + 2);
						Seat s2 = (Seat) right2.data;
						if(s2.Status == SeatStatus.AVAILABLE) {
							seat2 = s2;
						}
					}
				}

				// Double mode with no free partner is rejected; a single seat, or a seat with its
				// partner, goes on to the infant check.
				if(activity.chkDouble.isChecked() && seat2 == null) {
					activity.vibrateError();
				} else {
					// infants are not allowed in the middle or aisle
					if(activity.traveller.InfantInformation != null && !activity.traveller.InfantInformation.isEmpty() &&
							!seat.ColumnTitle.equalsIgnoreCase("A") && !seat.ColumnTitle.equalsIgnoreCase("F")) {
						// A traveller with infant information may take only column A or F; any
						// other column stops here with a message.
						activity.vibrateError();
						DialogUtils.showMessage(activity, null,
								activity.getString(R.string.Sorry_our_passengers_travelling_with_infants_cannot_select_middle_and_aisle_seats));
					} else {
						// seat2 is null for a single selection, so the fragment receives a partner
						// only in double mode.
						SeatSelectionFragment fragment = new SeatSelectionFragment();
						fragment.seat = seat;
						fragment.secondSeat = seat2;
						fragment.headingText = activity.traveller.Title;
						fragment.subheadingText = activity.traveller.fullName();
						fragment.secondSeatPrice = activity.doubleSeatPrice;
						fragment.show(activity.getSupportFragmentManager(), "seatSelection");
					}
				}

			} else if(seat.Status == SeatStatus.RESERVED) {
				// A reserved seat can be released only if currentSeats lists it for this flight
				// and traveller; a seat reserved by someone else falls through to the vibration.
				String seatId = seat.SeatKey;
				for(SeatList s : activity.currentSeats) {
					if(s.FlightSequence == activity.flight.Sequence && s.TravellerSequence == activity.traveller.Sequence && s.SeatKey.equals(seatId)) {
						new SeatDeleteApproveFragment().show(activity.getSupportFragmentManager(), "seatDelete");
						return;
					}
				}
				activity.vibrateError();
			} else {
				activity.vibrateError();
			}
		} // other cell types are not selectable

	}


	@Override public final void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// Disposing drops pending seat-list answers; the field is then nulled, so loadSeatList
		// must not run after this point.
		disposables.dispose();
		disposables = null;
		// Closes a progress dialog that an add or cancel call left open.
		if(progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
	}

	// Empties the grid and notifies the adapter at once, so old cells vanish while the new list
	// loads. Callback kind 0 then handles the seat-list answer.
	public static void loadSeatList(SeatsActivity context) {

		context.spinner.setVisibility(View.VISIBLE);
		context.llDouble.setVisibility(View.GONE);

		context.seatObjects.clear();
		context.seatAdapter.notifyDataSetChanged();

		ServiceListRequest request = new ServiceListRequest();
		request.BasketKey = app.sharedState.ancillaryBasket.BasketKey;
		request.FlightSequence = context.flight.Sequence;
		request.LanguageCode = app.language;

		Observable seatListCall = app.getRepository().getSeatList(request)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io());
		ServiceListCallback callback = new ServiceListCallback(context, 0);
		seatListCall.subscribe(callback);
		context.disposables.add(callback);

	}


	@OnClick(R.id.done) public void done() {
		finish();
	}

	@OnClick(R.id.back) public void close() {
		finish();
	}


	@OnClick(R.id.double_info) public void showDoubleSeatInfo() {
		DialogUtils.showMessage(this, null,
				getString(R.string.You_can_now_buy_yourself_a_second_seat_if_you_need_extra_comfort));
	}

	@OnClick(R.id.options) public void showSeatOptions() {
		if(priceCategories.isEmpty()) {
			return;
		}

		SeatSelectionFragment2 fragment = new SeatSelectionFragment2();
		// Works on a copy, so padding never changes priceCategories. For example, 3 categories
		// become 4 with a blank pair of strings, and 4 stay 4.
		ArrayList<SeatListResponse.SeatConfigurationPriceCategory> categories = new ArrayList<>();
		fragment.categories = categories;
		categories.addAll(priceCategories);
		// pad to an even number of entries
		if(priceCategories.size() % 2 == 1) {
			categories.add(new SeatListResponse.SeatConfigurationPriceCategory("", ""));
		}
		fragment.dimUnavailable = categories.stream().anyMatch(new AncillaryFilterPredicate(14));
		fragment.show(getSupportFragmentManager(), "priceCategories");
	}


	/**
	 * Adds the reserved seat to the current seat selections
	 */
	public static void addSelectedSeat(SeatsActivity activity, Seat seat) {
		// The entry carries this flight and traveller, so the match in onSeatClicked finds it
		// later. Once it is added, currentSeats is non-empty and new picks are blocked.
		SeatList seatList = new SeatList();
		seatList.TravellerSequence = activity.traveller.Sequence;
		seatList.FlightSequence = activity.flight.Sequence;
		seatList.SeatKey = seat.SeatKey;
		seatList.Status = AncillaryStatus.RESERVED;
		seatList.Seat = seat;
		activity.currentSeats.add(seatList);
	}


	// On API 26 and above a pattern from VibrationPatterns is used; older devices get a plain 100
	// ms buzz.
	public final void vibrateError() {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationPatterns.defaultPattern());
		} else {
			((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
		}
	}


	// Runs on the main thread: it shows the progress dialog, then sends a one-seat add request for
	// the basket. SeatAddListener receives the seat and the event's returnSeat to handle the
	// answer.
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(SeatAddEvent event) {
		Seat seat = event.seat;
		prepareProgressDialog();
		progressDialog.show();

		SelectedSeat selectedSeat = new SelectedSeat();
		selectedSeat.SeatKey = seat.SeatKey;
		selectedSeat.FlightSequence = flight.Sequence;
		selectedSeat.TravellerSequence = traveller.Sequence;
		ArrayList<SelectedSeat> selectedSeats = new ArrayList<>();
		selectedSeats.add(selectedSeat);

		SeatAddRequest request = new SeatAddRequest();
		request.BasketKey = app.sharedState.ancillaryBasket.BasketKey;
		request.SeatSelection = selectedSeats;

		app.getRepository().addSeat(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
				.subscribe(new SeatAddListener(this, seat, event.returnSeat));
	}


	// Cancels the first entry of currentSeats, so the list must hold at least one seat; in the
	// code shown, the delete fragment opens only when a match exists there.
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(SeatCancelEvent event) {
		prepareProgressDialog();
		progressDialog.show();

		SelectedSeat selectedSeat = new SelectedSeat();
		selectedSeat.SeatKey = currentSeats.get(0).SeatKey;
		selectedSeat.FlightSequence = flight.Sequence;
		selectedSeat.TravellerSequence = traveller.Sequence;
		ArrayList<SelectedSeat> seatArrayList = new ArrayList<>();
		seatArrayList.add(selectedSeat);

		SeatCancelRequest request = new SeatCancelRequest();
		request.BasketKey = app.sharedState.ancillaryBasket.BasketKey;
		request.CancelSeatSelection = seatArrayList;
		app.getRepository().cancelSeat(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
				.subscribe(new SeatCancelListener(this));
	}

}
