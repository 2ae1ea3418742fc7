// Replaces url_launcher_android's pigeon data class WebViewOptions.
package app.options;

public final class TriFlagsMessage {
    public final boolean first;
    public final boolean second;
    public final java.util.Map values;

    public TriFlagsMessage(boolean first, boolean second, java.util.Map values) {
        this.first = first;
        this.second = second;
        this.values = values;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TriFlagsMessage && java.util.Arrays.equals(fields(), ((TriFlagsMessage) other).fields());
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(fields());
    }

    private Object[] fields() {
        return new Object[] {first, second, values};
    }
}
