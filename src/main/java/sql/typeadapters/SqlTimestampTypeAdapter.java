/*
 * Gson adapter for java.sql.Timestamp that defers to an adapter for java.util.Date. Reading turns
 * the parsed Date into a Timestamp at the same millisecond. Writing passes the Timestamp straight
 * to the delegate, because a Timestamp is a Date.
 */
package sql.typeadapters;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;
import com.google.gson.TypeAdapter;
import factory.IndexedTypeAdapterFactory;

public final class SqlTimestampTypeAdapter extends TypeAdapter<Timestamp> {
    public static final IndexedTypeAdapterFactory FACTORY = new IndexedTypeAdapterFactory(5);

    public final TypeAdapter<Date> delegate;

    public SqlTimestampTypeAdapter(TypeAdapter<Date> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Timestamp read(JsonReader in) throws IOException {
        Date date = delegate.read(in);
        // A null from the delegate stays null and is not converted.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(JsonWriter out, Timestamp value) throws IOException {
        delegate.write(out, value);
    }
}
