/*
 * Checks how RemoteConfigListener, for the VERSION type, turns a finished config fetch into an
 * update decision. The two version codes are set as defaults on the shared FirebaseRemoteConfig
 * instance. onComplete is called directly with a task that has already finished, and each answer
 * is collected as an error-result pair.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jalmevel.corendonairlines.enums.RemoteConfigType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class RemoteConfigListenerTest {

    private static Task<Boolean> finished(final boolean ok) {
        // Either a task already holding true or one already failed with an IllegalStateException.
        return ok ? Tasks.forResult(true) : Tasks.<Boolean>forException(new IllegalStateException("fetch failed"));
    }

    private static List<Object[]> answers(String min, String latest, boolean ok) {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        Map<String, Object> values = new HashMap<>();
        values.put("android_min_version_code", min);
        values.put("android_latest_version_code", latest);
        // Both codes are set again on every call, so each case sees only its own pair.
        config.setDefaults(values);
        List<Object[]> answers = new ArrayList<>();
        new RemoteConfigListener(RemoteConfigType.VERSION, config,
                (error, result) -> answers.add(new Object[]{error, result})).onComplete(finished(ok));
        return answers;
    }

    @Test
    public void belowTheMinimumTheUpdateIsForcedBelowTheLatestItIsOffered() {
        // The app's own version code is 167.
        List<Object[]> forced = answers("168", "170", true);
        assertEquals(1, forced.size());
        // 167 is below the minimum of 168, so force is true.
        assertEquals(true, ((Map) forced.get(0)[1]).get("force"));

        List<Object[]> offered = answers("100", "168", true);
        // Above the minimum of 100 but below the latest, 168: the update is offered with force
        // false.
        assertEquals(false, ((Map) offered.get(0)[1]).get("force"));

        List<Object[]> upToDate = answers("100", "167", true);
        assertEquals(1, upToDate.size());
        // Equal to the latest, 167: the result is an empty map, not null.
        assertEquals(0, ((Map) upToDate.get(0)[1]).size());

        List<Object[]> failed = answers("168", "170", false);
        // A failed task gives the error Parsing Error and a null result, whatever the codes are.
        assertEquals("Parsing Error", failed.get(0)[0]);
        assertNull(failed.get(0)[1]);
    }
}
