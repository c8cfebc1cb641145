/*
 * Fills one fare card in a list from a FareDetailRowItem. bindView first resets the views that a
 * recycled holder may have changed. It then picks a branch by the fare option's code to set the
 * texts and banner and to build FareFeature rows through createFeature, and inflates one row view
 * per feature into the features container. Baggage values come from the option's fare rules and
 * the price from its first fare entry, while updateUpgradeText may relabel the upgrade prompt from
 * the selected flight's fare code. Finally it may append a login hint for campaign fares and wires
 * both buttons to BottomSheetShowListener.
 */
package com.jalmevel.corendonairlines.ui.cells.fare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.fare.FareFeature;
import com.jalmevel.corendonairlines.model.flight.AirFareRule;
import com.jalmevel.corendonairlines.model.flight.Fare;
import com.jalmevel.corendonairlines.model.flight.FlightInfo;

import utils.DimensionUtils;

import listeners.BottomSheetShowListener;
import fareitems.FareDetailRowItem;

import java.util.ArrayList;
import java.util.List;

import app.views.VoucherRowView;

import adapter.BaseViewHolder;
import adapter.AdapterItem;

import utils.DialogUtils;

/**
 * Holds the views of one fare card; every step of bindView reads these fields, so
 * FareSelectedCell$ViewHolder_ViewBinding must have filled them before any bind.
 */
public class FareSelectedCell$ViewHolder extends BaseViewHolder {

    /**
     * Chooses this fare: it gets a BottomSheetShowListener with mode 0 unless the first fare's
     * price is zero, in which case it is relabelled as sold out and gets no listener.
     */
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.slogan)
    TextView slogan;
    @BindView(R.id.price)
    TextView price;
    /**
     * Only the PRO branch makes this visible; bindView hides it first on every bind.
     */
    @BindView(R.id.star)
    ImageView star;
    /**
     * Rebuilt on every bind: it is cleared, then gets one row per feature, and possibly a login
     * hint at the end.
     */
    @BindView(R.id.features)
    LinearLayout llFeatures;
    /**
     * bindView only hides this container; none of its branches shows it.
     */
    @BindView(R.id.ll_warning)
    LinearLayout llWarning;
    @BindView(R.id.upgradeButton)
    Button upgradeButton;
    @BindView(R.id.upgradeText)
    TextView upgradeText;
    @BindView(R.id.banner)
    ImageView banner;
    /**
     * Only the PREMIUM branch makes this visible; bindView hides it first on every bind.
     */
    @BindView(R.id.doubleSeat)
    TextView doubleSeat;

    /**
     * Index into fareOption.fare of the entry whose price is shown and checked for zero.
     */
    public static final int DEFAULT_INDEX = 0;

    public FareSelectedCell$ViewHolder(View view) {
        super(view);
    }

    /**
     * Builds a plain FareFeature for one card row. icon is a drawable id found by name through
     * DimensionUtils.getDrawableId, an empty subtitle makes the row hide its subtitle, and value
     * is the right-hand text, such as "1x3 kg", "-" or a localized word like Extra.
     */
    public static FareFeature createFeature(int icon, String title, String subtitle, String value) {
        FareFeature feature = new FareFeature();
        feature.icon = icon;
        feature.title = title;
        feature.subtitle = subtitle;
        feature.value = value;
        return feature;
    }

    @Override
    public final void bindView(AdapterItem adapterItem, List list) {
        FareDetailRowItem fareItem = (FareDetailRowItem) adapterItem;
        List<FareFeature> fareFeatures = new ArrayList<>();
        // The context of the name view supplies every string and drawable lookup in this bind.
        Context context = this.name.getContext();
        // Reset on each bind because holders are reused: a holder last bound to a PRO fare would
        // otherwise keep its star, and a PREMIUM one its double-seat label.
        this.star.setVisibility(View.GONE);
        this.doubleSeat.setVisibility(View.GONE);
        this.llWarning.setVisibility(View.GONE);
        this.name.setText(fareItem.fareOption.airFareName);
        // Visibility is set from hideUpgrade first, but the PRO and PREMIUM branches below hide
        // the button again regardless of this flag.
        if (fareItem.hideUpgrade) {
            this.upgradeButton.setVisibility(View.GONE);
        } else {
            this.upgradeButton.setVisibility(View.VISIBLE);
        }
        ArrayList<AirFareRule> fareRules = fareItem.fareOption.airFareRules;
        // Default to "" so that a fare with no matching rule shows an empty value in its baggage
        // rows instead of failing.
        String cabinBaggageInfo = "";
        String checkedBaggageInfo = "";

        if (fareRules != null) {
            // iconCode is compared case-insensitively; if two rules carry the same code, the later
            // one wins, because each match overwrites the value.
            for (AirFareRule rule : fareRules) {
                if (rule.iconCode.equalsIgnoreCase("cabin_baggage")) {
                    cabinBaggageInfo = rule.ruleRaw();
                } else if (rule.iconCode.equalsIgnoreCase("check-in-baggage")) {
                    checkedBaggageInfo = rule.ruleRaw();
                }
            }
        }

        // The branch is chosen by airFareCode, ignoring case, so "pro" and "PRO" both land here;
        // any code not matched below, "ECO" included, falls through to the final else branch.
        if (fareItem.fareOption.airFareCode.equalsIgnoreCase("PRO")) {
            this.upgradeButton.setVisibility(View.GONE);
            this.upgradeText.setText(context.getString(R.string.Congratulations_A_PROMO_ticket));
            this.subtitle.setText(context.getString(R.string.for_light_travellers));
            this.slogan.setText(context.getString(R.string.ONLY_ONLINE));
            this.slogan.setBackgroundResource(R.drawable.shape_pro_background);
            this.star.setVisibility(View.VISIBLE);
            // The banner drawable is looked up by name at run time, one name per branch.
            this.banner.setImageResource(DimensionUtils.getDrawableId(context, "fare_banner_pro"));
            
            // PRO rows use fixed values only: the baggage info read from the fare rules is not
            // shown on this card.
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_hand_baggage"), context.getString(R.string.Personal_equipment), context.getString(R.string.Personal_equipment_description), "1x3 kg"));
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_baggage"), context.getString(R.string.Baggage), context.getString(R.string.Baggage_description), "-"));
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_seat_mini"), context.getString(R.string.Seat_selection), "", context.getString(R.string.Extra)));
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_meal"), context.getString(R.string.In_flight_meal_snacks), context.getString(R.string.In_flight_meal_snacks_description), "-"));
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_booking_change_mini"), context.getString(R.string.Change_Refund), "", context.getString(R.string.Unavailable)));
            
        } else if (fareItem.fareOption.airFareCode.equalsIgnoreCase("FLEX")) {
            this.upgradeText.setText(context.getString(R.string.Upgrade_to_Premium_Description));
            this.upgradeButton.setText(context.getString(R.string.Upgrade_to_Premium));
            this.subtitle.setText(context.getString(R.string.for_leisure_travellers));
            this.slogan.setText(context.getString(R.string.MOST_POPULAR));
            this.slogan.setBackgroundResource(R.drawable.shape_flex_background);
            this.banner.setImageResource(DimensionUtils.getDrawableId(context, "fare_banner_flex"));
            
            // When a flight is selected, updateUpgradeText overrides the upgrade texts set just
            // above. For example, a FLEX card whose selected flight has code FLEXPLUS ends up
            // showing Upgrade to FlexPlus.
            FlightInfo flightInfo = fareItem.selectedFlight;
            if (flightInfo != null) {
                this.updateUpgradeText(flightInfo);
            }
            
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_hand_baggage"), context.getString(R.string.Personal_equipment), context.getString(R.string.Personal_equipment_description), "1x3 kg"));
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_cabin_baggage"), context.getString(R.string.Cabin_baggage), context.getString(R.string.Cabin_baggage_description), cabinBaggageInfo));
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_baggage"), context.getString(R.string.Baggage), "", checkedBaggageInfo));
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_seat_mini"), context.getString(R.string.Seat_selection), "", context.getString(R.string.Standard)));
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_booking_change_mini"), context.getString(R.string.Change_Refund), "", context.getString(R.string.Limited)));
            // The online check-in row takes both its subtitle and its value (Available or
            // Unavailable) from onlineCheckInAvailable; the same row appears in every branch
            // except PRO.
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_check_in"), context.getString(R.string.Online_check_in), fareItem.onlineCheckInAvailable ? context.getString(R.string.Online_checkin_option_is_available_at_your_departure_airport_and_is_free_for_all_ticket_types) : context.getString(R.string.There_is_no_online_checkin_option_available_at_your_departure_airport), context.getString(fareItem.onlineCheckInAvailable ? R.string.Available : R.string.Unavailable)));
            // The airport check-in subtitle appears only when online check-in is unavailable; in
            // this branch the value is Free either way.
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_airport"), context.getString(R.string.Airport_check_in), !fareItem.onlineCheckInAvailable ? context.getString(R.string.Airport_check_in_description) : "", context.getString(R.string.Free)));
        } else if (fareItem.fareOption.airFareCode.equalsIgnoreCase("FLEXPLUS")) {
            this.upgradeText.setText(context.getString(R.string.Upgrade_to_Premium_Description));
            this.upgradeButton.setText(context.getString(R.string.Upgrade_to_Premium));
            this.subtitle.setText(context.getString(R.string.for_leisure_travellers));
            this.slogan.setText(context.getString(R.string.MOST_POPULAR));
            this.slogan.setBackgroundResource(R.drawable.shape_flex_background);
            // FLEXPLUS shares FLEX's texts, slogan and background, and differs only in its banner
            // and its extra meal and priority rows.
            this.banner.setImageResource(DimensionUtils.getDrawableId(context, "fare_banner_flexplus"));
            
            FlightInfo flightInfo2 = fareItem.selectedFlight;
            if (flightInfo2 != null) {
                this.updateUpgradeText(flightInfo2);
            }
            
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_hand_baggage"), context.getString(R.string.Personal_equipment), context.getString(R.string.Personal_equipment_description), "1x3 kg"));
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_cabin_baggage"), context.getString(R.string.Cabin_baggage), context.getString(R.string.Cabin_baggage_description), cabinBaggageInfo));
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_baggage"), context.getString(R.string.Baggage), "", checkedBaggageInfo));
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_seat_mini"), context.getString(R.string.Seat_selection), "", context.getString(R.string.Standard)));
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_meal"), context.getString(R.string.In_flight_meal_snacks), context.getString(R.string.In_flight_meal_snacks_description), context.getString(R.string.Extra)));
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_booking_change_mini"), context.getString(R.string.Change_Refund), "", context.getString(R.string.Limited)));
            // Priority check-in is Extra when online check-in is available; otherwise it is
            // Unavailable and carries the not-available subtitle.
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_star"), context.getString(R.string.Priority_check_in_boarding), fareItem.onlineCheckInAvailable ? "" : context.getString(R.string.This_service_is_not_available_at_your_departure_airport), fareItem.onlineCheckInAvailable ? context.getString(R.string.Extra) : context.getString(R.string.Unavailable)));
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_check_in"), context.getString(R.string.Online_check_in), fareItem.onlineCheckInAvailable ? context.getString(R.string.Online_checkin_option_is_available_at_your_departure_airport_and_is_free_for_all_ticket_types) : context.getString(R.string.There_is_no_online_checkin_option_available_at_your_departure_airport), context.getString(fareItem.onlineCheckInAvailable ? R.string.Available : R.string.Unavailable)));
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_airport"), context.getString(R.string.Airport_check_in), !fareItem.onlineCheckInAvailable ? context.getString(R.string.Airport_check_in_description) : "", context.getString(R.string.Free)));
        } else if (fareItem.fareOption.airFareCode.equalsIgnoreCase("PREMIUM")) {
            // PREMIUM hides the upgrade button even when hideUpgrade is false, and it is the only
            // branch that shows the double-seat label.
            this.upgradeButton.setVisibility(View.GONE);
            this.upgradeText.setText(context.getString(R.string.Double_your_joy_of_travel));
            this.doubleSeat.setVisibility(View.VISIBLE);
            this.subtitle.setText(context.getString(R.string.for_ultimate_travellers));
            this.slogan.setText(context.getString(R.string.ALL_INCLUSIVE));
            this.slogan.setBackgroundResource(R.drawable.shape_premium_background);
            this.banner.setImageResource(DimensionUtils.getDrawableId(context, "fare_banner_premium"));
            
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_hand_baggage"), context.getString(R.string.Personal_equipment), context.getString(R.string.Personal_equipment_description), "1x3 kg"));
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_cabin_baggage"), context.getString(R.string.Cabin_baggage), context.getString(R.string.Cabin_baggage_description), cabinBaggageInfo));
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_baggage"), context.getString(R.string.Baggage), "", checkedBaggageInfo));
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_seat_mini"), context.getString(R.string.Seat_selection), context.getString(R.string.Any_seat_except_First_Row), context.getString(R.string.Free)));
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_meal"), context.getString(R.string.In_flight_meal_snacks), context.getString(R.string.In_flight_meal_snacks_description), context.getString(R.string.Included)));
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_booking_change_mini"), context.getString(R.string.Change_Refund), "", context.getString(R.string.Flexible)));
            // Unlike FLEXPLUS, PREMIUM marks priority check-in as Free when it is available.
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_star"), context.getString(R.string.Priority_check_in_boarding), fareItem.onlineCheckInAvailable ? "" : context.getString(R.string.This_service_is_not_available_at_your_departure_airport), context.getString(fareItem.onlineCheckInAvailable ? R.string.Free : R.string.Unavailable)));
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_check_in"), context.getString(R.string.Online_check_in), fareItem.onlineCheckInAvailable ? context.getString(R.string.Online_checkin_option_is_available_at_your_departure_airport_and_is_free_for_all_ticket_types) : context.getString(R.string.There_is_no_online_checkin_option_available_at_your_departure_airport), context.getString(fareItem.onlineCheckInAvailable ? R.string.Available : R.string.Unavailable)));
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_airport"), context.getString(R.string.Airport_check_in), !fareItem.onlineCheckInAvailable ? context.getString(R.string.Airport_check_in_description) : "", context.getString(R.string.Free)));
        } else if (fareItem.fareOption.airFareCode.equalsIgnoreCase("ECOPLUS")) {
            this.upgradeText.setText(context.getString(R.string.Upgrade_to_Flex_Description));
            this.upgradeButton.setText(context.getString(R.string.Upgrade_to_Flex));
            this.subtitle.setText(context.getString(R.string.for_optimum_comfort));
            this.slogan.setText(context.getString(R.string.MOST_AFFORDABLE));
            this.slogan.setBackgroundResource(R.drawable.shape_ecoplus_background);
            this.banner.setImageResource(DimensionUtils.getDrawableId(context, "fare_banner_ecoplus"));
            
            FlightInfo flightInfo3 = fareItem.selectedFlight;
            if (flightInfo3 != null) {
                this.updateUpgradeText(flightInfo3);
            }
            
            // ECOPLUS and the fallback branch list "0 kg" of personal equipment, whereas the other
            // fares list "1x3 kg".
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_hand_baggage"), context.getString(R.string.Personal_equipment), context.getString(R.string.Personal_equipment_description), "0 kg"));
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_cabin_baggage"), context.getString(R.string.Cabin_baggage), context.getString(R.string.Cabin_baggage_description), cabinBaggageInfo));
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_baggage"), context.getString(R.string.Baggage), "", checkedBaggageInfo));
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_seat_mini"), context.getString(R.string.Seat_selection), "", context.getString(R.string.Extra)));
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_meal"), context.getString(R.string.In_flight_meal_snacks), context.getString(R.string.In_flight_meal_snacks_description), context.getString(R.string.Extra)));
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_booking_change_mini"), context.getString(R.string.Change_Refund), "", "-"));
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_star"), context.getString(R.string.Priority_check_in_boarding), !fareItem.onlineCheckInAvailable ? context.getString(R.string.This_service_is_not_available_at_your_departure_airport) : "", fareItem.onlineCheckInAvailable ? context.getString(R.string.Extra) : context.getString(R.string.Unavailable)));
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_check_in"), context.getString(R.string.Online_check_in), fareItem.onlineCheckInAvailable ? context.getString(R.string.Online_checkin_option_is_available_at_your_departure_airport_and_is_free_for_all_ticket_types) : context.getString(R.string.There_is_no_online_checkin_option_available_at_your_departure_airport), context.getString(fareItem.onlineCheckInAvailable ? R.string.Available : R.string.Unavailable)));
            // When online check-in is available, airport check-in is Chargeable and carries the
            // fee notice; when it is not, airport check-in is Free and carries the plain
            // description.
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_airport"), context.getString(R.string.Airport_check_in), fareItem.onlineCheckInAvailable ? context.getString(R.string.If_you_dont_checkin_online_a_10_fee_will_be_charged_while_checking_in_at_the_airport) : context.getString(R.string.Airport_check_in_description), context.getString(fareItem.onlineCheckInAvailable ? R.string.Chargeable : R.string.Free)));
        } else {
            // Fallback for any other fare code: it shows the eco banner, the cheapest-fare slogan
            // and the upgrade-to-Flex prompt.
            this.upgradeText.setText(context.getString(R.string.Upgrade_to_Flex_Description));
            this.upgradeButton.setText(context.getString(R.string.Upgrade_to_Flex));
            this.subtitle.setText(context.getString(R.string.for_light_travellers));
            this.slogan.setText(context.getString(R.string.CHEAPEST_FARE));
            this.slogan.setBackgroundResource(R.drawable.shape_eco_background);
            this.banner.setImageResource(DimensionUtils.getDrawableId(context, "fare_banner_eco"));
            
            FlightInfo flightInfo4 = fareItem.selectedFlight;
            if (flightInfo4 != null) {
                this.updateUpgradeText(flightInfo4);
            }
            
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_hand_baggage"), context.getString(R.string.Personal_equipment), context.getString(R.string.Personal_equipment_description), "0 kg"));
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_cabin_baggage"), context.getString(R.string.Cabin_baggage), context.getString(R.string.Cabin_baggage_description), cabinBaggageInfo));
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_baggage"), context.getString(R.string.Baggage), "", checkedBaggageInfo));
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_booking_change_mini"), context.getString(R.string.Change_Refund), "", "-"));
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_check_in"), context.getString(R.string.Online_check_in), fareItem.onlineCheckInAvailable ? context.getString(R.string.Online_checkin_option_is_available_at_your_departure_airport_and_is_free_for_all_ticket_types) : context.getString(R.string.There_is_no_online_checkin_option_available_at_your_departure_airport), context.getString(fareItem.onlineCheckInAvailable ? R.string.Available : R.string.Unavailable)));
            fareFeatures.add(createFeature(DimensionUtils.getDrawableId(context, "ic_airport"), context.getString(R.string.Airport_check_in), fareItem.onlineCheckInAvailable ? context.getString(R.string.If_you_dont_checkin_online_a_10_fee_will_be_charged_while_checking_in_at_the_airport) : context.getString(R.string.Airport_check_in_description), context.getString(fareItem.onlineCheckInAvailable ? R.string.Chargeable : R.string.Free)));
        }
        
        // Reads the first fare entry, so fareOption.fare must hold at least one entry for the card
        // to bind.
        Fare selectedFareObj = fareItem.fareOption.fare.get(DEFAULT_INDEX);
        // The price text combines the item's currency with the raw price through
        // DialogUtils.formatPrice.
        this.price.setText(DialogUtils.formatPrice(fareItem.currency, selectedFareObj.price));
        
        // Cleared first so that rebinding a reused holder does not stack new rows under the old
        // ones.
        this.llFeatures.removeAllViews();
        for (int i = 0; i < fareFeatures.size(); i++) {
            FareFeature fareFeature = fareFeatures.get(i);
            // Each row is a new VoucherRowView; the feature layout is inflated into it with
            // attachToRoot true, and its child views are then looked up and stored in its fields.
            VoucherRowView child = new VoucherRowView(context);
            LayoutInflater.from(context).inflate(R.layout.view_fare_feature, child, true);
            child.icon = child.findViewById(R.id.icon);
            child.title = child.findViewById(R.id.title);
            child.subtitle = child.findViewById(R.id.subtitle);
            child.detail = child.findViewById(R.id.value);
            child.separator = child.findViewById(R.id.line);
            
            // Marks the final row; for the five PRO features, this is only true at i == 4.
            boolean isLast = (i == fareFeatures.size() - 1);
            
            child.title.setText(fareFeature.title);
            child.subtitle.setText(fareFeature.subtitle);
            child.detail.setText(fareFeature.value);
            child.icon.setImageResource(fareFeature.icon);
            
            // Rows are created fresh on each bind, so a subtitle only needs hiding when it is
            // empty, never showing again.
            if (fareFeature.subtitle.isEmpty()) {
                child.subtitle.setVisibility(View.GONE);
            }
            
            if (isLast) {
                // INVISIBLE, not GONE, keeps the separator's space, so the last row stays the same
                // height as the others.
                child.separator.setVisibility(View.INVISIBLE);
            }
            
            this.llFeatures.addView(child);
        }

        // Without a signed-in user, show a login hint for fares covered by the campaign flags
        if (App.getInstance().user == null && fareItem.campaignFlags != null) {
            boolean shouldShowLogin = false;
            // With checkCampaign set, the hint needs campaignActive; with checkCampaign false, it
            // is shown whether or not a campaign is active.
            if (fareItem.campaignFlags.get("checkCampaign")) {
                if (fareItem.campaignActive) {
                    shouldShowLogin = true;
                }
            } else {
                shouldShowLogin = true;
            }
            
            if (shouldShowLogin) {
                // The fare code is matched against the flag of the same name, except that code
                // "eko" reads flag "eco". For example, code "ECOPLUS" with flag ecoplus set to
                // true gives a match.
                boolean isMatch = (fareItem.fareOption.airFareCode.equalsIgnoreCase("pro") && fareItem.campaignFlags.get("pro")) ||
                                  (fareItem.fareOption.airFareCode.equalsIgnoreCase("eko") && fareItem.campaignFlags.get("eco")) ||
                                  (fareItem.fareOption.airFareCode.equalsIgnoreCase("ecoplus") && fareItem.campaignFlags.get("ecoplus")) ||
                                  (fareItem.fareOption.airFareCode.equalsIgnoreCase("flex") && fareItem.campaignFlags.get("flex")) ||
                                  (fareItem.fareOption.airFareCode.equalsIgnoreCase("flexplus") && fareItem.campaignFlags.get("flexplus")) ||
                                  (fareItem.fareOption.airFareCode.equalsIgnoreCase("premium") && fareItem.campaignFlags.get("premium"));
                                  
                if (isMatch) {
                    // Inflated with no parent and added after the feature rows, so it sits at the
                    // bottom of the card; the next bind removes it together with those rows.
                    View loginView = View.inflate(context, R.layout.view_login_info_for_promo, null);
                    this.llFeatures.addView(loginView);
                }
            }
        }

        // A price of exactly zero marks the fare as sold out: the button is relabelled and dimmed,
        // and no click listener is set in this branch.
        // One left from an earlier bind is cleared, so a recycled button does nothing.
        if (selectedFareObj.price == 0.0f) {
            this.submit.setText(context.getString(R.string.Sold_out));
            this.submit.setAlpha(0.5f);
            this.submit.setOnClickListener(null);
        } else {
            // Mode 0 is used for choosing the fare, while the upgrade button below uses mode 1.
            this.submit.setOnClickListener(new BottomSheetShowListener(context, fareItem, 0));
        }
        
        // This only hides the price; it never makes the price visible again.
        if (fareItem.hidePrice) {
            this.price.setVisibility(View.GONE);
        }
        
        // The listener is set even when the upgrade button is hidden, so it takes effect if a
        // later bind shows the button.
        this.upgradeButton.setOnClickListener(new BottomSheetShowListener(context, fareItem, 1));
    }

    @Override
    public final void unbindView(AdapterItem item) {
        FareDetailRowItem fareItem = (FareDetailRowItem) item;
    }

    /**
     * Called from bindView only for the FLEX, FLEXPLUS, ECOPLUS and fallback cards, and only when
     * a flight is selected. It relabels the prompt and the button from the flight's fare code,
     * ignoring case; for "ECO" or any unmatched code, the texts set by the branch stay as they
     * are. For example, code "premium" gives Upgrade to Premium.
     */
    public final void updateUpgradeText(FlightInfo flightInfo) {
        Context context = this.upgradeText.getContext();
        if (flightInfo.airFareCode.equalsIgnoreCase("ECO")) {
            // ECO keeps the upgrade text already set
        } else if (flightInfo.airFareCode.equalsIgnoreCase("ECOPLUS")) {
            this.upgradeText.setText(context.getString(R.string.Upgrade_to_EcoPlus_Description));
            this.upgradeButton.setText(context.getString(R.string.Upgrade_to_EcoPlus));
        } else if (flightInfo.airFareCode.equalsIgnoreCase("FLEX")) {
            this.upgradeText.setText(context.getString(R.string.Upgrade_to_Flex_Description));
            this.upgradeButton.setText(context.getString(R.string.Upgrade_to_Flex));
        } else if (flightInfo.airFareCode.equalsIgnoreCase("FLEXPLUS")) {
            this.upgradeText.setText(context.getString(R.string.Upgrade_to_FlexPlus_Description));
            this.upgradeButton.setText(context.getString(R.string.Upgrade_to_FlexPlus));
        } else if (flightInfo.airFareCode.equalsIgnoreCase("PREMIUM")) {
            this.upgradeText.setText(context.getString(R.string.Upgrade_to_Premium_Description));
            this.upgradeButton.setText(context.getString(R.string.Upgrade_to_Premium));
        }
    }
}
