// Replaces the downloadable-fonts provider app (a host these machines lack): it answers font queries from font files on this machine.
package fonts;

import android.content.Context;
import android.net.Uri;

import app.tasks.FontInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FontProviderHost {
    public static final String AUTHORITY = "com.google.android.gms.fonts";
    public static final String PACKAGE = "com.google.android.gms";
    /** The provider's signing certificate. */
    public static final byte[] CERTIFICATE = "stand-in font provider certificate".getBytes();

    /** The font directories searched: the app's files/fonts, then the machine's fonts. */
    public static List<File> fontDirectories(Context context) {
        return Arrays.asList(new File(context.getFilesDir(), "fonts"), new File("/usr/share/fonts"));
    }

    /**
     * Answers a query "name=Family Name[&...]": the file whose name without extension equals the family name
     * without spaces (result 0), none (1, font not found) or no name (3, malformed query).
     */
    public static FontInfo[] query(Context context, String query) {
        String name = null;
        for (String part : query.split("&")) {
            if (part.startsWith("name=")) {
                name = part.substring(5).replace(" ", "");
            }
        }
        if (name == null || name.isEmpty()) {
            return new FontInfo[] {new FontInfo(Uri.EMPTY, 0, 400, false, 3)};
        }
        for (File dir : fontDirectories(context)) {
            File file = find(dir, name);
            if (file != null) {
                boolean bold = name.endsWith("-Bold");
                return new FontInfo[] {new FontInfo(Uri.fromFile(file), 0, bold ? 700 : 400, false, 0)};
            }
        }
        return new FontInfo[] {new FontInfo(Uri.EMPTY, 0, 400, false, 1)};
    }

    private static File find(File dir, String name) {
        File[] files = dir.listFiles();
        if (files == null) {
            return null;
        }
        List<File> subdirs = new ArrayList<>();
        for (File file : files) {
            String fileName = file.getName();
            int dot = fileName.lastIndexOf('.');
            if (file.isDirectory()) {
                subdirs.add(file);
            } else if (dot > 0 && fileName.substring(0, dot).equals(name)
                    && (fileName.endsWith(".ttf") || fileName.endsWith(".otf"))) {
                return file;
            }
        }
        for (File subdir : subdirs) {
            File file = find(subdir, name);
            if (file != null) {
                return file;
            }
        }
        return null;
    }
}
