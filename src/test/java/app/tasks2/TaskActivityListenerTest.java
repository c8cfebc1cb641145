/*
 * Checks that TaskImpl hands success and completion listeners to the main looper instead of
 * calling them inside setResult. It also checks that a listener bound to an activity is dropped
 * once that activity has stopped.
 */
package app.tasks2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class TaskActivityListenerTest {

    @Test
    public void activityListenersAreToldOnTheMainThreadUntilTheActivityStops() {
        // setup runs each activity up to resumed; only the second one is stopped, and that happens
        // before the result is set.
        ActivityController<Activity> started = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> stopped = Robolectric.buildActivity(Activity.class).setup();
        List<String> heard = new ArrayList<>();
        TaskImpl task = new TaskImpl();
        task.addOnSuccessListener(started.get(), r -> heard.add("started " + r));
        task.addOnSuccessListener(stopped.get(), r -> heard.add("stopped " + r));
        task.addOnCompleteListener(t -> heard.add("main " + t.getResult()));
        stopped.pause().stop();
        task.setResult("ok");
        // The listeners are queued, so none of them runs until the main looper is idled.
        assertEquals(0, heard.size());
        shadowOf(Looper.getMainLooper()).idle();
        // Calls arrive in registration order, and the stopped activity's listener is skipped.
        assertEquals(Arrays.asList("started ok", "main ok"), heard);
    }
}
