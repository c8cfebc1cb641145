/*
 * Checks once, when the class loads, whether java.sql.Date can be loaded, and records the answer
 * in sqlSupported. If it can, the three factory fields point to the factories of the Date, Time
 * and Timestamp adapters. If not, the fields stay null, so callers must check for null before
 * using them.
 */
package sql.typeadapters;

import factory.IndexedTypeAdapterFactory;

/**
 * Type adapter factories for {@code java.sql} types.
 */
public abstract class SqlTypeFactories {

    public static final boolean sqlSupported;

    static {
        boolean performGuavaSimpleServiceLoad = true;
        try {
            Class.forName("java.sql.Date");
        } catch (ClassNotFoundException e) {
            performGuavaSimpleServiceLoad = false;
        }
        sqlSupported = performGuavaSimpleServiceLoad;
    }

    public static IndexedTypeAdapterFactory dateFactory = null;
    public static IndexedTypeAdapterFactory timeFactory = null;
    public static IndexedTypeAdapterFactory timestampFactory = null;

    static {
        // Static blocks run in source order, so sqlSupported is already set when this block runs.
        if (sqlSupported) {
            dateFactory = SqlDateTypeAdapter.FACTORY;
            timeFactory = SqlTimeTypeAdapter.FACTORY;
            timestampFactory = SqlTimestampTypeAdapter.FACTORY;
        } else {
            dateFactory = null;
            timeFactory = null;
            timestampFactory = null;
        }
    }


}
