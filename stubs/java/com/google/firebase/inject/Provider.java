// Stand-in for Firebase's component injection types (com.google.firebase.inject), which Maven
// Central does not serve: hands out an instance when asked.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
