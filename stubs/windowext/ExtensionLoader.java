// Replaces androidx.window's SafeWindowExtensionsProvider (the class loader it checks the extensions on).
package windowext;

public final class ExtensionLoader {
    public final ClassLoader classLoader;

    public ExtensionLoader(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }
}
