package app.results;

import callbacks.Receiver;

/**
 * Kind 17: the SMS session's success listener body; once the SMS Retriever has started it answers
 * the Dart "start" call.
 */
public final class ResultForwarder {
    public final Receiver result;

    public ResultForwarder(Receiver result, int kind) {
        this.result = result;
    }

    public void consume(Object value) {
        result.success(null);
    }
}
