/*
 * Screen for picking the app language and currency from fixed lists shown in one RecyclerView.
 * onCreate reads the current choices from the shared App object, builds a Language header with
 * five language rows, then a Currency header with four currency rows, and flags the rows that
 * match. Tapping a row moves the selection within its own section and updates selectedLanguage or
 * selectedCurrency. Submit writes both back to the App, stores the language in preferences, posts
 * a RestartAppEvent saying whether the language changed, and closes.
 */
package com.jalmevel.corendonairlines.ui.activities;

import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import app.base.BaseActivity2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.Currency;
import com.jalmevel.corendonairlines.model.Language;

import java.util.ArrayList;

import items.CurrencyItem;
import items.HeaderItem;
import items.LanguageItem;

import adapter.ItemAdapter;
import adapter.RowAdapter;

import events.RestartAppEvent;

import org.greenrobot.eventbus.EventBus;

public class LanguageAndCurrencyActivity extends BaseActivity2 {

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    public RowAdapter adapter;
    public final ItemAdapter itemList = new ItemAdapter();
    /**
     * Placeholder values only; onCreate replaces both with the App's current currency and language
     * before any row is built.
     */
    public String selectedCurrency = "EUR";
    public String selectedLanguage = "EN";
    public final ArrayList<Currency> currencies = new ArrayList<>();
    public final ArrayList<Language> languages = new ArrayList<>();
    public static final int defaultType = 0;

    @OnClick(R.id.back) public void closeMe() {
        finish();
    }

    /**
     * The listeners are attached before the list is filled, but the rows are built only after
     * selectedCurrency and selectedLanguage are read from the App, because each row's selected
     * flag is computed from them.
     */
    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.currency_language2);
        ButterKnife.bind(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = RowAdapter.with(itemList);
        recyclerView.setAdapter(adapter);
        // a tapped row becomes the only selected one of its kind
        adapter.itemClickListener = (view, clickedAdapter, item, position) -> {
            if (item instanceof LanguageItem) {
                clearSelection(1);
                ((LanguageItem) item).selected = true;
                selectedLanguage = ((LanguageItem) item).language.code;
            } else if (item instanceof CurrencyItem) {
                clearSelection(2);
                ((CurrencyItem) item).selected = true;
                selectedCurrency = ((CurrencyItem) item).currency.code;
            }
            // Redraws every row so that the old and the new selection both update.
            adapter.notifyDataSetChanged();
        };
        final Button submitButton = findViewById(R.id.submit);
        submitButton.setOnClickListener(view -> {
            // Must be computed before app.language is overwritten on the next lines, or it would
            // always be false. Example: the App is on "EN" and the user picks "DE", so this is
            // true; picking "EN" again makes it false.
            boolean languageChanged = !selectedLanguage.equalsIgnoreCase(BaseActivity.app.language);
            BaseActivity.app.setCurrency(selectedCurrency);
            BaseActivity.app.language = selectedLanguage;
            // Only the language goes to preferences under "LANGUAGE"; the currency is handed to
            // app.setCurrency.
            BaseActivity.app.preferences.edit().putString("LANGUAGE", selectedLanguage).apply();
            // A new language restarts the app so every screen is built in it; otherwise only the
            // menu footer (language - currency) is refreshed.
            EventBus.getDefault().post(new RestartAppEvent(languageChanged));
            finish();
        });
        App app = BaseActivity.app;
        // If the stored code matches none of the rows below, no row starts selected, but submit
        // still writes this code back unchanged.
        selectedCurrency = app.currency.code;
        selectedLanguage = app.language;
        Currency currency0 = new Currency();
        currency0.name = "US Dolar";
        currency0.symbol = "$";
        currency0.showText = "USD ($)";
        currency0.code = "USD";
        currencies.add(currency0);

        Currency currency1 = new Currency();
        currency1.name = "Euro";
        currency1.symbol = "€";
        currency1.showText = "EUR (€)";
        currency1.code = "EUR";
        currencies.add(currency1);

        Currency currency2 = new Currency();
        currency2.name = "Türk Liras\u0131";
        currency2.symbol = "\u20BA";
        currency2.showText = "TRY (\u20BA)";
        currency2.code = "TRY";
        currencies.add(currency2);

        Currency currency3 = new Currency();
        currency3.name = "UK Pound";
        currency3.symbol = "£";
        currency3.showText = "GBP (£)";
        currency3.code = "GBP";
        currencies.add(currency3);

        Language language0 = new Language();
        language0.code = "EN";
        language0.name = "English";
        language0.flag = R.drawable.flag_united_kingdom;
        languages.add(language0);

        Language language1 = new Language();
        language1.code = "DE";
        language1.name = "Deutsch";
        language1.flag = R.drawable.flag_germany;
        languages.add(language1);

        Language language2 = new Language();
        language2.code = "TR";
        language2.name = "T\u00FCrk\u00E7e";
        language2.flag = R.drawable.flag_turkey;
        languages.add(language2);

        Language language3 = new Language();
        language3.code = "NL";
        language3.name = "Nederlands";
        language3.flag = R.drawable.flag_netherlands;
        languages.add(language3);

        Language language4 = new Language();
        language4.code = "PL";
        language4.name = "Polski";
        language4.flag = R.drawable.flag_poland;
        languages.add(language4);

        // Final order: position 0 is the Language header, 1 to 5 are languages, 6 is the Currency
        // header and 7 to 10 are currencies.
        final HeaderItem l = new HeaderItem();
        l.text = getString(R.string.Language);
        itemList.add(l);

        for (Language lan : languages) {
            LanguageItem langItem = new LanguageItem();
            langItem.language = lan;
            // Ignoring case lets a stored "en" still mark the "EN" row.
            langItem.selected = lan.code.equalsIgnoreCase(selectedLanguage);
            itemList.add(langItem);
        }
        final HeaderItem c = new HeaderItem();
        c.text = getString(R.string.Currency);
        itemList.add(c);

        for (Currency currency : currencies) {
            CurrencyItem currencyItem = new CurrencyItem();
            currencyItem.currency = currency;
            currencyItem.selected = currency.code.equalsIgnoreCase(selectedCurrency);
            itemList.add(currencyItem);
        }
    }

    /**
     * Clears the selected flag on LanguageItem rows when type is 1 and on CurrencyItem rows when
     * type is 2; other values clear nothing, and header rows are never touched.
     */
    public final void clearSelection(int type) {
        for (Object o : itemList.getAdapterItems()) {
            if (o instanceof LanguageItem && type == 1) {
                ((LanguageItem) o).selected = false;
            }
            if (o instanceof CurrencyItem && type == 2) {
                ((CurrencyItem) o).selected = false;
            }
        }
    }
}
