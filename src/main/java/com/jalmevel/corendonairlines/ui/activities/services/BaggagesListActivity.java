/*
 * Lets the user add extra baggage, and on PRO fares a cabin-bag special service, for one flight
 * and traveller of the shared ancillary basket. onCreate resolves the flight and traveller from
 * intent indices, copies the traveller's existing basket baggage into selectedBaggage and sets the
 * included allowance from the fare code. It then loads either the baggage list or the special
 * services through the repository. Item taps feed onBaggageChanged and toggleCabinBaggage, which
 * keep pieceCount, the price and the submit button state in step. Submit and remove both begin
 * with a cancel of what is already bought, passing true or false to the cancel callback.
 */
package com.jalmevel.corendonairlines.ui.activities.services;

import mainthread.MainThreadScheduler;
import schedulers.IoScheduler;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import app.base.BaseActivity2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryFlight;
import com.jalmevel.corendonairlines.model.ancillary.FlightTravellerSequence;
import com.jalmevel.corendonairlines.model.ancillary.ServiceListRequest;
import com.jalmevel.corendonairlines.model.ancillary.baggage.Baggage;
import com.jalmevel.corendonairlines.model.ancillary.baggage.BaggageAddRequest;
import com.jalmevel.corendonairlines.model.ancillary.baggage.BaggageCancelRequest;
import com.jalmevel.corendonairlines.model.ancillary.baggage.SelectedBaggage;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SelectedSpecialService;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialService;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialServiceAddRequest;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialServiceCancelRequest;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;

import java.util.ArrayList;
import java.util.stream.Collectors;

import ancillaryui.AddBaggageCallback;
import ancillaryui.AddSpecialServiceCallback;
import ancillaryui.CancelBaggageCallback;
import ancillaryui.CancelSpecialServiceCallback;
import ancillaryui.ItemSpacingDecoration;
import ancillaryui.ServiceListCallback;
import ancillaryui.SpanSizeProvider;
import animators.HeightUpdateListener;
import app.ui.baggage.BaggageItem;
import utils.DimensionUtils;
import io.reactivex.disposables.CompositeDisposable;
import app.state.RefreshEvent;
import adapter.ItemAdapter;
import listeners.SeatCellListener;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.Observable;
import adapter.AdapterItem;
import adapter.RowAdapter;
import app.util.DialogUtils;

@SuppressLint({"NonConstantResourceId", "CheckResult"})
public class BaggagesListActivity extends BaseActivity2 {

	// Fallback index when the intent lacks an extra, so such a launch uses the first entry of the
	// basket's Flights or Travellers list.
	public static final int DEFAULT_VALUE = 0;

	@BindView(R.id.line3)
	View center, line1, line2, line3;
	@BindView(R.id.price_view)
	RelativeLayout priceView;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.spinner)
	ProgressBar spinner;
	@BindView(R.id.info3)
	LinearLayout legend, detailContainer, info1, info2, info3;
	@BindView(R.id.icon_checkin)
	ImageView checkCabin, checkCheckIn, checkPersonal, iconCabin, iconCheckIn;
	@BindView(R.id.baggage_personal)
	TextView name, totalPrice, details, addFor, baggageCabin, baggageCheckIn, baggagePersonal;
	@BindView(R.id.remove)
	Button submit, remove;

	public SpecialService specialService;
	public AncillaryFlight ancillaryFlight;
	public BookingDetailResponse.Traveller traveller;
	// hasSpecialService is true only when a PRO fare's basket already holds CBBE for this flight
	// and traveller. cabinSelected is the live cabin toggle, and it alone is enough to enable
	// submit.
	public boolean detailsExpanded, hasSpecialService, cabinSelected;
	// Raw list of SelectedBaggage already in the basket for this flight and traveller;
	// cancelBaggage cancels exactly these entries.
	public final ArrayList selectedBaggage = new ArrayList();
	// Tracks only the baggage-list subscription; onDestroy clears it and then sets it to null.
	public CompositeDisposable subscriptions = new CompositeDisposable();

	// calendarAdapter holds the items that every quantity, price and weight loop here reads;
	// recyclerAdapter wraps it for the RecyclerView and is notified row by row.
	public ItemAdapter calendarAdapter;
	public RowAdapter recyclerAdapter;

	public String airFareCode = "";
	// weightAllowance is in kg and is already counted by totalWeight. pieceCount starts at
	// defaultPieces. legendHeight caches the expanded legend height and stays 0 until a
	// measurement succeeds.
	public int weightAllowance = 0,
			pieceCount = 0,
			defaultPieces = 0,
			legendHeight = 0;

	// Toggles the cabin baggage (CBBE) item when it is tapped in the list
	public static void toggleCabinBaggage(BaggagesListActivity activity, AdapterItem item, int position) {
		// Items other than a CBBE BaggageItem are ignored. The flag flips first; selected,
		// multi-select and quantity (1 or 0) then follow it, so updatePrice counts the bag once
		// and updateBaggageViews enables submit while it is on.
		if (item instanceof BaggageItem) {
			BaggageItem bagItem = (BaggageItem) item;
			if (bagItem.baggage.Code.equalsIgnoreCase("CBBE")) {
				activity.cabinSelected = !activity.cabinSelected;
				bagItem.baggage.selected = activity.cabinSelected;
				bagItem.isMultiSelect = activity.cabinSelected;
				bagItem.baggage.quantity = activity.cabinSelected ? 1 : 0;
				activity.updatePrice();
				activity.updateBaggageViews();
				activity.recyclerAdapter.notifyRowChanged(position);
				if (activity.cabinSelected) {
					activity.checkCabin.setVisibility(View.VISIBLE);
					activity.baggageCabin.setText("8 kg");
					activity.iconCabin.setImageResource(R.drawable.ic_cabin_baggage_checked);
				} else {
					activity.checkCabin.setVisibility(View.INVISIBLE);
					activity.baggageCabin.setText("-");
					activity.iconCabin.setImageResource(R.drawable.ic_cabin_baggage);
				}
			}
		}
	}

	@OnClick(R.id.back)
	public void close() {
		finish();
	}

	@OnClick(R.id.details)
	public void detailsTapped() {
		detailsExpanded = !detailsExpanded;
		updateDetailsVisibility();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.baggages);
		ButterKnife.bind(this);

		updateDetailsVisibility();
		priceView.setVisibility(View.GONE);

		Intent intent = getIntent();
		// Both extras are indices into the shared basket lists, not serialized objects as in
		// AncillarySelectionListActivity.
		int aFlight = intent.getIntExtra("flight", DEFAULT_VALUE);
		int aTraveller = intent.getIntExtra("traveller", DEFAULT_VALUE);

		App app = BaseActivity.app;
		ancillaryFlight = app.sharedState.ancillaryBasket.Flights.get(aFlight);
		traveller = app.sharedState.ancillaryBasket.Travellers.get(aTraveller);

		// Builds one SelectedBaggage per basket baggage entry whose flight and traveller sequences
		// match; a non-empty result keeps the remove button visible.
		app.sharedState.ancillaryBasket.BasketAncillary.BaggageList.stream()
				.filter(s -> s.FlightSequence == ancillaryFlight.Sequence && s.TravellerSequence == traveller.Sequence)
				.collect(Collectors.toCollection(ArrayList::new))
				.forEach(s -> selectedBaggage.add(new SelectedBaggage(ancillaryFlight.Sequence, traveller.Sequence, s.BaggageKey)));

		intent.getBooleanExtra("ssrOnly", false);

		addFor.setText(R.string.Add_baggage_for);
		DialogUtils.bindTravellerName(getApplicationContext(), name, traveller.Title, traveller.fullName());

		// Two-column grid whose per-item spans come from SpanSizeProvider.
		GridLayoutManager manager = new GridLayoutManager(this, 2);
		manager.setSpanSizeLookup(new SpanSizeProvider(this, 0));
		recyclerView.setLayoutManager(manager);
		calendarAdapter = new ItemAdapter();
		recyclerAdapter = new RowAdapter(calendarAdapter);
		int dp16 = DimensionUtils.dpToPx(this, 16);
		recyclerView.addItemDecoration(new ItemSpacingDecoration(this, dp16));
		recyclerView.setAdapter(recyclerAdapter);

		// The fare code sets the included allowance: FLEX gives 1 piece and 23 kg, FLEXPLUS 1 and
		// 30 kg, PREMIUM 2 and 40 kg, and PRO or any unknown code gives none.
		airFareCode = app.sharedState.ancillaryBasket.Flights.get(ancillaryFlight.Sequence).AirFareCode;
		switch (airFareCode) {
			case "FLEX" -> {
				defaultPieces = 1;
				weightAllowance = 23;
			}
			case "FLEXPLUS" -> {
				defaultPieces = 1;
				weightAllowance = 30;
			}
			case "PREMIUM" -> {
				defaultPieces = 2;
				weightAllowance = 40;
			}
			// PRO clears the cabin and check-in indicators; the cabin bag is shown again below if
			// the basket already holds it.
			case "PRO" -> {
				defaultPieces = 0;
				weightAllowance = 0;
				checkCabin.setVisibility(View.INVISIBLE);
				checkCheckIn.setVisibility(View.INVISIBLE);
				baggageCabin.setText("-");
				iconCabin.setImageResource(R.drawable.ic_cabin_baggage);
			}
			default -> {
				defaultPieces = 0;
				weightAllowance = 0;
				String txt = "0 kg";
				baggagePersonal.setText(txt);
			}
		}

		// Starting from the included pieces lets the check-in summary show the allowance before
		// any tap; for FLEX that is pieceCount 1 with totalWeight 23.
		pieceCount = defaultPieces;
		updateBaggageViews();

		if (airFareCode.equalsIgnoreCase("PRO")) {
			// On PRO the cabin bag is a special service, so a CBBE entry for this flight and traveller in the
			// basket marks it as already bought.
			hasSpecialService = app.sharedState.ancillaryBasket.BasketAncillary.SpecialServiceList.stream()
					.filter(s -> s.SpecialServiceKey.equalsIgnoreCase("CBBE"))
					.filter(s -> s.FlightSequence == ancillaryFlight.Sequence && s.TravellerSequence == traveller.Sequence)
					.findFirst()
					.orElse(null) != null;
			cabinSelected = hasSpecialService;

			if (hasSpecialService) {
				baggageCabin.setText("8 kg");
				checkCabin.setVisibility(View.VISIBLE);
				iconCabin.setImageResource(R.drawable.ic_cabin_baggage_checked);
			}

			// No FlightSequence is set, so the request covers the whole basket. Unlike
			// loadServices, this subscription is not added to subscriptions.
			ServiceListRequest request = new ServiceListRequest();
			request.BasketKey = app.sharedState.ancillaryBasket.BasketKey;
			request.LanguageCode = app.language;
			app.getRepository().getSpecialServices(request)
					.observeOn(MainThreadScheduler.get())
					.subscribeOn(IoScheduler.scheduler)
					.subscribe(new ServiceListCallback(this));
		} else {
			loadServices();
		}

		// Hides remove and its divider when the basket holds neither baggage nor the cabin service
		// for this traveller.
		if (selectedBaggage.isEmpty() && !hasSpecialService) {
			remove.setVisibility(View.GONE);
			center.setVisibility(View.GONE);
		}

		// This runs after the earlier updateBaggageViews call, so submit stays disabled until the
		// next update, even when a PRO cabin bag is already in the basket.
		submit.setClickable(false);
		submit.setEnabled(false);
		submit.setAlpha(0.5f);

		recyclerAdapter.itemClickListener = new SeatCellListener(26, this);
	}

	// Requests the baggage list for this flight only. The callback is kept in subscriptions so
	// that onDestroy can clear it.
	public final void loadServices() {
		ServiceListRequest request = new ServiceListRequest();
		App app = BaseActivity.app;
		request.BasketKey = app.sharedState.ancillaryBasket.BasketKey;
		request.FlightSequence = ancillaryFlight.Sequence;
		request.LanguageCode = app.language;
		Observable single = app.getRepository().getBaggageList(request)
				.observeOn(MainThreadScheduler.get())
				.subscribeOn(IoScheduler.scheduler);
		BaggagesListCallback callback = new BaggagesListCallback(this);
		single.subscribe(callback);
		subscriptions.add(callback);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Clearing disposes the tracked subscription; after the field is set to null it must not
		// be used again. The dialog is dismissed so its window does not outlive the activity.
		subscriptions.clear();
		subscriptions = null;
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@OnClick(R.id.remove)
	public void remove() {
		// When a special service was bought it is cancelled instead of baggage; false means no new
		// selection is requested afterwards.
		if (hasSpecialService) cancelSpecialService(false);
		else cancelBaggage(false);
	}

	@OnClick(R.id.submit)
	public void submit() {
		if (hasSpecialService) cancelSpecialService(true);
		else cancelBaggage(true);
	}

	// Measures the legend once: maxY becomes the bottom of the last child lying below y 0, e.g. a
	// child at y 40 with height 40 gives 80. In onCreate no layout has happened yet, so every y is
	// 0, legendHeight stays 0, and the measurement is retried on the next toggle.
	public final void updateDetailsVisibility() {
		if (legendHeight == 0) {
			int maxY = 0;
			for (int i = 0; i < legend.getChildCount(); i++) {
				View child = legend.getChildAt(i);
				if (child.getY() > maxY) {
					maxY = (int) child.getY() + child.getMeasuredHeight();
				}
			}

			legendHeight = maxY;
		}

		// Expanding shows the info rows and dividers before growing the legend from 0 to
		// legendHeight; collapsing hides them and shrinks it back.
		if (detailsExpanded) {
			info1.setVisibility(View.VISIBLE);
			info2.setVisibility(View.VISIBLE);
			info3.setVisibility(View.VISIBLE);
			line1.setVisibility(View.VISIBLE);
			line2.setVisibility(View.VISIBLE);
			line3.setVisibility(View.VISIBLE);
			animateHeight(legend, 0, legendHeight, new ArrowToggleListener(this, 0));
		} else {
			info1.setVisibility(View.INVISIBLE);
			info2.setVisibility(View.INVISIBLE);
			info3.setVisibility(View.INVISIBLE);
			line1.setVisibility(View.INVISIBLE);
			line2.setVisibility(View.INVISIBLE);
			line3.setVisibility(View.INVISIBLE);
			animateHeight(legend, legendHeight, 0, new ArrowToggleListener(this, 1));
		}
	}

	// Runs a 500 ms integer animation; HeightUpdateListener applies each value to the layout, and
	// the given listener receives the animator's lifecycle events.
	public static void animateHeight(LinearLayout layout, int from, int to, ArrowToggleListener listener) {
		ValueAnimator va = ValueAnimator.ofInt(from, to);
		va.addUpdateListener(new HeightUpdateListener(2, layout));
		va.addListener(listener);
		va.setDuration(500);
		va.start();
	}

	public final void cancelBaggage(boolean requestAfterCancel) {
		// With nothing already bought, no cancel request is sent: submit adds directly (the cabin
		// special service if cabinSelected, otherwise baggage), while remove posts a RefreshEvent
		// and closes.
		if (selectedBaggage.isEmpty()) {
			if (requestAfterCancel) {
				if (cabinSelected) addSpecialService();
				else addBaggage();
			} else {
				EventBus.getDefault().post(new RefreshEvent());
				finish();
			}
			return;
		}

		// One pair per bought item, so two bags for the same traveller produce two identical
		// flight and traveller pairs.
		ArrayList<FlightTravellerSequence> flightTravellers = new ArrayList<>();
		for (SelectedBaggage selectedBaggage : (ArrayList<SelectedBaggage>) selectedBaggage) {
			flightTravellers.add(new FlightTravellerSequence(selectedBaggage.FlightSequence, selectedBaggage.TravellerSequence));
		}

		prepareProgressDialog();
		progressDialog.show();

		BaggageCancelRequest request = new BaggageCancelRequest();
		App app = BaseActivity.app;
		request.BasketKey = app.sharedState.ancillaryBasket.BasketKey;
		request.CancelBaggageSelection = flightTravellers;

		app.getRepository().cancelBaggage(request)
				.observeOn(MainThreadScheduler.get())
				.subscribeOn(IoScheduler.scheduler)
				.subscribe(new CancelBaggageCallback(this, requestAfterCancel));

	}

	// specialService must be set before this runs, because buildSpecialServiceSelection reads its
	// key.
	public final void cancelSpecialService(boolean requestAfterCancel) {
		prepareProgressDialog();
		progressDialog.show();

		SpecialServiceCancelRequest request = new SpecialServiceCancelRequest();
		App app = BaseActivity.app;
		request.BasketKey = app.sharedState.ancillaryBasket.BasketKey;
		request.CancelSpecialServiceSelection = buildSpecialServiceSelection();

		app.getRepository()
				.cancelSpecialService(request)
				.observeOn(MainThreadScheduler.get())
				.subscribeOn(IoScheduler.scheduler)
				.subscribe(new CancelSpecialServiceCallback(this, requestAfterCancel));
	}

	// Expands each quantity into separate entries, e.g. quantity 2 adds two SelectedBaggage with
	// the same key. CBBE is skipped because it is bought through addSpecialService.
	public final void addBaggage() {
		ArrayList<SelectedBaggage> selectedBaggages = new ArrayList<>();

		for (Object item : calendarAdapter.items()) {
			if (item instanceof BaggageItem) {
				BaggageItem bagItem = (BaggageItem) item;
				if (bagItem.baggage.quantity > 0) {
					if (bagItem.baggage.Code.equalsIgnoreCase("CBBE"))
						continue;
					for (int i = 0; i < bagItem.baggage.quantity; i++) {
						selectedBaggages.add(new SelectedBaggage(ancillaryFlight.Sequence, traveller.Sequence, bagItem.baggage.BaggageKey));
					}
				}
			}
		}

		// Nothing chosen means no request is sent: the screen refreshes listeners and closes.
		if (selectedBaggages.isEmpty()) {
			EventBus.getDefault().post(new RefreshEvent());
			finish();
			return;
		}

		prepareProgressDialog();
		progressDialog.show();

		BaggageAddRequest request = new BaggageAddRequest();
		App app = BaseActivity.app;
		request.BasketKey = app.sharedState.ancillaryBasket.BasketKey;
		request.BaggageSelection = selectedBaggages;

		app.getRepository()
				.addBaggage(request)
				.observeOn(MainThreadScheduler.get())
				.subscribeOn(IoScheduler.scheduler)
				.subscribe(new AddBaggageCallback(this));
	}

	// Adds the single cabin service built from specialService for this flight and traveller.
	public final void addSpecialService() {
		prepareProgressDialog();
		progressDialog.show();

		SpecialServiceAddRequest request = new SpecialServiceAddRequest();
		App app = BaseActivity.app;
		request.BasketKey = app.sharedState.ancillaryBasket.BasketKey;
		request.SpecialServiceSelection = buildSpecialServiceSelection();

		app.getRepository()
				.addSpecialService(request)
				.observeOn(MainThreadScheduler.get())
				.subscribeOn(IoScheduler.scheduler)
				.subscribe(new AddSpecialServiceCallback(this));

	}

	// Sums quantity times Price over every item, e.g. 2 × 15.0 + 1 × 40.0 = 70, shown as the
	// currency symbol followed by "70"; %.0f rounds to whole units. A total of 0 hides the price
	// view.
	public final void updatePrice() {
		float price = 0;

		for (int i = 0; i < calendarAdapter.size(); i++) {
			Object obj = calendarAdapter.get(i);
			if (obj instanceof BaggageItem) {
				Baggage baggage = ((BaggageItem) obj).baggage;
				if (baggage.quantity > 0) price += baggage.quantity * baggage.Price;
			}
		}

		totalPrice.setText(BaseActivity.app.currency.symbol + String.format("%.0f", price));
		priceView.setVisibility(price == 0 ? View.GONE : View.VISIBLE);
	}

	// Builds a one-element list for the current flight and traveller; both the add and the cancel
	// requests use it.
	public final ArrayList<SelectedSpecialService> buildSpecialServiceSelection() {
		ArrayList<SelectedSpecialService> serviceSelection = new ArrayList<>();
		SelectedSpecialService service = new SelectedSpecialService();
		service.SpecialServiceKey = specialService.SpecialServiceKey;
		service.FlightSequence = ancillaryFlight.Sequence;
		service.TravellerSequence = traveller.Sequence;
		serviceSelection.add(service);
		return serviceSelection;
	}

	// Sets hasBaggageSelected on every weight add-on (Piece 0, not CBBE) and refreshes those rows.
	// It is set to true when a piece is added and to false when pieceCount drops to 0.
	public final void setOtherBaggageSelected(boolean value) {
		for (int i = 0; i < calendarAdapter.size(); i++) {
			AdapterItem item = calendarAdapter.get(i);
			if (item instanceof BaggageItem) {
				BaggageItem bag = (BaggageItem) item;
				if (bag.baggage.Piece == 0 && !bag.baggage.Code.equalsIgnoreCase("CBBE")) {
					bag.hasBaggageSelected = value;
					recyclerAdapter.notifyRowChanged(i);
				}
			}
		}
	}

	// Changes the quantity of the first item whose key matches, ignoring case; a key with no match
	// changes nothing.
	public final void adjustBaggageQuantity(String baggageKey, int incrementBy) {
		for (int i = 0; i < calendarAdapter.size(); i++) {
			AdapterItem item = calendarAdapter.get(i);
			if (item instanceof BaggageItem) {
				BaggageItem bag = (BaggageItem) item;
				if (bag.baggage.BaggageKey.equalsIgnoreCase(baggageKey)) {
					bag.baggage.quantity += incrementBy;
					recyclerAdapter.notifyRowChanged(i);
					return;
				}
			}
		}
	}

	// Submit is enabled only when something exceeds the included allowance or the cabin bag is on.
	// For example, with FLEX a total of 23 kg keeps it disabled, while adding one 5 kg item gives
	// 28 and enables it.
	public final void updateBaggageViews() {
		int totalWeight = totalWeight();

		if (pieceCount == 0) {
			baggageCheckIn.setText("-");
			checkCheckIn.setVisibility(View.INVISIBLE);
			iconCheckIn.setImageResource(R.drawable.ic_checkin_baggage);
		} else {
			checkCheckIn.setVisibility(View.VISIBLE);
			iconCheckIn.setImageResource(R.drawable.ic_checkin_baggage_checked);
			String strW = String.format(getString(R.string.Piece_and_kg), pieceCount, totalWeight);
			baggageCheckIn.setText(strW);
		}

		if (totalWeight > weightAllowance || cabinSelected) {
			submit.setEnabled(true);
			submit.setClickable(true);
			submit.setAlpha(1f);
		} else {
			submit.setEnabled(false);
			submit.setClickable(false);
			submit.setAlpha(0.5f);
		}
	}

	// Starts from the included allowance and adds quantity times Weight for every selected item,
	// including CBBE if it carries a Weight.
	public final int totalWeight() {
		int weight = weightAllowance;

		for (Object item : calendarAdapter.items()) {
			if (item instanceof BaggageItem) {
				BaggageItem bag = (BaggageItem) item;
				if (bag.baggage.quantity > 0) {
					weight += bag.baggage.quantity * bag.baggage.Weight;
				}
			}
		}

		return weight;
	}

	public final void onBaggageChanged(Baggage baggage, boolean isSelected) {
		// Each piece allows up to 32 kg in total. Extra weight is refused once the total passes
		// pieceCount × 32, e.g. one piece with 23 + 10 = 33 > 32, and the item's quantity is
		// stepped back by one.
		if (isSelected && baggage.Piece == 0) {
			if (totalWeight() > (pieceCount * 32)) {
				DialogUtils.showMessage(this, getString(R.string.Youve_reached_the_weight_limit_for_your_baggage_You_can_reduce_the_weight_or_add_1_more_piece));
				adjustBaggageQuantity(baggage.BaggageKey, -1);
			}
		} else if (isSelected && baggage.Piece == 1) {
			int newPieceCount = pieceCount + 1;
			if (newPieceCount > 9) {
				adjustBaggageQuantity(baggage.BaggageKey, -1);
			} else {
				pieceCount = newPieceCount;
				setOtherBaggageSelected(true);
			}
		} else if (!isSelected && baggage.Piece == 1) {
			int weight = totalWeight();
			int newPieceCount = pieceCount - 1;
			if (weight > (newPieceCount * 32)) {
				DialogUtils.showMessage(this, getString(R.string.In_order_to_delete_one_of_your_baggage_pieces_you_must_first_remove_enough_of_your_excess_weight_to_stay_within_your_total_allowance_limit));
				adjustBaggageQuantity(baggage.BaggageKey, 1);
			} else {
				pieceCount = newPieceCount;
				if (pieceCount == 0) setOtherBaggageSelected(false);
			}
		} else if (!isSelected && baggage.Piece == 0) {
			// do nothing
		}
		// Runs after both accepted and rejected changes, so the summary, the submit state and the
		// price always match the adapter.
		updateBaggageViews();
		updatePrice();
	}

}
