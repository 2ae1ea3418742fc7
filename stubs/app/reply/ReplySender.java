// Replaces flutter_poolakey's trial-check callbacks, which answer Dart's pending method call.
package app.reply;

import app.trialdata.TrialInfo;
import callbacks.Receiver;

import java.util.HashMap;
import java.util.Map;

public class ReplySender {
    public final Receiver channel;

    public ReplySender(Receiver channel, int kind) {
        this.channel = channel;
    }

    /** A Throwable answers an error, trial info answers its map, anything else answers as is. */
    public void send(Object value) {
        if (value instanceof Throwable) {
            channel.error("CHECK_TRIAL_SUBSCRIPTION_FAILED", ((Throwable) value).getMessage(), null);
        } else if (value instanceof TrialInfo) {
            Map<String, Object> map = new HashMap<>();
            map.put("isAvailable", ((TrialInfo) value).isAvailable);
            map.put("trialPeriodDays", ((TrialInfo) value).trialPeriodDays);
            channel.success(map);
        } else {
            channel.success(value);
        }
    }
}
