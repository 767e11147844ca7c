package unnamed;

import java.nio.ByteBuffer;

/** Serves ProductDao's library variants (not its DAO variants): only the members ProductDao uses. */
public class MetadataTable {
    public Object buffer;
    public int tablePos;

    /** Position of a field relative to the table start, or 0 when the table does not hold it. */
    public int fieldOffset(int vtableOffset) {
        ByteBuffer bb = (ByteBuffer) this.buffer;
        int vtable = this.tablePos - bb.getInt(this.tablePos);
        return vtableOffset < bb.getShort(vtable) ? bb.getShort(vtable + vtableOffset) : 0;
    }
}
