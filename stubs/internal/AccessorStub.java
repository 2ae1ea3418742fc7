// Replaces Play services' IAccountAccessor.Stub (only its class-init marker is read).
package internal;

public final class AccessorStub {
    public static int initFlag;

    private AccessorStub() {
    }
}
