// Replaces AndroidX ActivityResultContracts (kind 1 = StartActivityForResult).
package contracts;

import android.content.Context;
import android.content.Intent;

import results.ActivityOutcome;

public final class ResultContract {
    /**
     * The kind is ignored, so every instance acts as StartActivityForResult.
     */
    public ResultContract(int kind) {
    }

    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    public Object parseResult(int resultCode, Intent data) {
        return new ActivityOutcome(resultCode, data);
    }
}
