/*
 * Supplies ReleasableResource instances; each call to get returns one resource.
 */
package app.services;

public interface Provider {
    ReleasableResource get();
}
