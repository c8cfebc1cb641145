/*
 * Provider that hands out one of two objects depending on kind: kind 1 returns the ResponseHandler
 * held by owner, and every other kind returns the SessionManager singleton. Each result goes
 * through checkNotNullFromProvides, so a null value throws instead of being injected.
 */
package app.session.provider;

import dagger.internal.Preconditions;
import util.ResponseHandler;
import com.google.firebase.perf.session.SessionManager;
import modules.ResponseHolder;
import javax.inject.Provider;

public final class SessionManagerProvider implements Provider {

    public final int kind;
    public final ResponseHolder owner;

    public SessionManagerProvider(ResponseHolder owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            default:
                SessionManager sessionManager = SessionManager.getInstance();
                Preconditions.checkNotNullFromProvides(sessionManager);
                return sessionManager;
            case 1:
                ResponseHandler sda = owner.responseHandler;
                Preconditions.checkNotNullFromProvides(sda);
                return sda;
        }
    }
}
