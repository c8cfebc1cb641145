/*
 * Handles taps for several cell types through one listener class, choosing the action by kind: 0
 * for a banner in BannerAdapter, 1 for a check-in form row, any other value for toggling a
 * passenger cell. The target field holds the owning adapter or cell and item holds the data, each
 * cast to the type its branch expects, so the kind given to the constructor must match the objects
 * passed with it. Banner taps open a detail screen or a link and log analytics; form-row taps open
 * a picker matching the row's item code.
 */
package app.ui.clicks;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalmevel.corendonairlines.model.banner.Banner;
import com.jalmevel.corendonairlines.model.checkin.CheckInFormRow;
import com.jalmevel.corendonairlines.model.checkin.CheckInWithPnrResponse;
import com.jalmevel.corendonairlines.ui.activities.campaigns.CampaignDetailActivity;
import com.jalmevel.corendonairlines.ui.activities.checkin.CheckInFormActivity;
import com.jalmevel.corendonairlines.ui.activities.checkin.Countries;
import com.jalmevel.corendonairlines.ui.activities.checkin.PossibleValueDialogListener;
import com.jalmevel.corendonairlines.ui.activities.news.NewsDetailActivity;
import com.jalmevel.corendonairlines.ui.cells.checkin.CheckInFormRowCell;
import com.jalmevel.corendonairlines.ui.cells.checkin.CheckInPassengerCell;
import com.jalmevel.corendonairlines.ui.cells.checkin.CheckInPassengerCell$ViewHolder;
import com.jalmevel.corendonairlines.ui.fragments.DatePickerFragment;
import com.useinsider.insider.Insider;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.support.AnalyticsEvents;
import utils.DialogUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PositionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object item;

    /**
     * Position captured at bind time; it is logged as the creative slot for banners and passed to
     * the pickers for form rows.
     */
    public final int position;

    public PositionClickListener(int position, int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                BannerAdapter adapter = (BannerAdapter) target;
                Banner data = (Banner) item;

                for (int i = 0; i < data.bannerDetailLanguages.size(); i++) {
                    // Only the first entry whose language matches the adapter's code, ignoring
                    // case, is handled; if none matches, the tap does nothing.
                    if (data.bannerDetailLanguages.get(i).languageCode.equalsIgnoreCase(adapter.languageCode)) {
                        String url = data.bannerDetailLanguages.get(i).redirectUrl;

                        // Create a pattern to match any number
                        Pattern pattern = Pattern.compile("\\d+");

                        // Create a matcher with the input string
                        Matcher matcher = pattern.matcher(url);

                        // The first run of digits anywhere in the redirect URL is taken as the
                        // target id; e.g. for "app/campaign/42" the matcher finds "42", and since
                        // the URL contains "campaign", CampaignDetailActivity starts with extra id
                        // 42.
                        if (matcher.find()) {
                            // If a match is found, extract the number
                            String numberString = matcher.group();

                            try {
                                // Parse the number string to an integer
                                int number = Integer.parseInt(numberString);

                                // "campaign" is tested before "news", so a URL containing both
                                // opens the campaign; a URL containing neither opens nothing but
                                // is still logged below.
                                if (url.contains("campaign")) {
                                    Intent intent = new Intent(adapter.context, CampaignDetailActivity.class);
                                    intent.putExtra("id", number);
                                    adapter.context.startActivity(intent);
                                } else if (url.contains("news")) {
                                    Intent intent = new Intent(adapter.context, NewsDetailActivity.class);
                                    intent.putExtra("id", number);
                                    adapter.context.startActivity(intent);
                                }

                            } catch (NumberFormatException e) {
                                // Handle the case where the matched string is not a valid number
                                System.out.println("No valid number found in the string.");
                            }
                        } else {
                            // With no digit in the redirect URL, the link built by
                            // url(languageCode) is opened instead of an in-app screen.
                            DialogUtils.openUrl(adapter.context, data.bannerDetailLanguages.get(i).url(adapter.languageCode));
                        }

                        // Reached after every path above, so select_promotion is logged for each
                        // matched banner tap whether or not navigation happened.
                        Bundle bundle = new Bundle();
                        bundle.putString("promotion_id", String.valueOf(data.id));
                        bundle.putString("promotion_name", data.name);
                        bundle.putString("creative_name", data.redirectURL);
                        bundle.putString("creative_slot", String.valueOf(this.position));
                        AnalyticsEvents.app.logEvent("select_promotion", bundle);

                        // The analytics SDK also receives a banner_click event for the same tap.
                        Insider.Instance.tagEvent("banner_click").build();

                        // Returning ends the loop, so a second entry with the same language cannot
                        // navigate or log again.
                        return;
                    }
                }
                break;
            }
            case 1: {
                CheckInFormRowCell cell = (CheckInFormRowCell) target;
                CheckInFormRow data = (CheckInFormRow) item;

                CheckInWithPnrResponse.CheckInApi api = data.api;
                CheckInFormActivity activity = cell.activity;

                // The row's item code picks the picker; codes other than the four checked here
                // leave the tap without effect.
                if (api.FlightApisItemCode.toLowerCase().equalsIgnoreCase("doctype")) {
                    ArrayList<CheckInWithPnrResponse.PossibleValue> items = api.PossibleValues;

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("");
                    // Names are copied in list order, so the index chosen in the dialog matches
                    // the same index in PossibleValues for the listener.
                    String[] docTypes = new String[items.size()];
                    for (int i = 0; i < items.size(); i++) {
                        docTypes[i] = items.get(i).ItemName;
                    }
                    // This branch passes the row position to the dialog listener directly and does
                    // not store it in currentRowIndex.
                    PossibleValueDialogListener dialogListener = new PossibleValueDialogListener(activity, items, position);
                    builder.setItems(docTypes, dialogListener);
                    Dialog docTypesDialog = builder.create();
                    docTypesDialog.show();
                } else if (api.FlightApisItemCode.toLowerCase().equalsIgnoreCase("docexpdate")) {
                    // The date and country branches record the row on the activity before opening
                    // their picker, since neither picker is given the position itself.
                    activity.currentRowIndex = position;
                    activity.hideKeyboard();
                    // The date picker starts at the selected flight's departure time.
                    Date selectedDate = activity.selectedFlight.DepartureTime.toDate();
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    DatePickerFragment dialogFragment = new DatePickerFragment(selectedDate, null, null);
                    // The picker is added as a fragment under the tag DatePickerDialog and becomes
                    // visible when the transaction commits.
                    transaction.add(dialogFragment, "DatePickerDialog");
                    transaction.commit();
                } else if (api.FlightApisItemCode.toLowerCase().equalsIgnoreCase("nat") || api.FlightApisItemCode.toLowerCase().equalsIgnoreCase("issuecountry")) {
                    ArrayList<CheckInWithPnrResponse.PossibleValue> items = api.PossibleValues;
                    String title = api.FlightApisItemName;
                    // Nationality and issuing country share the Countries screen, which gets the
                    // row's display name as title and the possible values as the items extra.
                    activity.currentRowIndex = position;
                    Intent intent = new Intent(activity, Countries.class);
                    intent.putExtra("title", title);
                    intent.putExtra("items", items);
                    activity.startActivity(intent);
                }

                break;
            }
            default:
                // Any kind other than 0 or 1 treats target as the passenger cell and item as its
                // view holder.
                CheckInPassengerCell.toggleChecked((CheckInPassengerCell) target, (CheckInPassengerCell$ViewHolder) item, position);
        }
    }
}
