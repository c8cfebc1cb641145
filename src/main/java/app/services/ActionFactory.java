/*
 * Builds a MultiHolder that pairs a fresh ObjectPool of the requested initial size with the
 * caller's payload supplier and the shared EMPTY_ACTION.
 */
package app.services;

import actions.SimpleAction;

import common.MultiHolder;

import pools.ObjectPool;

public abstract class ActionFactory {
    /**
     * One shared instance, so every holder built by create gets the same action object rather than
     * a new one.
     */
    public static final SimpleAction EMPTY_ACTION = new SimpleAction(29);

    public static MultiHolder create(int initialSize, Supplier2 payloadSupplier) {
        ObjectPool releaser = new ObjectPool(initialSize);
        SimpleAction disposer = EMPTY_ACTION;
        return new MultiHolder(releaser, payloadSupplier, disposer, 16);
    }
}
