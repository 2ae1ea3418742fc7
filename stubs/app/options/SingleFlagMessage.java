// Replaces url_launcher_android's pigeon data class BrowserOptions.
package app.options;

public final class SingleFlagMessage {
    public final boolean value;

    public SingleFlagMessage(boolean value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SingleFlagMessage && java.util.Arrays.equals(fields(), ((SingleFlagMessage) other).fields());
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(fields());
    }

    private Object[] fields() {
        return new Object[] {value};
    }
}
