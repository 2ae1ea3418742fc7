/*
 * Per-thread scratch buffer. The first get on a thread calls initialValue, which allocates 8192
 * bytes when kind is 0 and 8192 chars for any other kind. Later gets on that thread return the
 * same array until it is set or removed, so threads never share one.
 */
package app.handlers;

import java.util.function.Supplier;

public final class BufferThreadLocal extends ThreadLocal {
    public final Supplier supplier;
    public final int kind;

    public BufferThreadLocal(Supplier supplier, int kind) {
        this.kind = kind;
        this.supplier = supplier;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                ((BufferSupplier) this.supplier).getClass();
                return new byte[8192];
            default:
                ((BufferSupplier) this.supplier).getClass();
                return new char[8192];
        }
    }
}
