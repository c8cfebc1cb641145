/*
 * Maps fragment ids to fragments in a plain HashMap.
 */
package format;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * The fragments a manager holds, by their id.
 */
public final class PeriodFormatter {
    public final Map<String, Fragment> fragments = new HashMap<>();

    public Fragment find(String who) {
        // Returns null for an id that is not in the map.
        return fragments.get(who);
    }
}
