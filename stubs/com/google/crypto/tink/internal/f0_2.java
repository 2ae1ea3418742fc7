// Replaces a merged library class: font callback with handler, flow collect, billing details host, regex match result.
package com.google.crypto.tink.internal;

public class f0_2 {
    /** Billing details-host role: {@code i} is the Activity, {@code j} the main-thread poster. */
    public Object i;
    public Object j;

    /** Kotlin MatcherMatchResult role (kind 17): {@code i} is the matcher that found the match in the input {@code j}. */
    public f0_2(java.util.regex.Matcher matcher, CharSequence input, int kind, boolean unused) {
        this.i = matcher;
        this.j = input;
    }

    /** Font callback-with-handler role (androidx CallbackWithHandler): {@code i} is the widget.FontHolder, {@code j} its Handler. */
    public f0_2(widget.FontHolder callback, android.os.Handler handler) {
        this.i = callback;
        this.j = handler;
    }

    /** onTypefaceResult: the callback hears of the typeface or the failure reason on its handler. */
    public void y(app.tasks.TypefaceResult result) {
        widget.FontHolder callback = (widget.FontHolder) this.i;
        android.os.Handler handler = (android.os.Handler) this.j;
        if (result.result == 0) {
            // The solvetra task's default branch is onTypefaceRetrieved.
            handler.post(new app.solvetra.tasks.TaskRunnable(callback, -1, result.typeface));
        } else {
            int reason = result.result;
            handler.post(() -> callback.onTypefaceRequestFailed(reason));
        }
    }
}
