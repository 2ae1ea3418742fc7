// Replaces local_auth_android's pigeon data class AuthOptions.
package app.messages;

public final class FlagsMessage {
    public final boolean first;
    public final boolean second;
    public final boolean third;

    public FlagsMessage(boolean first, boolean second, boolean third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FlagsMessage && java.util.Arrays.equals(fields(), ((FlagsMessage) other).fields());
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(fields());
    }

    private Object[] fields() {
        return new Object[] {first, second, third};
    }
}
