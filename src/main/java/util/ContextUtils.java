package util;

import android.content.Context;

import bridge.AutoBackupFileFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The app's backup folder (files/backups) and its listing. */
public final class ContextUtils {
    private ContextUtils() {
    }

    /**
     * Built on each call; the folder may not exist yet.
     */
    public static File backupDir(Context context) {
        return new File(context.getFilesDir(), "backups");
    }

    /**
     * The stored backups, newest first, as {name, path, size, modified, auto}; automatic backups
     * are the ones AutoBackupFileFilter accepts. A missing folder lists nothing.
     */
    public static List loadList(Context context) {
        // listFiles answers null when the folder is missing or can't be read, which lists nothing.
        File[] files = backupDir(context).listFiles();
        ArrayList list = new ArrayList();
        if (files == null) {
            return list;
        }
        // Newest first; equal times fall back to reverse name order so the listing is stable.
        Arrays.sort(files, (a, b) -> a.lastModified() != b.lastModified()
                ? Long.compare(b.lastModified(), a.lastModified()) : b.getName().compareTo(a.getName()));
        AutoBackupFileFilter autoFilter = new AutoBackupFileFilter(0);
        for (File file : files) {
            // Folders and unfinished ".tmp" writes are never listed.
            if (!file.isFile() || file.getName().endsWith(".tmp")) {
                continue;
            }
            Map entry = new LinkedHashMap();
            entry.put("name", file.getName());
            entry.put("path", file.getAbsolutePath());
            entry.put("size", Long.valueOf(file.length()));
            entry.put("modified", Long.valueOf(file.lastModified()));
            entry.put("auto", Boolean.valueOf(autoFilter.accept(file)));
            list.add(entry);
        }
        return list;
    }
}
