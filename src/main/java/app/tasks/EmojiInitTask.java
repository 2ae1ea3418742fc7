/*
 * Runnable whose kind picks its job. The no-argument constructor builds a task that loads emoji
 * support inside a trace section. The two-argument constructor ignores its arguments and builds
 * one whose run does nothing.
 */
package app.tasks;

import emojisupport.EmojiManager;
import app.messaging.MessageSource;
import app.trace.TraceSupport;

import android.os.Trace;

public final class EmojiInitTask implements Runnable {
    public final int kind;

    public EmojiInitTask() {
        this.kind = 1;
    }

    public EmojiInitTask(MessageSource source, int variant) {
        this.kind = 0;
    }

    private final void noOp() {
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                return;
            default:
                try {
                    int traceState = TraceSupport.initState;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // Loading is skipped when no manager instance has been set yet. The finally
                    // block closes the trace section even if load throws.
                    if ((EmojiManager.instance != null ? 1 : 0) != 0) {
                        EmojiManager.get().load();
                    }
                } finally {
                    int traceState = TraceSupport.initState;
                    Trace.endSection();
                }
                return;
        }
    }
}
