package io.sentry;

import callbacks.Receiver;

import com.google.crypto.tink.internal.SmsCodeSession;

/**
 * The SMS session's failure listener for starting the SMS Retriever: the session, its session id
 * and the Dart call's result. Its body runs inlined in app.core.DispatchRunnable kind 7.
 */
public final class SmsStartFailureListener {
    public final SmsCodeSession session;
    public final String sessionId;
    public final Receiver result;

    public SmsStartFailureListener(SmsCodeSession session, String sessionId, Receiver result) {
        this.session = session;
        this.sessionId = sessionId;
        this.result = result;
    }
}
