// Replaces Play services' SMS Retriever feature list (com.google.android.gms.internal.auth-api-phone.zzac).
package app.retriever;

import connection.Feature;

public final class SmsPermission {
    public static final Feature FEATURE = new Feature("sms_retrieve", 1L);

    private SmsPermission() {
    }
}
