/*
 * Runs a Room query on the DAO's database and maps the first row of the cursor to a Turno,
 * returning null when the result is empty. All three kinds share the same column lookup and row
 * mapping and differ only in when the query is released: kind 0 and any other value release it in
 * finally after the call, while kind 1 keeps it and releases it in finalize. The columns
 * fechaApertura, estado and efectivoInicial must produce non-null values, or the call fails with
 * IllegalStateException. The cursor is closed on every path once it has been opened.
 */
package unnamed;

import android.database.Cursor;

import com.landenex.kiosko.data.database.AppDatabase_Impl;
import com.landenex.kiosko.data.model.Turno;

import java.math.BigDecimal;
import java.util.Date;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class TurnoQueryCallable implements Callable {
    /**
     * Fixes the release strategy. With 1 the query stays usable across repeated calls, and with 0
     * or any other value it is released at the end of a call.
     */
    public final int queryKind;
    /**
     * Only its database field is used, as the database the query runs against.
     */
    public final ProductDao dao;
    /**
     * Owned by this callable, which releases it in call or in finalize depending on queryKind.
     */
    public final RoomSQLiteQuery query;

    public TurnoQueryCallable(ProductDao dao, RoomSQLiteQuery query, int kind) {
        queryKind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call()  {
        switch (queryKind) {
            case 1 -> {
                // The cursor is opened before try, so if queryCursor throws there is nothing for
                // finally to close.
                Cursor cursor = Checks.queryCursor(dao.database, query, false);

                try {
                    // Indexes are resolved by name once before reading. Room's CursorUtil throws
                    // IllegalArgumentException when a name is missing, so the query must return
                    // all seven columns.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int fechaAperturaColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fechaApertura");
                    int fechaCierreColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fechaCierre");
                    int estadoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "estado");
                    int efectivoInicialColumn = CursorUtil.getColumnIndexOrThrow(cursor, "efectivoInicial");
                    int efectivoFinalColumn = CursorUtil.getColumnIndexOrThrow(cursor, "efectivoFinalContado");
                    int notaColumn = CursorUtil.getColumnIndexOrThrow(cursor, "nota");
                    Turno turno;
                    // Only the first row is read. An empty result gives null, and any further rows
                    // are ignored.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idColumn);
                        // isNull is checked first, so a NULL column reaches the converter as a
                        // null Long rather than as a number.
                        Long aperturaMillis  = cursor.isNull(fechaAperturaColumn) ? null : Long.valueOf(cursor.getLong(fechaAperturaColumn));
                        Date fechaApertura = BigDecimalConverter.toDate(aperturaMillis);
                        // The opening date is required: a null converter result aborts the mapping
                        // here, and finally still closes the cursor.
                        if (fechaApertura == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        Long cierreMillis = cursor.isNull(fechaCierreColumn) ? null : Long.valueOf(cursor.getLong(fechaCierreColumn));
                        // The closing date may be null and is passed to Turno unchanged.
                        Date fechaCierre = BigDecimalConverter.toDate(cierreMillis);
                        String estadoText = cursor.isNull(estadoColumn) ? null : cursor.getString(estadoColumn);
                        // The state is stored as text and resolved by name with valueOf; a NULL
                        // column gives null, which the next check rejects.
                        EstadoTurno estado = estadoText != null ? EstadoTurno.valueOf(estadoText) : null;
                        if (estado == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.landenex.kiosko.data.model.EstadoTurno', but it was NULL.");
                        }
                        String efectivoInicialText = cursor.isNull(efectivoInicialColumn) ? null : cursor.getString(efectivoInicialColumn);
                        // Money amounts are read as strings rather than numeric columns and go
                        // through the converter. Only the initial amount must come back non-null.
                        BigDecimal efectivoInicial = BigDecimalConverter.toBigDecimal(efectivoInicialText);
                        if (efectivoInicial == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                        }
                        String efectivoFinalText = cursor.isNull(efectivoFinalColumn) ? null : cursor.getString(efectivoFinalColumn);
                        // The counted final amount and the note are both optional and may reach
                        // Turno as null.
                        BigDecimal efectivoFinalContado = BigDecimalConverter.toBigDecimal(efectivoFinalText);
                        String nota = cursor.isNull(notaColumn) ? null : cursor.getString(notaColumn);
                        // Arguments follow the same order in which the columns were read: id, the
                        // two dates, the state, the two amounts, the note.
                        turno = new Turno(
                                id,
                                fechaApertura,
                                fechaCierre,
                                estado,
                                efectivoInicial,
                                efectivoFinalContado,
                                nota
                        );
                    } else {
                        turno = null;
                    }
                    return turno;
                }
                finally {
                    // Only the cursor is closed here; the query stays ready for the next call of
                    // this kind.
                    cursor.close();
                }
            }
            case 0 -> {
                // Uses the same column lookup, row mapping and null checks as kind 1; the
                // difference is the release in finally.
                AppDatabase_Impl db = dao.database;
                RoomSQLiteQuery sqlQuery = query;
                // The cursor is opened before try, so a failed open has nothing to close.
                Cursor cursor = Checks.queryCursor(db, sqlQuery, false);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int fechaAperturaColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fechaApertura");
                    int fechaCierreColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fechaCierre");
                    int estadoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "estado");
                    int efectivoInicialColumn = CursorUtil.getColumnIndexOrThrow(cursor, "efectivoInicial");
                    int efectivoFinalColumn = CursorUtil.getColumnIndexOrThrow(cursor, "efectivoFinalContado");
                    int notaColumn = CursorUtil.getColumnIndexOrThrow(cursor, "nota");
                    Turno turno;
                    // As in kind 1, an empty result gives null and only the first row counts.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idColumn);
                        Long aperturaMillis = cursor.isNull(fechaAperturaColumn) ? null : Long.valueOf(cursor.getLong(fechaAperturaColumn));
                        Date fechaApertura = BigDecimalConverter.toDate(aperturaMillis);
                        // A required value that converts to null aborts the call, and finally
                        // still closes the cursor and releases the query.
                        if (fechaApertura == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        Long cierreMillis = cursor.isNull(fechaCierreColumn) ? null : Long.valueOf(cursor.getLong(fechaCierreColumn));
                        Date fechaCierre = BigDecimalConverter.toDate(cierreMillis);
                        String estadoText = cursor.isNull(estadoColumn) ? null : cursor.getString(estadoColumn);
                        EstadoTurno estado = estadoText != null ? EstadoTurno.valueOf(estadoText) : null;
                        if (estado == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.landenex.kiosko.data.model.EstadoTurno', but it was NULL.");
                        }
                        String efectivoInicialText = cursor.isNull(efectivoInicialColumn) ? null : cursor.getString(efectivoInicialColumn);
                        BigDecimal efectivoInicial = BigDecimalConverter.toBigDecimal(efectivoInicialText);
                        if (efectivoInicial == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                        }
                        String efectivoFinalText = cursor.isNull(efectivoFinalColumn) ? null : cursor.getString(efectivoFinalColumn);
                        BigDecimal efectivoFinalContado = BigDecimalConverter.toBigDecimal(efectivoFinalText);
                        String nota = cursor.isNull(notaColumn) ? null : cursor.getString(notaColumn);
                        // Built in the same argument order as in kind 1.
                        turno = new Turno(
                                id,
                                fechaApertura,
                                fechaCierre,
                                estado,
                                efectivoInicial,
                                efectivoFinalContado,
                                nota
                        );
                    } else {
                        turno = null;
                    }
                    return turno;
                }
                finally {
                    // Order matters: the cursor is closed first, and then the query is handed
                    // back.
                    cursor.close();
                    // Room's RoomSQLiteQuery.release returns the query to a shared pool, so this
                    // callable must not be called again afterwards.
                    sqlQuery.release();
                }
            }
            // Any kind other than 0 and 1 behaves exactly like kind 0, including the release after
            // one call.
            default -> {
                Cursor cursor = Checks.queryCursor(dao.database, query, false);

                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int fechaAperturaColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fechaApertura");
                    int fechaCierreColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fechaCierre");
                    int estadoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "estado");
                    int efectivoInicialColumn = CursorUtil.getColumnIndexOrThrow(cursor, "efectivoInicial");
                    int efectivoFinalColumn = CursorUtil.getColumnIndexOrThrow(cursor, "efectivoFinalContado");
                    int notaColumn = CursorUtil.getColumnIndexOrThrow(cursor, "nota");
                    Turno turno;
                    // Empty result: null; otherwise only the first row is mapped.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idColumn);
                        Long aperturaMillis = cursor.isNull(fechaAperturaColumn) ? null : Long.valueOf(cursor.getLong(fechaAperturaColumn));
                        Date fechaApertura = BigDecimalConverter.toDate(aperturaMillis);
                        // Throws when the opening date is missing; finally still runs.
                        if (fechaApertura == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        Long cierreMillis = cursor.isNull(fechaCierreColumn) ? null : Long.valueOf(cursor.getLong(fechaCierreColumn));
                        Date fechaCierre = BigDecimalConverter.toDate(cierreMillis);
                        String estadoText = cursor.isNull(estadoColumn) ? null : cursor.getString(estadoColumn);
                        EstadoTurno estado = estadoText != null ? EstadoTurno.valueOf(estadoText) : null;
                        // A NULL state column fails here, just as in the other kinds.
                        if (estado == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.landenex.kiosko.data.model.EstadoTurno', but it was NULL.");
                        }
                        String efectivoInicialText = cursor.isNull(efectivoInicialColumn) ? null : cursor.getString(efectivoInicialColumn);
                        BigDecimal efectivoInicial = BigDecimalConverter.toBigDecimal(efectivoInicialText);
                        // A missing initial amount fails here as well.
                        if (efectivoInicial == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                        }
                        String efectivoFinalText = cursor.isNull(efectivoFinalColumn) ? null : cursor.getString(efectivoFinalColumn);
                        BigDecimal efectivoFinalContado = BigDecimalConverter.toBigDecimal(efectivoFinalText);
                        String nota = cursor.isNull(notaColumn) ? null : cursor.getString(notaColumn);
                        turno = new Turno(
                                id,
                                fechaApertura,
                                fechaCierre,
                                estado,
                                efectivoInicial,
                                efectivoFinalContado,
                                nota
                        );
                    } else {
                        turno = null;
                    }
                    return turno;
                }
                finally {
                    cursor.close();
                    // After this release the query must not be run again by this callable.
                    query.release();
                }
            }
        }
    }

    /**
     * Called when the object is finalized. Kind 1 releases its query without calling
     * super.finalize, and every other kind only delegates to super.
     */
    @Override
    public void finalize() throws Throwable {
        // Kind 1 keeps its query after each call and releases it only here
        switch (queryKind) {
            case 1 -> query.release();
            default -> super.finalize();
        }
    }
}
