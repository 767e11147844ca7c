package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** The open SQLite database the schema code (DataWrapper.createTables/validateSchema) works on. */
public final class SqlDatabase {
    public final SupportSQLiteDatabase db;

    public SqlDatabase(SupportSQLiteDatabase db) {
        this.db = db;
    }

    public void execSql(String sql) {
        this.db.execSQL(sql);
    }
}
