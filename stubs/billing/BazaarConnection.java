// Replaces Poolakey's broadcast connection to the Bazaar store app (ReceiverBillingConnection).
package billing;

import android.content.Context;
import android.content.Intent;

public class BazaarConnection {
    private final Context context;

    public BazaarConnection(Context context) {
        this.context = context;
    }

    /** An intent for the store app carrying this app's package name. */
    public Intent newIntent() {
        Intent intent = new Intent();
        intent.setPackage("com.farsitel.bazaar");
        intent.putExtra("packageName", context.getPackageName());
        intent.putExtra("apiVersion", 3);
        return intent;
    }

    public void send(Intent intent) {
        context.sendBroadcast(intent);
    }
}
