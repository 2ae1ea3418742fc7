// Replaces AndroidX ActivityResultLauncher (the registry's launcher for one key).
package results;

import android.content.Intent;

import activity.ResultRegistry;
import contracts.ResultContract;

public final class ResultLauncher {
    private final ResultRegistry registry;
    private final String key;
    private final ResultContract contract;

    public ResultLauncher(ResultRegistry registry, String key, ResultContract contract, int kind) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    /** Starts the activity for a result; ActivityNotFoundException reaches the caller. */
    public void launch(Intent input) {
        registry.launch(key, contract, input);
    }
}
