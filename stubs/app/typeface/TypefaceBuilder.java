// Replaces androidx.core's TypefaceCompatBaseImpl (typefaces from fetched font files).
package app.typeface;

import android.content.Context;
import android.graphics.Typeface;

import app.tasks.FontInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class TypefaceBuilder {
    /** The font closest to the style (weight 700 for bold, italic bit 2), read through the content resolver. */
    public Typeface create(Context context, FontInfo[] fonts, int style) {
        if (fonts.length < 1) {
            return null;
        }
        int weight = (style & Typeface.BOLD) != 0 ? 700 : 400;
        boolean italic = (style & Typeface.ITALIC) != 0;
        FontInfo best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontInfo font : fonts) {
            int score = Math.abs(font.weight - weight) * 2 + (font.italic == italic ? 0 : 1);
            if (score < bestScore) {
                best = font;
                bestScore = score;
            }
        }
        if ("file".equals(best.uri.getScheme())) {
            try {
                return Typeface.createFromFile(best.uri.getPath());
            } catch (RuntimeException e) {
                return null;
            }
        }
        File temp = null;
        try (InputStream in = context.getContentResolver().openInputStream(best.uri)) {
            temp = File.createTempFile("font", ".ttf", context.getCacheDir());
            try (OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return Typeface.createFromFile(temp);
        } catch (Exception e) {
            return null;
        } finally {
            if (temp != null) {
                temp.delete();
            }
        }
    }

    /** API 29+: the families in order; here the first family that gives a typeface. */
    public Typeface createWithFallback(Context context, List families, int style) {
        for (Object family : families) {
            Typeface typeface = create(context, (FontInfo[]) family, style);
            if (typeface != null) {
                return typeface;
            }
        }
        return null;
    }
}
