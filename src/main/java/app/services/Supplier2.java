/*
 * Generic no-argument source of objects, typed only as Object.
 */
package app.services;

public interface Supplier2 {
    Object get();
}
