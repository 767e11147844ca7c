/*
 * Opens one named SQLite database through androidx's framework helper. The constructor builds a
 * configuration from the context, the file name and the callback. Every other method passes
 * straight to that helper.
 */
package unnamed;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/**
 * Open helper for one named database file, backed by the framework SQLite helper of
 * androidx.sqlite.
 */
public final class OpenHelper implements SupportSQLiteOpenHelper {
    private final SupportSQLiteOpenHelper delegate;

    public OpenHelper(Context context, String name, SupportSQLiteOpenHelper.Callback callback) {
        // The callback given here receives the helper's create, upgrade and open events.
        this.delegate = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback).build());
    }

    @Override
    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        delegate.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        // The first call opens or creates the file, which is when the callback runs.
        return delegate.getWritableDatabase();
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return delegate.getReadableDatabase();
    }

    @Override
    public void close() {
        delegate.close();
    }
}
