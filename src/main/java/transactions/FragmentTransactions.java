/*
 * Static helper that begins a transaction on the first manager; host is accepted but never used,
 * so the caller decides which manager is used by what it passes first.
 */
package transactions;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Starts fragment transactions for screens that add a fragment on top of the current one.
 */
public final class FragmentTransactions {
    private FragmentTransactions() {
    }

    /**
     * A new transaction on manager. host is the manager that owns the fragments; for a plain
     * screen it is the same manager.
     */
    public static FragmentTransaction begin(FragmentManager manager, FragmentManager host) {
        return manager.beginTransaction();
    }
}
