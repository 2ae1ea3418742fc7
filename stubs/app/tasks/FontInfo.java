// Replaces androidx.core's FontsContractCompat.FontInfo (one font a provider answered; resultCode 0 = ok).
package app.tasks;

import android.net.Uri;

public class FontInfo {
    public final Uri uri;
    public final int weight;
    public final boolean italic;
    public final int resultCode;

    public FontInfo(Uri uri, int ttcIndex, int weight, boolean italic, int resultCode) {
        this.uri = uri;
        this.weight = weight;
        this.italic = italic;
        this.resultCode = resultCode;
    }
}
