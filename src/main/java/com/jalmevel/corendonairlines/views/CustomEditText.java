/*
 * Labeled text field built as a compound view: it inflates a layout with an EditText, a title and
 * an initially hidden error text. It then configures them from styled attributes, read by index
 * from ThemeAttrIds.attrIds. These attributes fix the title, hint, validation type, required flag,
 * description, error message, length filter and input type, all final after construction. Edits
 * pass through a TextChangeWatcher built with this view. Both setListener overloads write the same
 * listener field, so the later call wins.
 */
package com.jalmevel.corendonairlines.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.enums.CustomInputType;

import app.search.ThemeAttrIds;

import app.widget.TextChangeWatcher;

import app.views.Updatable;

public class CustomEditText extends LinearLayout {
    public final EditText inputField;
    public boolean focusedOnce;
    public final TextView titleText;
    public final TextView errorText;
    public Updatable listener;
    public final int inputType;
    /**
     * Stays empty unless the input type is TEXT_CAP_CHARACTERS or PNR, each of which sets an
     * uppercase-only pattern below.
     */
    public String validationPattern;

    public final int validationType;
    public final boolean required;
    public boolean textChanged;
    public final String description;
    public final String errorMessage;
    /** Set by its TextChangeWatcher while it rewrites the text itself. */
    public boolean isUpdating;

    public CustomEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.validationPattern = "";
        this.focusedOnce = false;
        View view = ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.custom_edittext, this, true);
        this.inputField = view.findViewById(R.id.input);
        this.titleText = view.findViewById(R.id.title);
        this.errorText = view.findViewById(R.id.error);
        // The error text starts hidden; its message is filled in further down, but it stays out of
        // view until something else makes it visible.
        this.errorText.setVisibility(8);
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, ThemeAttrIds.attrIds);
        String title = typedArray.getString(9);
        this.titleText.setText(title);
        // A missing or empty title hides the title view instead of leaving a blank row.
        if (title == null || title.isEmpty()) this.titleText.setVisibility(8);

        String hint = typedArray.getString(3);
        // Without a hint attribute, any hint the layout itself defines is left in place.
        if (hint != null) this.inputField.setHint(hint);

        typedArray.getBoolean(0, false);

        this.validationType = typedArray.getInt(6, 0);
        this.required = typedArray.getBoolean(7, false);
        this.description = typedArray.getString(8);

        this.errorMessage = typedArray.getString(10);
        this.errorText.setText(errorMessage);

        int maxLength = typedArray.getInt(5, 0);
        this.inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        // Defaults to 1 when the attribute is absent. The switch below maps this number through
        // CustomInputType.fromValue, and any case it does not list gets plain text without
        // suggestions.
        this.inputType = typedArray.getInt(4, 1);
        int inputType;

        switch (CustomInputType.fromValue(this.inputType)) {
            default:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
                break;

            case EMAIL:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                break;

            case TEXT_PASSWORD:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                break;

            case NUMBER:
                inputType = InputType.TYPE_CLASS_NUMBER;
                break;

            case TEXT_CAP_CHARACTERS:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
                // Accepts only capital letters and whitespace, so "JOHN SMITH" matches while
                // "John" or "J0HN" do not. The AllCaps filter upper-cases typed letters to fit the
                // pattern.
                validationPattern = "^[A-Z\\s]*$";
                inputField.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
                break;

            case PNR:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
                // Accepts capital letters and digits with no spaces, so "AB12CD" matches and "AB
                // 12" does not.
                validationPattern = "^[A-Z0-9]*$";
                inputField.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
                break;
        }

        inputField.setInputType(inputType);

        inputField.addTextChangedListener(new TextChangeWatcher(5, this));

        // Every attribute is read before the TypedArray is recycled, because it must not be read
        // after recycling.
        typedArray.recycle();
    }

    public String getText() {
        return this.inputField.getText().toString();
    }

    public void setImeOptions(int imeOptions) {
        this.inputField.setImeOptions(imeOptions);
    }

    public void setListener(Updatable updatable) {
        this.listener = updatable;
    }

    /** A listener that is handed the field's text after each change. */
    public interface TextListener {
        void onTextUpdated(String text);
    }

    /** Same as setListener(Updatable), for a listener that wants the current text. */
    public void setListener(TextListener textListener) {
        // The lambda calls getText() when the update fires, so the listener receives the text at
        // that moment rather than at registration. It also replaces any Updatable set earlier.
        this.listener = () -> textListener.onTextUpdated(getText());
    }

    public void setText(String str) {
        this.inputField.setText(str);
    }
}
