/*
 * Watches incoming SMS and stores the ones that match a user rule in a capped queue in the
 * "solvetra_sms" preferences. A message matches a rule when its normalized body contains the
 * rule's normalized account marker, and its sender address exactly equals one of the rule's
 * senders. The first matching rule queues the message once as a JSON string and then notifies
 * smsListener, which MainActivity installs while it exists. ReminderReceiver reads the same queue
 * for its count.
 */
package app.solvetra.solvetra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import io.sentry.hints.i_2;

import java.util.Collection;

import lang.Equality;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

import bridge.SmsTask;

import kotlin.text.StringsKt;

public final class SmsReceiver extends BroadcastReceiver {
    /**
     * Set by MainActivity.configureFlutterEngine and cleared in onDestroy; when it is null, no
     * listener is notified.
     */
    public static SmsTask smsListener;
    /**
     * Serializes the read-append-write of the stored queue, so two receivers in this process
     * cannot drop each other's entries.
     */
    public static final Object queueLock = new Object();

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            context.getClass();
            intent.getClass();
            if (!Equality.areEqual(intent.getAction(), "android.provider.Telephony.SMS_RECEIVED")) {
                return;
            }

            // A long SMS arrives as several parts; the loop below joins their bodies in order with
            // nothing between them, and a null part body counts as empty.
            SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
            messages.getClass();
            if (messages.length == 0) {
                return;
            }

            Appendable extractedText = new StringBuilder();
            extractedText.append((CharSequence) "");
            int partCount = 0;

            for (SmsMessage message : messages) {
                if (++partCount > 1) {
                    extractedText.append((CharSequence) "");
                }

                String partBody = message.getMessageBody();
                if (partBody == null) {
                    partBody = "";
                }

                extractedText.append((CharSequence) partBody);
            }

            extractedText.append((CharSequence) "");
            String extractedBody = extractedText.toString();

            SharedPreferences store = context.getSharedPreferences("solvetra_sms", Context.MODE_PRIVATE);
            JSONArray rules;
            try {
                // Missing rules read as "[]", and unparsable rules become an empty array, so
                // nothing matches.
                rules = new JSONArray(store.getString("rules", "[]"));
            } catch (Exception ignored) {
                rules = new JSONArray();
            }

            // Only the first part's address and timestamp are used for the whole message.
            String sourceAddress = messages[0].getOriginatingAddress();
            if (sourceAddress == null) {
                sourceAddress = "";
            }

            // Matching uses the normalized body, but the stored entry keeps the original
            // extractedBody.
            String normalizedBody = i_2.normalize(extractedBody);
            IntProgression indexRange = RangesKt.until(0, rules.length());
            if (!(indexRange instanceof Collection) || !((Collection) indexRange).isEmpty()) {
                IntIterator indexIt = indexRange.iterator();

                ruleLoop:
                while (true) {
                    if (!indexIt.hasNext()) {return;}

                    int index = indexIt.nextInt();
                    JSONObject rule = rules.optJSONObject(index);
                    // Entries that are not JSON objects are skipped.
                    if (rule == null) {continue;}

                    JSONArray senders = rule.optJSONArray("senders");
                    if (senders == null) {senders = new JSONArray();}

                    // A missing accountMarker reads as "", which the check below treats as no
                    // condition.
                    String requiredMarker = rule.optString("accountMarker");
                    requiredMarker.getClass();

                    // An empty marker matches every message body.
                    String normalizedMarker = i_2.normalize(requiredMarker);
                    // contains is called with ignoreCase false, so the marker must match
                    // case-sensitively.
                    if (normalizedMarker.length() != 0 && !StringsKt.contains(normalizedBody, normalizedMarker, false)) {continue;}

                    IntProgression senderIndexRange = RangesKt.until(0, senders.length());
                    // A rule with no senders can never match, so it is skipped.
                    if (senderIndexRange instanceof Collection && ((Collection) senderIndexRange).isEmpty()) {continue;}

                    IntIterator senderIt = senderIndexRange.iterator();

                    while (true) {
                        if (!senderIt.hasNext()) {continue ruleLoop;}

                        int senderIndex = senderIt.nextInt();
                        // Addresses are compared exactly, without normalization, so a sender saved
                        // in a different format does not match.
                        if (Equality.areEqual(senders.optString(senderIndex), sourceAddress)) {
                            JSONObject entry = new JSONObject();
                            String sender = messages[0].getOriginatingAddress();
                            // time is the timestamp carried by the SMS itself; receivedTime is
                            // when this receiver ran.
                            String entryJson = entry.put("sender", (Object) (sender == null ? "" : sender))
                                    .put("body", (Object) extractedBody)
                                    .put("time", messages[0].getTimestampMillis())
                                    .put("receivedTime", System.currentTimeMillis())
                                    .toString();

                            entryJson.getClass();
                            String jsonStr = entryJson;
                            synchronized (queueLock) {
                                JSONArray old = new JSONArray(store.getString("queue", "[]"));
                                JSONArray updated = new JSONArray();

                                // Keep at most the newest 499 queued entries plus the new one.
                                int from = Math.max(0, old.length() - 499);
                                int to = old.length();

                                while (from < to) {
                                    // Entries are stored as JSON strings rather than nested
                                    // objects, so readers must parse each one again.
                                    updated.put(old.getString(from));
                                    from++;
                                }

                                updated.put(jsonStr);

                                // commit writes synchronously while the lock is held, so the next
                                // writer reads the updated queue.
                                store.edit().putString("queue", updated.toString()).commit();
                            }

                            SmsTask listener = smsListener;
                            if (listener != null) {
                                // Called outside the lock, after the write has been committed.
                                listener.call();
                            }

                            // Stops after the first matching rule, so a message is queued at most
                            // once.
                            return;
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Any failure, including a malformed stored queue, is rethrown unchanged from
            // onReceive.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
