// Stand-in for Play services' Feature (a named, versioned service feature); Play services is not
// on Maven Central. Only the constructor the app calls, keeping what it is given.
package com.google.android.gms.common;

public final class Feature {
    public final String name;
    public final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
