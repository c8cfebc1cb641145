// Stand-in for Firebase's component runtime (com.google.firebase.components), which Maven Central
// does not serve: makes one component's instance from the container it lives in.
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
