/*
 * Checks that SessionHolder's queue forwards events only once its EventConnector arrives through a
 * Deferred provider. The holder is given a connector that is missing at first. The test logs one
 * event, publishes the connector, logs a second event and inspects what reached the connector.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import analytics.EventConnector;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionHolderTest {

    /** A connector that comes later: handlers wait until publish() is called. */
    static final class LateConnector implements Provider<EventConnector>, Deferred<EventConnector> {
        /**
         * Handlers registered through whenAvailable. publish calls each one with this object,
         * whose get() by then returns the connector.
         */
        final List<DeferredHandler<EventConnector>> waiting = new ArrayList<>();
        EventConnector connector;

        @Override
        public EventConnector get() {
            return connector;
        }

        @Override
        public void whenAvailable(DeferredHandler<EventConnector> handler) {
            // A handler added after publish is never called, because only publish walks this list.
            waiting.add(handler);
        }

        void publish(EventConnector value) {
            connector = value;
            for (DeferredHandler<EventConnector> handler : waiting) {
                handler.handle(this);
            }
        }
    }

    @Test
    public void eventsBeforeTheConnectorAreDroppedAndLaterOnesGoOutAsCrashOriginEvents() {
        List<String> sent = new ArrayList<>();
        LateConnector late = new LateConnector();
        SessionHolder holder = new SessionHolder(late);

        Bundle early = new Bundle();
        early.putString("k", "early");
        // Logged while get() still returns null; the assertions show it is dropped, not held until
        // publish.
        holder.queue.logEvent(early);
        late.publish((origin, name, params) -> sent.add(origin + " " + name + " " + params.getString("k")));
        Bundle later = new Bundle();
        later.putString("k", "later");
        holder.queue.logEvent(later);

        assertEquals(1, sent.size());
        // The event goes out with origin clx, name _ae, and the logged bundle as its parameters.
        assertEquals("clx _ae later", sent.get(0));
    }
}
