package app.core;

/**
 * Adds nothing to its base class.
 */
public final class ClientStub extends api.ClientStubBase {
}
