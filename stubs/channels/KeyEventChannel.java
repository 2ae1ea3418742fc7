// Replaces Flutter's KeyEventChannel (flutter/keyevent, a JSON basic message channel).
package channels;

import com.google.crypto.tink.internal.i0_2;

public class KeyEventChannel {
    public final i0_2 channel;

    public KeyEventChannel(messaging.MessengerEndpoint messenger) {
        this.channel = new i0_2(messenger, "flutter/keyevent", JsonMessageCodec.INSTANCE);
    }
}
