package app.solvetra.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.sentry.SentryOptions;
import io.sentry.Breadcrumb;
import io.sentry.cache.PersistingScopeObserver;
import io.sentry.protocol.SentryId;
import io.sentry.protocol.User;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sentry PersistingScopeObserver tasks (TaskRunnable 15-20) and its breadcrumbs file queue. */
@RunWith(RobolectricTestRunner.class)
public class ScopeCacheTaskTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private SentryOptions options;
    private PersistingScopeObserver observer;
    private File cache;

    @Before
    public void setUp() {
        options = new SentryOptions();
        // The observer writes into ".scope-cache" under this directory, the folder that read()
        // looks in.
        options.setCacheDirPath(tmp.getRoot().getPath());
        observer = new PersistingScopeObserver(options);
        cache = new File(tmp.getRoot(), ".scope-cache");
    }

    private String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(cache, name).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void tasksWriteTheirFilesAndNullDeletesThem() throws Exception {
        User user = new User();
        user.id = "42";
        // Kinds 16, 19 and 15 write user.json, transaction.json and replay.json, each value
        // serialized as JSON.
        new TaskRunnable(observer, 16, user).run();
        new TaskRunnable(observer, 19, "checkout").run();
        new TaskRunnable(observer, 15, new SentryId("0123456789abcdef0123456789abcdef")).run();
        assertEquals("{\"id\":\"42\"}", read("user.json"));
        assertEquals("\"checkout\"", read("transaction.json"));
        assertEquals("\"0123456789abcdef0123456789abcdef\"", read("replay.json"));

        // A null value deletes the file instead of writing "null".
        new TaskRunnable(observer, 16, null).run();
        new TaskRunnable(observer, 19, null).run();
        assertFalse(new File(cache, "user.json").exists());
        assertFalse(new File(cache, "transaction.json").exists());
    }

    @Test
    public void observerWritesContextsOnItsExecutorAndFailuresAreOnlyLogged() throws Exception {
        options.getScopeObservers().add(observer);
        io.sentry.Scope scope = new io.sentry.Scope(options);
        new app.handlers.MultiPurposeHandler("Home", 3).run(scope);
        // Closing the executor waits up to 5 s for the queued context write before the file is
        // read.
        options.getExecutorService().close(5000);
        assertEquals("{\"app\":{\"view_names\":[\"Home\"]}}", read("contexts.json"));

        // A failing serialization task is only logged.
        new TaskRunnable(observer, 20, (Runnable) () -> {
            throw new IllegalStateException("boom");
        }).run();
    }

    @Test
    public void breadcrumbsQueueKeepsTheNewestUpToTheMaximum() throws Exception {
        // The loop is inclusive, so it writes one crumb more than the maximum, and the oldest one,
        // "m0", must be dropped.
        for (int n = 0; n <= options.getMaxBreadcrumbs(); n++) {
            // A fixed Date(0) keeps the serialized timestamp at the epoch, which is why the
            // expected record below can be exact.
            Breadcrumb crumb = new Breadcrumb(new Date(0));
            crumb.message = "m" + n;
            new TaskRunnable(observer, 17, crumb).run();
        }
        // The queue file: int magic, int count, then count records of (int length, bytes).
        List<String> records = new ArrayList<>();
        try (DataInputStream in = new DataInputStream(new FileInputStream(new File(cache, "breadcrumbs.json")))) {
            // The magic number is skipped. Only the count and the records are checked.
            in.readInt();
            for (int n = in.readInt(); n > 0; n--) {
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                records.add(new String(data, StandardCharsets.UTF_8));
            }
        }
        assertEquals(options.getMaxBreadcrumbs(), records.size());
        assertEquals("{\"timestamp\":\"1970-01-01T00:00:00.000Z\",\"message\":\"m1\"}", records.get(0));
        assertTrue(records.get(records.size() - 1).contains("\"m" + options.getMaxBreadcrumbs() + "\""));
    }

    @Test
    public void corruptQueueFileIsRecreatedAndNoCacheDirKeepsCrumbsInMemory() throws Exception {
        cache.mkdirs();
        // Three bytes cannot hold the header, so writing a crumb replaces the file.
        Files.write(new File(cache, "breadcrumbs.json").toPath(), new byte[] {1, 2, 3});
        new TaskRunnable(observer, 17, new Breadcrumb(new Date())).run();
        // More than 8 bytes means the two header ints plus at least one record.
        assertTrue(new File(cache, "breadcrumbs.json").length() > 8);

        // These options set no cache directory, so crumbs are kept in a queue in memory only.
        SentryOptions noCache = new SentryOptions();
        PersistingScopeObserver memoryObserver = new PersistingScopeObserver(noCache);
        new TaskRunnable(memoryObserver, 17, new Breadcrumb(new Date())).run();
        assertTrue(memoryObserver.breadcrumbsQueue.getValue() instanceof io.sentry.cache.tape.InMemoryObjectQueue);
    }
}
