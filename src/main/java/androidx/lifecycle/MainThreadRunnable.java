// Merged runnables: the app's update-state timeout (17) and SMS-queued notice (18).
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

import app.solvetra.solvetra.MainActivity;
import bridge.SessionState;
import callbacks.Receiver;
import kotlin.collections.CollectionsKt;

public class MainThreadRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public MainThreadRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 17: {
                // The 15 s update-state timeout: the waiters of the lookup still in flight get the
                // unknown state; the token stays, so a late answer is still cached.
                if (SessionState.requestToken == this.target && !SessionState.ready) {
                    SessionState.ready = true;
                    ArrayList waiting = SessionState.pendingResults;
                    List copy = CollectionsKt.toList(waiting);
                    waiting.clear();
                    for (Receiver result : (List<Receiver>) copy) {
                        result.success(SessionState.state);
                    }
                }
                return;
            }
            case 18: {
                // Tells Dart that a bank SMS was queued; Dart then reads pendingSms.
                MainActivity activity = (MainActivity) this.target;
                if (activity.methodChannel != null) {
                    activity.methodChannel.invokeMethod("smsQueued", null, null);
                }
                return;
            }
            default:
                return;
        }
    }
}
