/*
 * Links a menu provider to the host it was registered with; the host is fixed at construction.
 */
package fragment;

/**
 * A menu provider registered with a host; the host redraws its menu on request.
 */
public final class MenuProviderEntry {
    /** The host of the menu. */
    public interface Host {
        void invalidateMenu();
    }

    public final Host host;

    public MenuProviderEntry(Host host) {
        this.host = host;
    }
}
