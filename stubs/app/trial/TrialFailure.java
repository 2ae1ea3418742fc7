// Replaces Poolakey's trial-check failure posts (CheckTrialSubscriptionFunction).
package app.trial;

import app.reply.ReplySender;
import app.status.StatusValue;

public class TrialFailure implements Runnable {
    private final ReplySender sender;
    private final int reason;

    /** Reason 0: no trial data in the answer; 1: the store answered not OK. */
    public TrialFailure(ReplySender sender, int reason) {
        this.sender = sender;
        this.reason = reason;
    }

    @Override
    public void run() {
        sender.send(new StatusValue(reason));
    }
}
