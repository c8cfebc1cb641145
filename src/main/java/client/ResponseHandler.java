/*
 * Base for service clients: subclasses supply their scope set and the request call, and
 * failureListener is a public field assigned from outside.
 */
package client;

import java.util.Set;

/**
 * A client of a remote service: it requests the service for its scopes, and tells its failure
 * listener when it cannot connect.
 */
public abstract class ResponseHandler {
    public FailureCallback failureListener;

    public abstract void requestService(Object accountAccessor, Set scopes);

    public abstract Set getScopes();
}
