// Replaces emoji2's flatbuffer MetadataList (field 0 at vtable offset 4 = the metadata version).
package emojimetadata;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class EmojiMetadataTable extends buffers.BufferTable {
    /** Reads the root table of a metadata flatbuffer. */
    public EmojiMetadataTable(ByteBuffer data) {
        data.order(ByteOrder.LITTLE_ENDIAN);
        this.buffer = data;
        this.position = data.getInt(data.position()) + data.position();
    }

    /** Builds the flatbuffer of a metadata list holding only its version. */
    public static ByteBuffer build(int version) {
        ByteBuffer bb = ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN);
        bb.putInt(0, 12);          // root table at 12
        bb.putShort(4, (short) 6); // vtable: its size,
        bb.putShort(6, (short) 8); // the table size,
        bb.putShort(8, (short) 4); // field 0 (version) at table + 4
        bb.putInt(12, 12 - 4);     // table -> vtable at 4
        bb.putInt(16, version);
        return bb;
    }
}
