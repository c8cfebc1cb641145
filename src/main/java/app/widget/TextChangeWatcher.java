package app.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

import app.base.BaseActivity;
import country.CountryListAdapter;
import app.handlers.ValueExtractor;
import app.views.Updatable;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.enums.CustomInputType;
import com.jalmevel.corendonairlines.ui.activities.searchflight.AirportGroupConsumer;
import com.jalmevel.corendonairlines.ui.activities.searchflight.AirportSearchMapper;
import com.jalmevel.corendonairlines.ui.activities.searchflight.SelectAirport;
import com.jalmevel.corendonairlines.views.CustomEditText;

import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import helpers.InsiderHelper;

// kind selects the type of target that receives the callbacks.
public final class TextChangeWatcher implements TextWatcher {
	/**
	 * Picks the callbacks' target type: 0 SearchView, 1 TextInputLayout, 2 CountryListAdapter, 3
	 * CountryCodePicker, 4 SelectAirport, any other value CustomEditText. The target must match or
	 * the cast fails.
	 */
	public final int kind;
	public final Object target;

	public TextChangeWatcher(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence sequence, int i, int before, int count) {
		switch (kind) {
			case 0: {
				SearchView view = (SearchView) target;
				boolean empty = TextUtils.isEmpty(view.m0 = view.D.getText());
				view.x(!empty);
				// 8 is View.GONE and 0 is View.VISIBLE.
				int visibility = 8;
				if (view.l0_3 && !view.e0 && empty) {
					view.I.setVisibility(8);
					visibility = 0;
				}
				view.K.setVisibility(visibility);
				view.t();
				view.w();
				sequence.toString();
				return;
			}
			case 1:
				return;
			case 2: {
				CountryListAdapter adapter = (CountryListAdapter) target;
				String query = sequence.toString();
				View emptyView = adapter.emptyView;
				emptyView.setVisibility(8);
				// The length check keeps charAt off an empty query; "+44" filters as "44".
				String lower = query.toLowerCase();
				// A leading '+' is ignored when filtering.
				if ((adapter.filteredCountries = adapter.filter(lower.length() > 0 && lower.charAt(0) == '+' ? lower.substring(1) : lower)).size() == 0) {
					emptyView.setVisibility(0);
				}
				adapter.refresh();
				// A query of only spaces still counts as empty and hides the clear button.
				if (sequence.toString().trim().equals("")) {
					adapter.clearButton.setVisibility(8);
					return;
				}
				adapter.clearButton.setVisibility(0);
				return;
			}
			case 3:
				break;
			case 4:
				break;
			default: {
				CustomEditText text = (CustomEditText) target;
				// count > 0 limits this to insertions, so deleting text never rewrites it.
				if ((text.inputType == CustomInputType.TEXT_CAP_CHARACTERS.getValue()
						|| text.inputType == CustomInputType.PNR.getValue()) && sequence.length() > 0 && count > 0) {
					String upper = sequence.toString().toUpperCase();
					if (!upper.equals(sequence.toString())) {
						text.isUpdating = true;
						// setText calls this watcher again, but the new text is already upper
						// case, so the nested call does not rewrite it.
						text.editText.setText(upper);
						text.editText.setSelection(upper.length());
						text.isUpdating = false;
					}
					// Drop the character just typed if the text no longer matches the pattern.
					if (!upper.matches(text.pattern)) {
						int selectionStart = text.editText.getSelectionStart();
						// Assumes the caret sits just after the typed character: with the caret at
						// 4, index 3 is removed and the caret moves to 3.
						int previous = selectionStart - 1;
						// Skipped inside the nested call made by setText, which runs with
						// isUpdating set; the outer call then does the removal.
						if (previous >= 0 && !text.isUpdating) {
							text.isUpdating = true;
							EditText editText = text.editText;
							editText.setText(editText.getText().delete(previous, selectionStart));
							text.editText.setSelection(previous);
							text.isUpdating = false;
						}
					}
				}
				String value = text.editText.getText().toString();
				if (CustomInputType.fromValue(text.inputType) == CustomInputType.EMAIL) {
					text.isValid = InsiderHelper.isValidEmail(value);
					text.errorText.setText(text.errorMessage);
					if (text.isRequired && value.isEmpty()) {
						text.errorText.setText(text.requiredMessage);
					}
				} else if (value.length() < text.minLength) {
					text.errorText.setText(text.errorMessage);
					text.isValid = false;
					if (text.isRequired && value.isEmpty()) {
						text.errorText.setText(text.requiredMessage);
					}
				} else {
					text.isValid = true;
				}
				if (text.isValid) {
					text.editText.setBackgroundResource(R.drawable.shape_custom_edittext_default_background);
					text.errorText.setVisibility(8);
				} else {
					text.editText.setBackgroundResource(R.drawable.shape_custom_edittext_error_background);
					text.errorText.setVisibility(0);
				}
				// Notified after every change, whether or not the value is valid.
				Updatable listener = text.listener;
				if (listener != null) {
					listener.update();
				}
				return;
			}
		}
	}

	@Override
	public void afterTextChanged(Editable editable) {
		switch (kind) {
			case 0:
				break;
			case 1: {
				TextInputLayout layout = (TextInputLayout) target;
				layout.u(!layout.N0, false);
				if (layout.y) {
					layout.n(editable);
				}
				if (layout.G) {
					layout.v(editable);
				}
				return;
			}
			case 2:
				break;
			case 3: {
				CountryCodePicker picker = (CountryCodePicker) target;
				if (picker.K0 != null) {
					boolean valid = picker.d();
					// The listener hears only when validity flips, not on every edit.
					if (valid != picker.D0) {
						picker.D0 = valid;
						picker.K0.b(valid);
					}
				}
				return;
			}
			case 4: {
				SelectAirport airport = (SelectAirport) target;
				if (airport.airports != null) {
					// A blank query brings back the full grouped airport list.
					if (editable.toString().trim().isEmpty()) {
						Map map = airport.airports;
						airport.calendarAdapter.clear();
						if (map != null) {
							map.forEach(new AirportGroupConsumer(airport));
						}
					} else {
						String query = editable.toString();
						App app = BaseActivity.app;
						// Lowercased with the app language's locale, "ams" becomes "(?i).*ams.*".
						String regex = "(?i).*" + query.toLowerCase(Locale.forLanguageTag(app.language.toLowerCase())) + ".*";
						airport.calendarAdapter.clear();
						Locale locale = Locale.forLanguageTag(app.language.toLowerCase());
						Map map = (Map) airport.airports.entrySet().stream()
								.collect(Collectors.toMap(new ValueExtractor(6),
								new AirportSearchMapper(regex, locale)));
						airport.calendarAdapter.clear();
						if (map != null) {
							map.forEach(new AirportGroupConsumer(airport));
						}
					}
				}
				return;
			}
			default:
				return;
		}
	}
}
