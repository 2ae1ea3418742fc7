// Replaces androidx.core's TypefaceCompat (its sTypefaceCompatImpl).
package app.typeface;

public class TypefaceFactory {
    public static final TypefaceBuilder impl = new TypefaceBuilder();
}
