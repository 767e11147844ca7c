package unnamed;

import android.database.Cursor;

import com.landenex.kiosko.data.database.AppDatabase_Impl;
import com.landenex.kiosko.data.model.Configuracion;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

/**
 * Maps the first row of a configuracion query to a Configuracion, or null when there are no rows.
 * Kind 1 keeps its query for repeated runs (an observed flow) and releases it only in finalize.
 */
public final class ConfigQueryCallable implements Callable {
    public final ConfiguracionDaoImpl dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public ConfigQueryCallable(ConfiguracionDaoImpl dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object call() {
        Cursor cursor = Checks.queryCursor((AppDatabase_Impl) dao.database, query, false);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            int clave = CursorUtil.getColumnIndexOrThrow(cursor, "clave");
            int valor = CursorUtil.getColumnIndexOrThrow(cursor, "valor");
            return new Configuracion(cursor.getString(clave), cursor.getString(valor));
        } finally {
            cursor.close();
            if (kind != 1) {
                query.release();
            }
        }
    }

    @Override
    protected void finalize() {
        if (kind == 1) {
            query.release();
        }
    }
}
