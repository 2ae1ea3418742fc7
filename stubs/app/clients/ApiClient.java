// Replaces Play services' GoogleApi (com.google.android.gms.common.api.GoogleApi); not api.ApiClient.
package app.clients;

import android.content.Context;

import app.core.DispatchTask;
import app.core.TaskRequest;

/** Runs calls at once in this process: there is no Play services process to bind. */
public class ApiClient {
    public final Context context;
    /** The Api object (an io.sentry.j3_2 of tag 18). */
    public final Object api;
    public final ApiOptions options;
    public final Settings settings;

    public ApiClient(Context context, Object api, ApiOptions options, Settings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    /** Runs the request's remote call (type 0 read, 1 write); the returned task completes with it. */
    public tasks.Task execute(int type, TaskRequest request) {
        tasks.Task task = new tasks.Task();
        ((DispatchTask) request.builder.target).accept(task);
        return task;
    }
}
