/*
 * Performs one of two writes to the solvetra_sms preferences for a channel call, chosen by mode.
 * Mode 0 rewrites the stored JSON queue without the entries equal to the call's String argument,
 * holding SmsReceiver.queueLock for the whole read-modify-write so another holder of that lock
 * cannot change the queue in between. Any other mode stores the argument as the rules string, or
 * [] when it is not a String. Both modes use commit() and treat a false return as a failure.
 */
package bridge;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MultiPurposeCallback;

import app.solvetra.solvetra.MainActivity;
import app.solvetra.solvetra.SmsReceiver;

import channel.MethodInvocation;

import tasks.ResultTask;

import lang.Equality;

import org.json.JSONArray;

public final class SmsQueueTask implements ResultTask {
    public final int mode;
    public final MainActivity activity;
    public final MethodInvocation call;

    @Override
    public Object call() {
        // A JSONException from parsing a malformed queue and the IllegalStateException from a
        // failed commit both leave call() unchanged through rethrow.
        try {
            switch (this.mode) {
                case 0: {
                    Context ctx = (Context) this.activity;
                    MethodInvocation call = this.call;
                    MainActivity.executor.getClass();
                    synchronized (SmsReceiver.queueLock) {
                        SharedPreferences sp = ctx.getSharedPreferences("solvetra_sms", Context.MODE_PRIVATE);
                        // A missing queue reads as [], so the rewrite then stores an empty array.
                        // Every entry equal to the id is dropped; for example, queue ["a","b","a"]
                        // with id a becomes ["b"].
                        JSONArray q = new JSONArray(sp.getString("queue", "[]"));
                        JSONArray kept = new JSONArray();
                        Object obj = call.arguments;
                        String id = obj instanceof String ? (String) obj : null;
                        int i = 0;
                        int length = q.length();
                        while (i < length) {
                            String m = q.getString(i);
                            if (!Equality.areEqual(m, id)) {
                                kept.put(m);
                            }
                            i++;
                        }
                        // commit() writes synchronously and reports whether it succeeded. It runs
                        // inside the lock, so the new queue is stored before another holder can
                        // read it, and a false result becomes IllegalStateException.
                        if (sp.edit().putString("queue", kept.toString()).commit()) {
                            return null;
                        }
                        throw new IllegalStateException("Check failed.");
                    }
                }
                default: {
                    Context ctx2 = (Context) this.activity;
                    MethodInvocation call2 = this.call;
                    MainActivity.executor.getClass();
                    Object obj2 = call2.arguments;
                    String rules = obj2 instanceof String ? (String) obj2 : null;
                    // The rules string is stored unparsed, with no lock, and a non-String argument
                    // stores [].
                    if (ctx2.getSharedPreferences("solvetra_sms", Context.MODE_PRIVATE).edit().putString("rules", rules == null ? "[]" : rules).commit()) {
                        return null;
                    }
                    MultiPurposeCallback.throwIllegalState("Check failed.");
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // JSON parsing throws checked exceptions; pass them on unchanged
            throw rethrow(thrown);
        }
    }

    /**
     * Throws any Throwable without declaring it, so checked JSON exceptions leave call()
     * unwrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public SmsQueueTask(MainActivity ctx, MethodInvocation call, int mode) {
        this.mode = mode;
        this.activity = ctx;
        this.call = call;
    }
}
