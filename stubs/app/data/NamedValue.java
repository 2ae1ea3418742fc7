// Replaces shared_preferences_android's pigeon data class SharedPreferencesPigeonOptions.
package app.data;

public final class NamedValue {
    public final String name;
    public final boolean value;

    public NamedValue(String name, boolean value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NamedValue && java.util.Arrays.equals(fields(), ((NamedValue) other).fields());
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(fields());
    }

    private Object[] fields() {
        return new Object[] {name, value};
    }
}
