/*
 * Delivers a TypefaceResult, with kind choosing where it goes. Kind 0 hands it to one receiver and
 * turns null into a -3 result. Other kinds treat the target as a key: they take that key's
 * listener list out of FontRequestLoader's pending store under its lock, then notify each
 * listener.
 */
package app.tasks;

import app.callback.ResultListener;
import app.store.KeyedStore;

import com.google.crypto.tink.internal.f0_2;

import java.util.ArrayList;

public final class ResultCallback implements ResultListener {
    public final Object target;
    public final int kind;

    public ResultCallback(Object target, int kind) {
        this.kind = kind;

        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int index;
        switch (this.kind) {
            case 0:
                TypefaceResult result = (TypefaceResult) value;
                f0_2 receiver = (f0_2) this.target;
                if (result == null) {
                    result = new TypefaceResult(-3);
                }
                receiver.y(result);
                return;
            default:
                TypefaceResult delivered = (TypefaceResult) value;
                ArrayList listeners;
                synchronized (FontRequestLoader.lock) {
                    KeyedStore store = FontRequestLoader.pendingRequests;
                    listeners = (ArrayList) store.get((String) this.target);
                    if (listeners == null) {
                        // With no entry for the key, nothing is delivered.
                        return;
                    }
                    // The entry is removed while the lock is held, so a key's listeners are
                    // notified at most once, even if accept runs again for that key.
                    store.remove((String) this.target);
                    index = 0;
                }
                // Listeners are notified outside the lock.
                while (index < listeners.size()) {
                    ((ResultListener) listeners.get(index)).accept(delivered);
                    index++;
                }
                return;
        }
    }
}
