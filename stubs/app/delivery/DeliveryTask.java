// Replaces Poolakey's main-thread result posts of the details and trial functions.
package app.delivery;

import app.query.DetailsQuery;
import app.reply.ReplySender;

import java.util.List;

public class DeliveryTask implements Runnable {
    private final Object first;
    private final int kind;
    private final Object second;

    /** 4: (details, query) 5: (query, error) 6: (trial info, trial request) 7: (trial request, error). */
    public DeliveryTask(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                ((DetailsQuery) second).listener.succeeded((List<?>) first);
                return;
            case 5:
                ((DetailsQuery) first).listener.failed((Throwable) second);
                return;
            case 6:
                ((ReplySender) ((io.sentry.transport.p_2) second).h_2).send(first);
                return;
            default:
                ((ReplySender) ((io.sentry.transport.p_2) first).h_2).send(second);
        }
    }
}
