// Stand-in for Firebase's component runtime (com.google.firebase.components), which Maven Central
// does not serve: one registered component, by name, with the factory that makes its instance.
package com.google.firebase.components;

public final class Component<T> {
    private final String name;
    private final ComponentFactory<T> factory;

    public Component(String name, ComponentFactory<T> factory) {
        this.name = name;
        this.factory = factory;
    }

    public ComponentFactory<T> getFactory() {
        return factory;
    }
}
