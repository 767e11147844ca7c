package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration of the database from version 3 to 4. What this step changed is not known: no SQL
 * for it survives anywhere in the sources, so it runs no statement. A version 3 file whose
 * tables do not already match version 4 fails Room's schema check after this step.
 */
public final class Migration34 extends Migration {

    public Migration34() {
        super(3, 4);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // The 3 -> 4 statements are lost; nothing is run.
    }
}
