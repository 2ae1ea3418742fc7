package app.solvetra.tasks;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.apache.tika.pipes.async.AsyncProcessor;
import org.junit.Test;

/** TaskRunnable 21 to 23: Tika's stream-copy, process-feeding and input-counting thread bodies. */
public class TikaTaskTest {
    @Test
    public void streamsAreCopiedFedAndCounted() throws Exception {
        ByteArrayOutputStream copy = new ByteArrayOutputStream();
        new TaskRunnable(new ByteArrayInputStream("abc".getBytes(StandardCharsets.UTF_8)), 21, copy).run();
        assertEquals("abc", copy.toString("UTF-8"));

        // This needs a cat binary on the machine running the tests.
        Process cat = new ProcessBuilder("cat").start();
        // cat ends its output only once its input is closed, so the read below completes only if
        // kind 22 closes the process's stdin after feeding.
        new TaskRunnable(cat, 22, new ByteArrayInputStream("fed".getBytes(StandardCharsets.UTF_8))).run();
        assertEquals("fed", new String(cat.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        cat.waitFor();

        int[] started = {0};
        // Kind 23 calls the counter exactly once.
        new TaskRunnable(new AsyncProcessor(), 23, (org.apache.tika.pipes.pipesiterator.TotalCounter) () -> started[0]++).run();
        assertEquals(1, started[0]);
    }
}
