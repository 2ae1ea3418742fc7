// Replaces Play services' GoogleApi (com.google.android.gms.common.api.GoogleApi); not api.ApiClient.
package app.clients;

import android.content.Context;

import app.core.DispatchTask;
import app.core.TaskRequest;

/** Runs calls at once in this process: there is no Play services process to bind. */
public class ApiClient {
    public ApiClient(Context context, Object api, ApiOptions options, Settings settings) {
    }

    /** Runs the request's remote call (type 0 read, 1 write); the returned task completes with it. */
    public tasks.Task execute(int type, TaskRequest request) {
        tasks.Task task = new tasks.Task();
        ((DispatchTask) request.builder.target).accept(task);
        return task;
    }
}
