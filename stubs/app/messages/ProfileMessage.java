// Replaces local_auth_android's pigeon data class AuthStrings.
package app.messages;

public final class ProfileMessage {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;

    public ProfileMessage(String first, String second, String third, String fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProfileMessage && java.util.Arrays.equals(fields(), ((ProfileMessage) other).fields());
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(fields());
    }

    private Object[] fields() {
        return new Object[] {first, second, third, fourth};
    }
}
