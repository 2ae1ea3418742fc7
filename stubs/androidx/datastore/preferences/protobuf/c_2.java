// Replaces merged library statics (string concatenation, FIPS check, purchase-type names and other small helpers).
package androidx.datastore.preferences.protobuf;

public class c_2 {
    /** No FIPS-only build and no BoringCrypto module here, so every algorithm compatibility check passes. */
    public static boolean c(int fipsCompatibility) {
        return true;
    }

    /** A purchase type's name in the store's API ("inapp" or "subs"). */
    public static String e(Object purchaseType) {
        return ((purchase.PurchaseType) purchaseType).type;
    }

    /** String concatenation of two parts. */
    public static String u(String a, String b) {
        return a + b;
    }

    /** Flutter's PlatformChannel.Brightness.fromValue as an unboxed enum: 1 = light, 2 = dark; unknown names throw NoSuchFieldException (undeclared). */
    public static int b(String encodedName) {
        if ("Brightness.light".equals(encodedName)) {
            return 1;
        }
        if ("Brightness.dark".equals(encodedName)) {
            return 2;
        }
        throw c_2.<RuntimeException>sneaky(new NoSuchFieldException("No such Brightness: " + encodedName));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** String concatenation of four parts. */
    public static String m(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
