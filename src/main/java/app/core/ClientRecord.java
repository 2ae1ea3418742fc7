package app.core;

/**
 * Pairs a client task with its id and the handle that receives its result.
 */
public final class ClientRecord {
    public final ClientTask client;
    public final int clientId;
    public final api.ApiHandle callback;

    public ClientRecord(final ClientTask client, final int clientId, final api.ApiHandle callback) {
        this.client = client;
        this.clientId = clientId;
        this.callback = callback;
    }
}
