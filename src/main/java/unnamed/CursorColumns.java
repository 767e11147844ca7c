package unnamed;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Column lookup by name for the query readers. */
public final class CursorColumns {
    private CursorColumns() {
    }

    /** Index of the named column; throws if the result has no such column. */
    public static int getColumnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** Same lookup as getColumnIndex. */
    public static int columnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
