package com.jalmevel.corendonairlines.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import items.CurrencyItem;

/**
 * Choosing a currency on the language and currency screen: the choice is stored as CURRENCY and
 * the app's currency follows, also for the app's next start.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageAndCurrencyTest {

    @Test
    public void currencyChangePersistsAndAppFollows() {
        App app = App.getInstance();
        assertEquals("EUR", app.currency.code);
        LanguageAndCurrencyActivity screen = Robolectric.buildActivity(LanguageAndCurrencyActivity.class).setup().get();
        RecyclerView list = screen.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();

        int usd = -1;
        for (int i = 0; i < screen.itemList.getAdapterItemCount(); i++) {
            Object row = screen.itemList.getAdapterItem(i);
            if (row instanceof CurrencyItem && ((CurrencyItem) row).currency.code.equals("USD")) {
                usd = i;
            }
        }
        assertTrue(usd >= 0);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(usd);
        assertNotNull(holder);
        holder.itemView.performClick();
        assertTrue(((CurrencyItem) screen.itemList.getAdapterItem(usd)).selected);

        screen.findViewById(R.id.submit).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("USD", app.currency.code);
        assertEquals("$", app.currency.symbol);
        SharedPreferences prefs = app.getSharedPreferences(app.getString(R.string.preferences_name), 0);
        assertEquals("USD", prefs.getString("CURRENCY", null));

        // the next start reads the stored choice
        app.currency = null;
        app.updateCurrency();
        assertEquals("USD", app.currency.code);
    }
}
