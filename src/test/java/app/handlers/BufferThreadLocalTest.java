package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** Each thread keeps its own 8 KiB scratch buffer: bytes for kind 0, chars otherwise. */
public class BufferThreadLocalTest {
    @Test
    public void eachThreadReusesItsOwnBuffer() throws Exception {
        // Each thread gets its own buffer: the same thread gets the same array back, and another
        // thread gets a different one.
        BufferThreadLocal bytes = new BufferThreadLocal(new BufferSupplier(0), 0);
        byte[] mine = (byte[]) bytes.get();
        assertEquals(8192, mine.length);
        assertSame(mine, bytes.get());
        Object[] other = new Object[1];
        Thread thread = new Thread(() -> other[0] = bytes.get());
        thread.start();
        thread.join();
        assertNotSame(mine, other[0]);

        char[] chars = (char[]) new BufferThreadLocal(new BufferSupplier(1), 1).get();
        assertEquals(8192, chars.length);
        // The supplier on its own also builds a fresh 8192-char array.
        assertEquals(8192, ((char[]) new BufferSupplier(1).get()).length);
    }
}
