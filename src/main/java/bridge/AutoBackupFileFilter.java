/*
 * File filter that selects automatic backup files by their name.
 */
package bridge;

import java.io.File;
import java.io.FileFilter;

public final class AutoBackupFileFilter implements FileFilter {
    public final int variant;

    public AutoBackupFileFilter(int variant) {
        this.variant = variant;
    }

    // Both variants accept automatic backup files by their name prefix.
    @Override // java.io.FileFilter
    public final boolean accept(File pathname) {
        switch (this.variant) {
            case 0:
                // Any variant other than 0 takes the default branch; the prefix test is
                // case-sensitive and does not check whether the path is a file or a directory.
                String name = pathname.getName();
                return name.startsWith("tarazet-auto-");
            default:
                String name2 = pathname.getName();
                return name2.startsWith("tarazet-auto-");
        }
    }
}
