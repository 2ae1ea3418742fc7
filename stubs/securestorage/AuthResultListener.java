// Replaces flutter_secure_storage's biometric authentication callback.
package securestorage;

public interface AuthResultListener {
    /** Authentication finished (the result, or null once the cipher is set up). */
    void onSuccess(Object result);

    void onError(Exception error);
}
