// Stand-in for Firebase's component runtime (com.google.firebase.components), which Maven Central
// does not serve: hands out the instance registered for a type.
package com.google.firebase.components;

public interface ComponentContainer {
    <T> T get(Class<T> type);
}
