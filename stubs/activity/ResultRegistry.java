// Replaces AndroidX ActivityResultRegistry (androidx.activity.result.ActivityResultRegistry).
package activity;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import contracts.ResultContract;
import results.ActivityOutcome;
import results.ObserverHolder;
import results.OutcomeCallback;

/**
 * Request codes per key; a result goes to the key's callback while its owner is started, otherwise
 * it is parked and delivered at the next ON_START.
 */
public abstract class ResultRegistry {
    public final LinkedHashMap<String, ObserverHolder> holders = new LinkedHashMap<>();
    private final Map<Integer, String> rcToKey = new HashMap<>();
    private final Map<String, Integer> keyToRc = new HashMap<>();
    private final Map<String, OutcomeCallback> keyToCallback = new HashMap<>();
    private final Map<String, ResultContract> keyToContract = new HashMap<>();
    private final ArrayList<String> launchedKeys = new ArrayList<>();
    private final Map<String, ActivityOutcome> pendingResults = new HashMap<>();
    private final Random random = new Random();

    /** Starts {@code contract.createIntent(input)} for a result under the request code. */
    protected abstract void onLaunch(int requestCode, ResultContract contract, Intent input);

    public void registerKey(String key) {
        if (keyToRc.containsKey(key)) {
            return;
        }
        int rc = random.nextInt(Integer.MAX_VALUE - 0x10000 + 1) + 0x10000;
        while (rcToKey.containsKey(rc)) {
            rc = random.nextInt(Integer.MAX_VALUE - 0x10000 + 1) + 0x10000;
        }
        rcToKey.put(rc, key);
        keyToRc.put(key, rc);
    }

    public void launch(String key, ResultContract contract, Intent input) {
        Integer rc = keyToRc.get(key);
        if (rc == null) {
            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with key "
                    + key + ". You must ensure the launcher is registered before calling launch().");
        }
        launchedKeys.add(key);
        try {
            onLaunch(rc, contract, input);
        } catch (RuntimeException e) {
            launchedKeys.remove(key);
            throw e;
        }
    }

    /** Delivers a result for one of the registry's codes; false when the code is not the registry's. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = rcToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        boolean launched = launchedKeys.remove(key);
        OutcomeCallback callback = keyToCallback.get(key);
        if (callback != null && launched) {
            callback.onContactPicked(keyToContract.get(key).parseResult(resultCode, data));
        } else {
            pendingResults.put(key, new ActivityOutcome(resultCode, data));
        }
        return true;
    }

    public void startDelivery(String key, OutcomeCallback callback, ResultContract contract) {
        keyToCallback.put(key, callback);
        keyToContract.put(key, contract);
        ActivityOutcome pending = pendingResults.remove(key);
        if (pending != null) {
            callback.onContactPicked(contract.parseResult(pending.resultCode, pending.data));
        }
    }

    public void stopDelivery(String key) {
        keyToCallback.remove(key);
    }

    public void unregister(String key) {
        launchedKeys.remove(key);
        Integer rc = keyToRc.remove(key);
        if (rc != null) {
            rcToKey.remove(rc);
        }
        keyToCallback.remove(key);
        keyToContract.remove(key);
        pendingResults.remove(key);
        ObserverHolder holder = holders.remove(key);
        if (holder != null) {
            holder.clear();
        }
    }
}
