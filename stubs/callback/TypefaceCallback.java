// Replaces androidx.core's ResourcesCompat.FontCallback as posted by callbackSuccessAsync (holder = the callback receiving the font).
package callback;

public class TypefaceCallback {
    public final Object holder;

    public TypefaceCallback(widget.FontHolder holder) {
        this.holder = holder;
    }
}
