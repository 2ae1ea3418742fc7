// Replaces Play services' SmsRetrieverClient (com.google.android.gms.auth.api.phone.SmsRetrieverClient) with its service.
package app.retriever;

import android.content.Context;

import app.clients.ApiClient;
import app.clients.ApiOptions;
import app.clients.Settings;

public class SmsRetrieverClient extends ApiClient {
    /**
     * This stand-in's setting: null (default) means the retriever starts; otherwise starting it
     * fails with this exception, as when Play services is missing.
     */
    public static volatile Exception failure;

    public SmsRetrieverClient(Context context, Object api, ApiOptions options, Settings settings) {
        super(context, api, options, settings);
    }

    /** The service side of startSmsRetriever: completes the task. */
    public void startSmsRetriever(tasks.Task task) {
        Exception e = failure;
        if (e != null) {
            task.setException(e);
        } else {
            task.setResult(null);
        }
    }
}
