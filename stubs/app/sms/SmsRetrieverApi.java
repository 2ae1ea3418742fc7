// Replaces Play services' SMS Retriever API statics (com.google.android.gms.internal.auth-api-phone client builder and key).
package app.sms;

import app.api.ClientBuilder;
import app.keys.ClientKey;

public final class SmsRetrieverApi {
    public static final ClientBuilder CLIENT_BUILDER = new ClientBuilder();
    public static final ClientKey CLIENT_KEY = new ClientKey();

    private SmsRetrieverApi() {
    }
}
