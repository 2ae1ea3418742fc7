package app.core;

/**
 * Pairs a client task with its id and the handle that receives its result.
 */
public final class ClientRecord {
    public final TaskApiCall client;
    public final int clientId;
    public final app.clients.ApiClient callback;

    public ClientRecord(final TaskApiCall client, final int clientId, final app.clients.ApiClient callback) {
        this.client = client;
        this.clientId = clientId;
        this.callback = callback;
    }
}
