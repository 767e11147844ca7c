package unnamed;

import android.database.Cursor;

import com.landenex.kiosko.data.database.AppDatabase_Impl;
import com.landenex.kiosko.data.model.Turno;

import java.math.BigDecimal;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Maps the first row of a query to a Turno, or returns null when there are no rows.
 */
public final class TurnoQueryCallable implements Callable {
    public final int queryKind;
    public final DaoImpl database;
    public final RoomSqlQuery query;

    public TurnoQueryCallable(DaoImpl database, RoomSqlQuery query, int kind) {
        queryKind = kind;
        this.database = database;
        this.query = query;
    }

    @Override
    public Object call()  {
        // All three branches map rows the same way and differ only in releasing the query: kind 0
        // and any other kind release it after each call, kind 1 only in finalize.
        switch (queryKind) {
            case 1 -> {
                Cursor cursor = Checks.queryCursor((AppDatabase_Impl) database.items, query, false);

                try {
                    // Columns are located by name, so the query's column order doesn't matter.
                    int columnIndex = CursorColumns.columnIndex(cursor, "id");
                    int columnIndex2 = CursorColumns.columnIndex(cursor, "fechaApertura");
                    int columnIndex3 = CursorColumns.columnIndex(cursor, "fechaCierre");
                    int columnIndex4 = CursorColumns.columnIndex(cursor, "estado");
                    int columnIndex5 = CursorColumns.columnIndex(cursor, "efectivoInicial");
                    int columnIndex6 = CursorColumns.columnIndex(cursor, "efectivoFinalContado");
                    int columnIndex9 = CursorColumns.columnIndex(cursor, "nota");
                    Turno turno;
                    // Only the first row is read; any further rows are ignored.
                    if (cursor.moveToFirst()) {
                        long value = cursor.getLong(columnIndex);
                        // fechaApertura is required; a NULL column or a null conversion throws
                        // IllegalStateException.
                        Long valueOf  = cursor.isNull(columnIndex2) ? null : Long.valueOf(cursor.getLong(columnIndex2));
                        Date dateValue = BigDecimalConverter.toDate(valueOf);
                        if (dateValue == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        // fechaCierre may be NULL; it is converted and the result is not checked.
                        Long apertura = cursor.isNull(columnIndex3) ? null : Long.valueOf(cursor.getLong(columnIndex3));
                        Date date = BigDecimalConverter.toDate(apertura);
                        String stringValue = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                        // estado holds the enum constant name; unknown text makes valueOf throw
                        // IllegalArgumentException, and NULL throws below.
                        EstadoTurno estadoValue = stringValue != null ? EstadoTurno.valueOf(stringValue) : null;
                        if (estadoValue == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.landenex.kiosko.data.model.EstadoTurno', but it was NULL.");
                        }
                        // efectivoInicial is stored as text and is required; NULL throws below.
                        String valueOf2 = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                        BigDecimal bigDecimalValue = BigDecimalConverter.toBigDecimal(valueOf2);
                        if (bigDecimalValue == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                        }
                        // efectivoFinalContado may be NULL and is passed on unchecked.
                        String valueOf3 = cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6);
                        BigDecimal efectivoValue = BigDecimalConverter.toBigDecimal(valueOf3);
                        // nota may be NULL and stays null in the Turno.
                        String nota = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
                        turno = new Turno(
                                value,
                                dateValue,
                                date,
                                estadoValue,
                                bigDecimalValue,
                                efectivoValue,
                                nota
                        );
                    } else {
                        turno = null;
                    }
                    return turno;
                }
                finally {
                    // Closed even when a required column throws.
                    cursor.close();
                }
            }
            case 0 -> {
                AppDatabase_Impl db = (AppDatabase_Impl) database.items;
                RoomSqlQuery sqlQuery = query;
                Cursor cursor = Checks.queryCursor(db, sqlQuery, false);
                try {
                    int columnIndex = CursorColumns.columnIndex(cursor, "id");
                    int columnIndex2 = CursorColumns.columnIndex(cursor, "fechaApertura");
                    int columnIndex3 = CursorColumns.columnIndex(cursor, "fechaCierre");
                    int columnIndex4 = CursorColumns.columnIndex(cursor, "estado");
                    int columnIndex5 = CursorColumns.columnIndex(cursor, "efectivoInicial");
                    int columnIndex6 = CursorColumns.columnIndex(cursor, "efectivoFinalContado");
                    int columnIndex9 = CursorColumns.columnIndex(cursor, "nota");
                    Turno turno;
                    if (cursor.moveToFirst()) {
                        long value = cursor.getLong(columnIndex);
                        Long valueOf = cursor.isNull(columnIndex2) ? null : Long.valueOf(cursor.getLong(columnIndex2));
                        Date dateValue = BigDecimalConverter.toDate(valueOf);
                        if (dateValue == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        Long apertura = cursor.isNull(columnIndex3) ? null : Long.valueOf(cursor.getLong(columnIndex3));
                        Date date = BigDecimalConverter.toDate(apertura);
                        String stringValue = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                        EstadoTurno estadoValue = stringValue != null ? EstadoTurno.valueOf(stringValue) : null;
                        if (estadoValue == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.landenex.kiosko.data.model.EstadoTurno', but it was NULL.");
                        }
                        String valueOf2 = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                        BigDecimal bigDecimalValue = BigDecimalConverter.toBigDecimal(valueOf2);
                        if (bigDecimalValue == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                        }
                        String valueOf3 = cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6);
                        BigDecimal efectivoValue = BigDecimalConverter.toBigDecimal(valueOf3);
                        String nota = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
                        turno = new Turno(
                                value,
                                dateValue,
                                date,
                                estadoValue,
                                bigDecimalValue,
                                efectivoValue,
                                nota
                        );
                    } else {
                        turno = null;
                    }
                    return turno;
                }
                finally {
                    cursor.close();
                    // Released after the cursor closes, so this instance serves only one call.
                    sqlQuery.release();
                }
            }
            default -> {
                Cursor cursor = Checks.queryCursor((AppDatabase_Impl) database.items, query, false);

                try {
                    int columnIndex = CursorColumns.columnIndex(cursor, "id");
                    int columnIndex2 = CursorColumns.columnIndex(cursor, "fechaApertura");
                    int columnIndex3 = CursorColumns.columnIndex(cursor, "fechaCierre");
                    int columnIndex4 = CursorColumns.columnIndex(cursor, "estado");
                    int columnIndex5 = CursorColumns.columnIndex(cursor, "efectivoInicial");
                    int columnIndex6 = CursorColumns.columnIndex(cursor, "efectivoFinalContado");
                    int columnIndex9 = CursorColumns.columnIndex(cursor, "nota");
                    Turno turno;
                    if (cursor.moveToFirst()) {
                        long value = cursor.getLong(columnIndex);
                        Long valueOf = cursor.isNull(columnIndex2) ? null : Long.valueOf(cursor.getLong(columnIndex2));
                        Date dateValue = BigDecimalConverter.toDate(valueOf);
                        if (dateValue == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        Long apertura = cursor.isNull(columnIndex3) ? null : Long.valueOf(cursor.getLong(columnIndex3));
                        Date date = BigDecimalConverter.toDate(apertura);
                        String stringValue = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                        EstadoTurno estadoValue = stringValue != null ? EstadoTurno.valueOf(stringValue) : null;
                        if (estadoValue == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.landenex.kiosko.data.model.EstadoTurno', but it was NULL.");
                        }
                        String valueOf2 = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                        BigDecimal bigDecimalValue = BigDecimalConverter.toBigDecimal(valueOf2);
                        if (bigDecimalValue == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                        }
                        String valueOf3 = cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6);
                        BigDecimal efectivoValue = BigDecimalConverter.toBigDecimal(valueOf3);
                        String nota = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
                        turno = new Turno(
                                value,
                                dateValue,
                                date,
                                estadoValue,
                                bigDecimalValue,
                                efectivoValue,
                                nota
                        );
                    } else {
                        turno = null;
                    }
                    return turno;
                }
                finally {
                    cursor.close();
                    // As in kind 0, the query is released after each call.
                    query.release();
                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Kind 1 keeps its query after each call and releases it only here
        switch (queryKind) {
            case 1 -> query.release();
            // Kinds other than 1 release per call, so they only defer to the default finalizer.
            default -> super.finalize();
        }
    }
}
