// Replaces local_auth_android's pigeon data class AuthResult.
package app.messages;

public final class NamedMessage {
    public final TypeCode type;
    public final String name;

    public NamedMessage(TypeCode type, String name) {
        this.type = type;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NamedMessage && java.util.Arrays.equals(fields(), ((NamedMessage) other).fields());
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(fields());
    }

    private Object[] fields() {
        return new Object[] {type, name};
    }
}
