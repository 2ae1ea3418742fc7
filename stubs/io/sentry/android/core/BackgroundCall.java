// Replaces the app's background-call runnable: runs the body, answers on the UI thread.
package io.sentry.android.core;

import app.solvetra.solvetra.MainActivity;
import callbacks.Receiver;
import tasks.ResultTask;

public final class BackgroundCall implements Runnable {
    private final ResultTask body;
    private final MainActivity activity;
    private final Receiver result;
    private final String code;
    private final String message;

    public BackgroundCall(ResultTask body, MainActivity activity, Receiver result, String code, String message, int kind) {
        this.body = body;
        this.activity = activity;
        this.result = result;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            Object value = body.call();
            activity.runOnUiThread(() -> result.success(value));
        } catch (Throwable t) {
            String details = t.getMessage();
            activity.runOnUiThread(() -> result.error(code, message, details));
        }
    }
}
