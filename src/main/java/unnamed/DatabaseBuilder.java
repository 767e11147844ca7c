/*
 * Collects migrations and two flags, then hands them to Room's builder for AppDatabase in the
 * inventario_app.db file. Callers add migrations and set writeAheadLogging and
 * multiInstanceInvalidation before build. Each build starts a fresh Room builder, so changes made
 * afterwards do not reach a database already built.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import com.landenex.kiosko.data.database.AppDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the app's database file inventario_app.db through Room's builder.
 */
public final class DatabaseBuilder {
    private final Context context;
    /**
     * Migrations pile up across addMigrations calls in call order, and duplicates are passed on to
     * Room as given.
     */
    private final List<Migration> migrations = new ArrayList<>();
    public boolean multiInstanceInvalidation;
    public boolean writeAheadLogging;

    public DatabaseBuilder(Context context) {
        this.context = context;
    }

    public DatabaseBuilder addMigrations(Migration... migrations) {
        for (Migration migration : migrations) {
            this.migrations.add(migration);
        }
        return this;
    }

    public BaseRoomDatabase build() {
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "inventario_app.db");
        builder.addMigrations(migrations.toArray(new Migration[0]));
        // When writeAheadLogging is false, the journal mode is TRUNCATE rather than Room's
        // AUTOMATIC default.
        builder.setJournalMode(writeAheadLogging ? RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING : RoomDatabase.JournalMode.TRUNCATE);
        if (multiInstanceInvalidation) {
            builder.enableMultiInstanceInvalidation();
        }
        return builder.build();
    }
}
