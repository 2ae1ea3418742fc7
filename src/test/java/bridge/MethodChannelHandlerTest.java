package bridge;

import static bridge.DartSide.map;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.*;
import android.provider.Settings;
import app.updates.*;
import channel.ChannelError;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MethodChannelHandlerTest {
    private DartSide dart;

    @Before
    public void start() {
        // cachedState is static and outlives a test. Clearing it stops one test's cached update
        // state from answering the next.
        SessionState.cachedState = null;
        dart = new DartSide();
    }

    private void installStore() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.farsitel.bazaar";
        shadowOf(dart.activity.getPackageManager()).installPackage(store);
    }

    @Test
    public void deviceIdentityHashesNameAndAndroidId() throws Exception {
        Settings.Secure.putString(dart.activity.getContentResolver(), "android_id", "f00d");
        Map identity = (Map) dart.call("deviceIdentity", null);
        String name = Build.MANUFACTURER + " " + Build.MODEL;
        // Expected id: "A-" plus the first 12 bytes of SHA-256 over "tarazet|<manufacturer
        // model>|<android_id>" as lowercase hex, so 2 + 24 = 26 characters.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(("tarazet|" + name + "|f00d").getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder("A-");
        for (int i = 0; i < 12; i++) {
            hex.append(String.format("%02x", digest[i]));
        }
        assertEquals(hex.toString(), identity.get("id"));
        assertEquals(name, identity.get("name"));
    }

    @Test
    public void withoutStoreUpdateStateIsUnknownAndStoreCallsAnswerFalse() {
        assertEquals(map("state", "unknown"), dart.call("bazaarUpdateState", null));
        // With checkActivities on, starting an activity that nothing resolves throws. The false
        // answers show the store calls fail without the store rather than launch anything.
        shadowOf(dart.activity.getApplication()).checkActivities(true);
        assertEquals(false, dart.call("bazaarRate", null));
        assertEquals(false, dart.call("bazaarUpdate", null));
    }

    @Test
    public void concurrentUpdateStateCallsShareOneLookupAndTheCache() {
        installStore();
        // Both calls are outstanding before the store answers. storeAnswers returning 1 shows they
        // share one lookup. Afterwards the cached state answers the third call, so a later store
        // answer finds nobody waiting. The version comes back as a Long.
        Object[] first = dart.send("bazaarUpdateState", null);
        Object[] second = dart.send("bazaarUpdateState", null);
        assertEquals(1, io.sentry.config.a_2.storeAnswers(new VersionState(42)));
        Map available = map("state", "available", "version", 42L);
        assertEquals(available, DartSide.await(first));
        assertEquals(available, DartSide.await(second));
        assertEquals(available, dart.call("bazaarUpdateState", null));
        assertEquals(0, io.sentry.config.a_2.storeAnswers(new CurrentState()));
    }

    @Test
    public void lookupTimesOutAfter15SecondsAndCachesALateAnswer() {
        installStore();
        Object[] waiting = dart.send("bazaarUpdateState", null);
        // Advancing 15 seconds fires the lookup timeout, which answers "unknown". The store's late
        // answer is still cached and serves the next call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(map("state", "unknown"), DartSide.await(waiting));
        io.sentry.config.a_2.storeAnswers(new CurrentState());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(map("state", "current"), dart.call("bazaarUpdateState", null));
    }

    @Test
    public void saveBackupWritesAndListBackupsListsThem() throws Exception {
        String path = (String) dart.call("saveBackup", map("name", "tarazet-auto-1.json", "bytes", "{}".getBytes()));
        assertArrayEquals("{}".getBytes(), Files.readAllBytes(new File(path).toPath()));
        // A name with a parent-directory part is still saved and listed, giving 2 backups. Only
        // the tarazet-auto- name is marked auto.
        dart.call("saveBackup", map("name", "../mine.json", "bytes", new byte[]{1}));
        List<Map> backups = (List<Map>) dart.call("listBackups", null);
        assertEquals(2, backups.size());
        for (Map backup : backups) {
            assertEquals(backup.get("name").equals("tarazet-auto-1.json"), backup.get("auto"));
        }
        // Without bytes the call fails with code BACKUP.
        ChannelError missing = (ChannelError) dart.call("saveBackup", map("name", "x.json"));
        assertEquals("BACKUP", missing.code);
        assertEquals("Missing file", missing.getMessage());
    }

    @Test
    public void openReceiptStartsAViewerOnTheContentUri() throws Exception {
        assertEquals(null, dart.call("openReceipt", map("bytes", "pdf".getBytes(), "name", "scan/1.pdf", "mime", "application/pdf")));
        Intent view = shadowOf(dart.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("app.solvetra.solvetra.receipts", view.getData().getAuthority());
        // A "/" in the name becomes "_" after a prefix ending in "-". The file is looked up under
        // the cache directory by the URI path.
        assertTrue(view.getData().getPath().endsWith("-scan_1.pdf"));
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        File file = new File(dart.activity.getCacheDir(), view.getData().getPath());
        assertArrayEquals("pdf".getBytes(), Files.readAllBytes(file.toPath()));
        // 5 << 20 bytes is 5 MiB, and a buffer of that size is refused with OPEN_FAILED.
        ChannelError tooLarge = (ChannelError) dart.call("openReceipt", map("bytes", new byte[5 << 20]));
        assertEquals("OPEN_FAILED", tooLarge.code);
    }
}
