// Replaces shared_preferences_android's pigeon data class StringListResult.
package app.data;

public final class NamedStatus {
    public final String name;
    public final StatusCode status;

    public NamedStatus(String name, StatusCode status) {
        this.name = name;
        this.status = status;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NamedStatus && java.util.Arrays.equals(fields(), ((NamedStatus) other).fields());
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(fields());
    }

    private Object[] fields() {
        return new Object[] {name, status};
    }
}
