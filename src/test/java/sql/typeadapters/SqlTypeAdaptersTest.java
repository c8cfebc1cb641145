/*
 * Checks the Gson adapter factories in SqlTypeFactories. java.sql.Date is written and read as text
 * such as "Feb 5, 2024", a null field stays null, and text that does not parse fails with its JSON
 * path. Timestamp is written exactly as java.util.Date is. The default locale is set to US before
 * each test and restored after, since that date text depends on it.
 */
package sql.typeadapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.sql.Timestamp;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SqlTypeAdaptersTest {

    private Locale saved;

    @Before
    public void english() {
        saved = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @After
    public void restore() {
        Locale.setDefault(saved);
    }

    /**
     * Holds a single java.sql.Date field, so errors report the JSON path $.date.
     */
    static final class Holder {
        java.sql.Date date;
    }

    /**
     * Built anew on each call, with both factories registered.
     */
    private static Gson gson() {
        return new GsonBuilder()
                .registerTypeAdapterFactory(SqlTypeFactories.dateFactory)
                .registerTypeAdapterFactory(SqlTypeFactories.timestampFactory)
                .create();
    }

    @Test
    public void sqlDateRoundTripsInItsFormatAndNullStaysNull() {
        assertTrue(SqlTypeFactories.sqlSupported);
        Gson gson = gson();
        java.sql.Date date = java.sql.Date.valueOf("2024-02-05");
        assertEquals("\"Feb 5, 2024\"", gson.toJson(date, java.sql.Date.class));
        assertEquals(date.toString(), gson.fromJson("\"Feb 5, 2024\"", java.sql.Date.class).toString());
        assertNull(gson.fromJson("{\"date\":null}", Holder.class).date);
        // The factory answers only for its own type.
        assertNull(SqlTypeFactories.dateFactory.create(gson, com.google.gson.reflect.TypeToken.get(java.util.Date.class)));
    }

    @Test
    public void unparsableDateNamesItsPath() {
        try {
            gson().fromJson("{\"date\":\"yesterday\"}", Holder.class);
            fail();
        } catch (JsonSyntaxException e) {
            // The message names the rejected text, the target type and the field's path.
            assertTrue(e.getMessage(), e.getMessage().contains("'yesterday' as SQL Date; at path $.date"));
        }
    }

    @Test
    public void timestampGoesThroughTheDateAdapter() {
        Gson gson = gson();
        Timestamp ts = new Timestamp(1700000000000L);
        String json = gson.toJson(ts, Timestamp.class);
        // Output equal to that of a java.util.Date with the same millis shows that the timestamp
        // factory hands the value to the Date adapter.
        assertEquals(gson.toJson(new java.util.Date(1700000000000L), java.util.Date.class), json);
        Timestamp back = gson.fromJson(json, Timestamp.class);
        // The Date adapter's text form has whole seconds, so the millis survive here.
        assertEquals(ts.getTime(), back.getTime());
    }
}
