// Replaces FlatBuffers' Table (a table at position in a little-endian buffer; offset = __offset).
package buffers;

import java.nio.ByteBuffer;

public class BufferTable {
    public Object buffer;
    public int position;

    /** The field's offset from the table start through the vtable, or 0 when the field is absent. */
    public int offset(int vtableOffset) {
        ByteBuffer bb = (ByteBuffer) buffer;
        int vtable = position - bb.getInt(position);
        return vtableOffset < bb.getShort(vtable) ? bb.getShort(vtable + vtableOffset) : 0;
    }
}
