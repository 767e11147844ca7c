package unnamed;

import java.nio.ByteBuffer;

/** Serves ProductDao's library variants (not its DAO variants): only the members ProductDao uses. */
public final class EmojiEntry implements Route {
    public final ProductDao repo;
    public final int index;

    public EmojiEntry(ProductDao repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    /** The index-th table of the vector at field 6 of the repo's metadata table. */
    public EmojiItem getItem() {
        MetadataTable table = (MetadataTable) this.repo.primary;
        ByteBuffer bb = (ByteBuffer) table.buffer;
        int fieldPos = table.fieldOffset(6) + table.tablePos;
        int element = bb.getInt(fieldPos) + fieldPos + 4 + this.index * 4;
        EmojiItem item = new EmojiItem();
        item.buffer = bb;
        item.tablePos = element + bb.getInt(element);
        return item;
    }

    /** Length of the item's codepoint vector (field 16). */
    public int codepointsLength() {
        EmojiItem item = getItem();
        int offset = item.fieldOffset(16);
        if (offset == 0) {
            return 0;
        }
        ByteBuffer bb = (ByteBuffer) item.buffer;
        int fieldPos = offset + item.tablePos;
        return bb.getInt(bb.getInt(fieldPos) + fieldPos);
    }

    @Override
    public int keyAt(int index) {
        EmojiItem item = getItem();
        ByteBuffer bb = (ByteBuffer) item.buffer;
        int fieldPos = item.fieldOffset(16) + item.tablePos;
        return bb.getInt(bb.getInt(fieldPos) + fieldPos + 4 + index * 4);
    }
}
