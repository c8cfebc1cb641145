package app.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import base.BaseActivity;
import app.handlers.ValueExtractor;
import app.views.Updatable;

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
			case 0:
				// A SearchView updates its clear and submit buttons through its own watcher; appcompat
				// keeps the fields that watcher reads private, so nothing is done here.
				return;
			case 1:
				return;
			case 2:
				// The country list of the code picker filters itself through the picker library's own
				// watcher; its adapter is internal to that library, so nothing is done here.
				// A leading '+' is ignored when filtering.
				// A query of only spaces still counts as empty and hides the clear button.
				return;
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
						text.inputField.setText(upper);
						text.inputField.setSelection(upper.length());
						text.isUpdating = false;
					}
					// Drop the character just typed if the text no longer matches the pattern.
					if (!upper.matches(text.validationPattern)) {
						int selectionStart = text.inputField.getSelectionStart();
						// Assumes the caret sits just after the typed character: with the caret at
						// 4, index 3 is removed and the caret moves to 3.
						int previous = selectionStart - 1;
						// Skipped inside the nested call made by setText, which runs with
						// isUpdating set; the outer call then does the removal.
						if (previous >= 0 && !text.isUpdating) {
							text.isUpdating = true;
							EditText editText = text.inputField;
							editText.setText(editText.getText().delete(previous, selectionStart));
							text.inputField.setSelection(previous);
							text.isUpdating = false;
						}
					}
				}
				String value = text.inputField.getText().toString();
				if (CustomInputType.fromValue(text.inputType) == CustomInputType.EMAIL) {
					text.textChanged = InsiderHelper.isValidEmail(value);
					text.errorText.setText(text.errorMessage);
					if (text.required && value.isEmpty()) {
						text.errorText.setText(text.description);
					}
				} else if (value.length() < text.validationType) {
					text.errorText.setText(text.errorMessage);
					text.textChanged = false;
					if (text.required && value.isEmpty()) {
						text.errorText.setText(text.description);
					}
				} else {
					text.textChanged = true;
				}
				// 8 is View.GONE and 0 is View.VISIBLE.
				if (text.textChanged) {
					text.inputField.setBackgroundResource(R.drawable.shape_custom_edittext_default_background);
					text.errorText.setVisibility(8);
				} else {
					text.inputField.setBackgroundResource(R.drawable.shape_custom_edittext_error_background);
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
			case 1:
				// A TextInputLayout updates its label, counter and placeholder through its own watcher;
				// Material keeps those members package-private, so nothing is done here.
				return;
			case 2:
				break;
			case 3:
				// The code picker reports validity changes through its own watcher; the listener and the
				// last reported validity are private in the picker library, so nothing is done here.
				// The listener hears only when validity flips, not on every edit.
				return;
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
