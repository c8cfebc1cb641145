// Stand-in for Firebase's component injection types (com.google.firebase.inject), which Maven
// Central does not serve: an instance that may come later; the handler runs once it is there.
package com.google.firebase.inject;

public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }

    void whenAvailable(DeferredHandler<T> handler);
}
