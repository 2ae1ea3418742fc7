// Replaces AndroidX ActivityResultCallback (onActivityResult = onContactPicked).
package results;

public interface OutcomeCallback {
    void onContactPicked(Object result);
}
