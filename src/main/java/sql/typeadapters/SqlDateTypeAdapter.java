/*
 * Gson adapter that reads and writes java.sql.Date as text in the pattern MMM d, yyyy, for example
 * Jan 5, 2020. JSON null maps to Java null in both directions. Parse and format share one
 * SimpleDateFormat, which is not thread-safe, so each call holds the adapter's lock.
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

public final class SqlDateTypeAdapter extends TypeAdapter<java.sql.Date> {
    public static final IndexedTypeAdapterFactory FACTORY = new IndexedTypeAdapterFactory(3);

    /**
     * Built with the default locale, so month names are read and written in that locale's
     * language.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");
    public SqlDateTypeAdapter() {}

    @Override public java.sql.Date read(JsonReader in) throws IOException {
        // 9 is the null token
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String s = in.nextString();
        try {
            synchronized (this) {
                java.util.Date date = dateFormat.parse(s);
                // The pattern has no time fields, so the parsed value is midnight in the default
                // time zone, and only its milliseconds are carried into the result.
                return new java.sql.Date(date.getTime());
            }
        } catch (ParseException e) {
            // The message holds the failing text and the reader's JSON path, for example: Failed
            // parsing 'x' as SQL Date; at path $.date.
            throw new JsonSyntaxException(CurrencyPrefixFormatter.concat("Failed parsing '", s, "' as SQL Date; at path ").append(in.getPath()).toString(), e);
        }
    }

    @Override public void write(JsonWriter out, java.sql.Date value) throws IOException{
        if(value==null) out.nullValue();
        else{
            synchronized (this) {
                String dateFormatAsString = dateFormat.format(value);
                out.value(dateFormatAsString);
            }
        }
    }
}
