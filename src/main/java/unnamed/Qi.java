package unnamed;

import android.database.Cursor;

import androidx.core.util.Preconditions;
import androidx.room.util.CursorUtil;

/**
 * Short-named helpers ProductDao calls: o is Room's column index lookup (-1 when absent); f checks
 * an argument (used by its emoji metadata variant).
 */
public final class Qi {
    private Qi() {
    }

    public static int o(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }

    public static void f(String message, boolean condition) {
        Preconditions.checkArgument(condition, message);
    }
}
