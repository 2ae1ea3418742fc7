package io.sentry;

import callbacks.Receiver;

import com.google.crypto.tink.internal.i0_2;

/**
 * The SMS session's failure listener for starting the SMS Retriever: session h, its session id
 * i and the Dart call's result j. Its body runs inlined in app.core.DispatchRunnable kind 7.
 */
public final class u2_2 {
    public final i0_2 h;
    public final String i;
    public final Receiver j;

    public u2_2(i0_2 session, String sessionId, Receiver result) {
        this.h = session;
        this.i = sessionId;
        this.j = result;
    }
}
