/*
 * Gives Gson an adapter for one java.sql date, time or timestamp class, chosen by kind. Gson asks
 * each registered factory about every type it meets. A null answer lets the next factory try, so
 * this factory stays silent for every other type.
 */
package factory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.Date;

import sql.typeadapters.SqlDateTypeAdapter;
import sql.typeadapters.SqlTimeTypeAdapter;
import sql.typeadapters.SqlTimestampTypeAdapter;

/**
 * Gson factory for one java.sql type, chosen by kind: 3 java.sql.Date, 4 java.sql.Time,
 * 5 java.sql.Timestamp. It answers only for exactly that class and returns null for any other.
 */
public final class IndexedTypeAdapterFactory implements TypeAdapterFactory {

    public final int kind;

    public IndexedTypeAdapterFactory(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        switch (kind) {
            case 3:
                // Example: a factory of kind 4 asked for java.sql.Date returns null, since only
                // kind 3 answers for that class.
                return rawType == java.sql.Date.class ? (TypeAdapter<T>) new SqlDateTypeAdapter() : null;
            case 4:
                return rawType == java.sql.Time.class ? (TypeAdapter<T>) new SqlTimeTypeAdapter() : null;
            case 5:
                // A Timestamp is written and read in the form of the java.util.Date adapter that
                // this Gson instance uses.
                return rawType == java.sql.Timestamp.class
                        ? (TypeAdapter<T>) new SqlTimestampTypeAdapter(gson.getAdapter(Date.class))
                        : null;
            default:
                // An unknown kind makes the factory answer null for every type.
                return null;
        }
    }
}
