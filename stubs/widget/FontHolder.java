// Replaces androidx.core's FontsContractCompat.FontRequestCallback.
package widget;

public interface FontHolder {
    /** onTypefaceRetrieved */
    void applyTypeface(android.graphics.Typeface typeface);

    /** onTypefaceRequestFailed: 1 font not found, 2 unavailable, 3 malformed query, -1 provider not found, -2 wrong certificates, -3 load error. */
    void onTypefaceRequestFailed(int reason);
}
