// Replaces Kotlin's KProperty (kotlin.reflect.KProperty) of a delegated property: its name.
package app.reflect;

public final class DelegatedProperty {
    public final String name;

    public DelegatedProperty(String name) {
        this.name = name;
    }
}
