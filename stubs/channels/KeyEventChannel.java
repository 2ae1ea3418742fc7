// Replaces Flutter's KeyEventChannel (flutter/keyevent, a JSON basic message channel).
package channels;

import com.google.crypto.tink.internal.SmsCodeSession;

public class KeyEventChannel {
    public final SmsCodeSession channel;

    public KeyEventChannel(messaging.MessengerEndpoint messenger) {
        this.channel = new SmsCodeSession(messenger, "flutter/keyevent", JsonMessageCodec.INSTANCE);
    }
}
