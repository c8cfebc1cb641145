/*
 * Gson adapter that reads and writes java.sql.Time as 12-hour text in the pattern hh:mm:ss a, for
 * example 02:30:15 PM. JSON null maps to Java null in both directions. Parse and format share one
 * SimpleDateFormat, so both run under the adapter's lock.
 */
package sql.typeadapters;

import util.CurrencyPrefixFormatter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import factory.IndexedTypeAdapterFactory;

public final class SqlTimeTypeAdapter extends TypeAdapter<java.sql.Time> {
    public static final IndexedTypeAdapterFactory FACTORY = new IndexedTypeAdapterFactory(4);
    /**
     * The AM/PM marker follows the default locale, so text written under one locale may fail to
     * parse under another.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm:ss a");

   public SqlTimeTypeAdapter() {
    }

    @Override public java.sql.Time read(JsonReader in) throws IOException {
        // 9 is the null token
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String s = in.nextString();
        try {
            synchronized (this) {
                // The pattern has no date fields, so the parsed time falls on 1 January 1970 in
                // the default time zone, and those milliseconds become the Time.
                long millis = dateFormat.parse(s).getTime();
                return new java.sql.Time(millis);
            }
        } catch (ParseException e) {
            throw new JsonSyntaxException(CurrencyPrefixFormatter.concat("Failed parsing '", s, "' as SQL Time; at path ").append(in.getPath()).toString(), e);
        }
    }

    @Override public void write(JsonWriter out, java.sql.Time value) throws IOException {
        if(value==null) out.nullValue();
        else  {
            synchronized (this) {
                String timeFormatAsString = dateFormat.format(value);
                out.value(timeFormatAsString);
            }
        }
    }
}
