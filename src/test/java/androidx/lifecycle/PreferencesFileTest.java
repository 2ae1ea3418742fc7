package androidx.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import datastore.FileRegistry;
import java.io.File;
import java.math.BigInteger;
import kotlin.jvm.functions.Function0;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import preferences.StoreCallback;
import version.VersionCode;

/** s0_2 kinds 7, 8 and 5 (the preferences file, its check, its release) and kind 2 (version order). */
@RunWith(RobolectricTestRunner.class)
public class PreferencesFileTest {
    @Test
    public void theStoreFileIsCheckedAndReleased() {
        Context context = RuntimeEnvironment.getApplication();
        // The inner s0_2 supplies the file; kind 8 checks it and answers it as an absolute path.
        File file = (File) new s0_2(new s0_2(context, new StoreCallback()), 8).invoke();
        assertEquals(new File(context.getFilesDir(), "datastore/FlutterSharedPreferences.preferences_pb").getAbsoluteFile(), file);

        // The path is marked active first so kind 5 has an entry to release.
        FileRegistry.activePaths.add(file.getAbsolutePath());
        new s0_2(file, 5).invoke();
        assertFalse(FileRegistry.activePaths.contains(file.getAbsolutePath()));
    }

    @Test
    public void aFileWithAnotherExtensionFails() {
        // Only a file ending in preferences_pb passes kind 8, and the failure message names that
        // extension.
        Function0<File> other = () -> new File("prefs.json");
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> new s0_2(other, 8).invoke());
        assertTrue(e.getMessage().contains("preferences_pb"));
    }

    @Test
    public void versionsCompareInOrder() {
        // Versions must order by number, not as text: 1.2.3 < 1.10.0 < 2.0.0.
        BigInteger v123 = (BigInteger) new s0_2(new VersionCode(1, 2, 3), 2).invoke();
        BigInteger v1100 = (BigInteger) new s0_2(new VersionCode(1, 10, 0), 2).invoke();
        BigInteger v200 = (BigInteger) new s0_2(new VersionCode(2, 0, 0), 2).invoke();
        assertTrue(v123.compareTo(v1100) < 0);
        assertTrue(v1100.compareTo(v200) < 0);
    }
}
