/*
 * Runs a Room query over stock movement rows and maps each row into a MovimientoStock, with kind
 * choosing the variant. Kinds 0 and 1 read inside a database transaction. They make a first pass
 * that collects the distinct productoId values into a LongMap, have the DAO load those products in
 * one batch, rewind the cursor, and then pair each movement with its product as a
 * StockMovementWithProduct. Any other kind reads plain MovimientoStock rows without a transaction
 * or product lookup. Kind 1 and the default kind release the query right after the cursor closes,
 * while kind 0 releases it only when the object is finalized.
 */
package unnamed;

import android.database.Cursor;

import com.landenex.kiosko.data.database.AppDatabase_Impl;
import com.landenex.kiosko.data.model.MovimientoStock;
import com.landenex.kiosko.data.model.Producto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class MovimientoStockQuery implements Callable {
    /**
     * Selects the branch in both call() and finalize(): 0 and 1 attach products, and any other
     * value returns bare movements.
     */
    public final int kind;
    public final ProductDao dao;
    /**
     * The query this object runs. It is released either at the end of call() (kind 1 and the
     * default) or in finalize() (kind 0).
     */
    public final RoomSQLiteQuery query;

    public MovimientoStockQuery(final ProductDao dao, final RoomSQLiteQuery query, final int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                final ProductDao dao = this.dao;
                final BaseRoomDatabase db = dao.database;
                // The movement query and the batched product load below both run inside this one
                // transaction, so they read the same database state.
                db.beginTransaction();
                try {
                    final Cursor cursor = Checks.queryCursor(db, this.query, true);
                    final ArrayList rows;
                    try {
                        // Column indexes are resolved by name once, before any row is read;
                        // getColumnIndexOrThrow fails at once if any of these seven columns is
                        // missing from the result.
                        final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        final int productoIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "productoId");
                        final int tipoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tipo");
                        final int cantidadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cantidad");
                        final int fechaHoraColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fechaHora");
                        final int observacionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "observacion");
                        final int turnoIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "turnoId");
                        // Keyed by product id; the values start as null placeholders, and the
                        // lookups in the second pass rely on dao.loadProducts filling them with
                        // loaded products.
                        final LongMap products = new LongMap();
                        // First pass over all rows to gather ids only; a repeated productoId puts
                        // the same key again, so a product shared by many movements is requested
                        // once.
                        while (cursor.moveToNext()) {
                            Long productoId;
                            // A movement with NULL productoId adds no key, so no product is
                            // requested for it.
                            if (cursor.isNull(productoIdColumn)) {
                                productoId = null;
                            } else {
                                productoId = cursor.getLong(productoIdColumn);
                            }
                            if (productoId != null) {
                                products.put(productoId, null);
                            }
                        }
                        // Rewinds to before the first row so the mapping loop's moveToNext starts
                        // at row 0 again; without this the second loop would find the cursor
                        // exhausted and return an empty list.
                        cursor.moveToPosition(-1);
                        // One batched load for every collected id, instead of one product query
                        // per movement.
                        dao.loadProducts(products);
                        // Sized to the row count, since each row yields exactly one result.
                        rows = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final long id = cursor.getLong(idColumn);
                            final Long productoId = cursor.isNull(productoIdColumn) ? null : Long.valueOf(cursor.getLong(productoIdColumn));
                            String tipoName;
                            if (cursor.isNull(tipoColumn)) {
                                tipoName = null;
                            } else {
                                tipoName = cursor.getString(tipoColumn);
                            }
                            MovementType tipo;
                            if (tipoName != null) {
                                // valueOf throws IllegalArgumentException for a stored name that
                                // matches no MovementType constant, so only a SQL NULL reaches the
                                // null check below.
                                tipo = MovementType.valueOf(tipoName);
                            } else {
                                tipo = null;
                            }
                            // A NULL in tipo, cantidad or fechaHora aborts the whole read with
                            // IllegalStateException; setTransactionSuccessful is then skipped, and
                            // the transaction ends unmarked.
                            if (tipo == null) {
                                throw new IllegalStateException("Expected NON-NULL 'com.landenex.kiosko.data.model.TipoMovimientoStock', but it was NULL.");
                            }
                            // cantidad is read as text and converted by BigDecimalConverter; a
                            // NULL column is passed on as null and rejected just below.
                            final BigDecimal cantidad = BigDecimalConverter.toBigDecimal(cursor.isNull(cantidadColumn) ? null : cursor.getString(cantidadColumn));
                            if (cantidad == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                            }
                            // fechaHora is read as a long and turned into a Date by the converter;
                            // a NULL column goes through as null and is rejected.
                            final Date fechaHora = BigDecimalConverter.toDate(cursor.isNull(fechaHoraColumn) ? null : Long.valueOf(cursor.getLong(fechaHoraColumn)));
                            if (fechaHora == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                            // observacion and turnoId are optional and pass through as null when
                            // the column is NULL.
                            final String observacion = cursor.isNull(observacionColumn) ? null : cursor.getString(observacionColumn);
                            final Long turnoId = cursor.isNull(turnoIdColumn) ? null : Long.valueOf(cursor.getLong(turnoIdColumn));
                            final MovimientoStock movimiento = new MovimientoStock(id, productoId, tipo, cantidad, fechaHora, observacion, turnoId);
                            Long productKey;
                            // The product id is read again for the lookup. A movement with NULL
                            // productoId, or one whose id has no entry filled by loadProducts,
                            // gets a null producto rather than failing.
                            if (cursor.isNull(productoIdColumn)) {
                                productKey = null;
                            } else {
                                productKey = cursor.getLong(productoIdColumn);
                            }
                            final Producto producto = productKey != null ? (Producto) products.get(productKey.longValue(), null) : null;
                            rows.add(new StockMovementWithProduct(movimiento, producto));
                        }
                        // Reached only after every row has mapped without an exception.
                        db.setTransactionSuccessful();
                    } finally {
                        // Closed in finally so the cursor is freed even when mapping throws; in
                        // this kind the query itself stays unreleased until finalize().
                        cursor.close();
                    }
                    return rows;
                } finally {
                    // Runs last, after the cursor is closed, whether the rows were built or an
                    // exception escaped.
                    db.endTransaction();
                }
            }
            // Same transaction, batching and mapping as kind 0; the difference is that the query
            // is released together with the cursor.
            case 1: {
                final RoomSQLiteQuery sqlQuery = this.query;
                final ProductDao dao = this.dao;
                final BaseRoomDatabase db = dao.database;
                db.beginTransaction();
                try {
                    final Cursor cursor = Checks.queryCursor(db, sqlQuery, true);
                    final ArrayList rows;
                    try {
                        final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        final int productoIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "productoId");
                        final int tipoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tipo");
                        final int cantidadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cantidad");
                        final int fechaHoraColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fechaHora");
                        final int observacionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "observacion");
                        final int turnoIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "turnoId");
                        // Built fresh on each call, so products loaded by one run are not shared
                        // with another.
                        final LongMap products = new LongMap();
                        while (cursor.moveToNext()) {
                            Long productoId;
                            if (cursor.isNull(productoIdColumn)) {
                                productoId = null;
                            } else {
                                productoId = cursor.getLong(productoIdColumn);
                            }
                            if (productoId != null) {
                                products.put(productoId, null);
                            }
                        }
                        cursor.moveToPosition(-1);
                        dao.loadProducts(products);
                        rows = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final long id = cursor.getLong(idColumn);
                            final Long productoId = cursor.isNull(productoIdColumn) ? null : Long.valueOf(cursor.getLong(productoIdColumn));
                            String tipoName;
                            if (cursor.isNull(tipoColumn)) {
                                tipoName = null;
                            } else {
                                tipoName = cursor.getString(tipoColumn);
                            }
                            MovementType tipo;
                            if (tipoName != null) {
                                tipo = MovementType.valueOf(tipoName);
                            } else {
                                tipo = null;
                            }
                            if (tipo == null) {
                                throw new IllegalStateException("Expected NON-NULL 'com.landenex.kiosko.data.model.TipoMovimientoStock', but it was NULL.");
                            }
                            final BigDecimal cantidad = BigDecimalConverter.toBigDecimal(cursor.isNull(cantidadColumn) ? null : cursor.getString(cantidadColumn));
                            if (cantidad == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                            }
                            final Date fechaHora = BigDecimalConverter.toDate(cursor.isNull(fechaHoraColumn) ? null : Long.valueOf(cursor.getLong(fechaHoraColumn)));
                            if (fechaHora == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                            final String observacion = cursor.isNull(observacionColumn) ? null : cursor.getString(observacionColumn);
                            final Long turnoId = cursor.isNull(turnoIdColumn) ? null : Long.valueOf(cursor.getLong(turnoIdColumn));
                            final MovimientoStock movimiento = new MovimientoStock(id, productoId, tipo, cantidad, fechaHora, observacion, turnoId);
                            Long productKey;
                            if (cursor.isNull(productoIdColumn)) {
                                productKey = null;
                            } else {
                                productKey = cursor.getLong(productoIdColumn);
                            }
                            Producto producto;
                            if (productKey != null) {
                                producto = (Producto) products.get(productKey, null);
                            } else {
                                producto = null;
                            }
                            rows.add(new StockMovementWithProduct(movimiento, producto));
                        }
                        db.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                        // Released in the same finally as the cursor, so it is freed even when
                        // mapping throws.
                        sqlQuery.release();
                    }
                    return rows;
                } finally {
                    db.endTransaction();
                }
            }
            // No transaction and no product batch: each row becomes a bare MovimientoStock, and
            // queryCursor gets false here where the other kinds pass true.
            default: {
                final AppDatabase_Impl database = this.dao.database;
                final RoomSQLiteQuery sqlQuery = this.query;
                final Cursor cursor = Checks.queryCursor(database, sqlQuery, false);
                final ArrayList rows;
                try {
                    final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int productoIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "productoId");
                    final int tipoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tipo");
                    final int cantidadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cantidad");
                    final int fechaHoraColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fechaHora");
                    final int observacionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "observacion");
                    final int turnoIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "turnoId");
                    rows = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final long id = cursor.getLong(idColumn);
                        final Long productoId = cursor.isNull(productoIdColumn) ? null : Long.valueOf(cursor.getLong(productoIdColumn));
                        String tipoName;
                        if (cursor.isNull(tipoColumn)) {
                            tipoName = null;
                        } else {
                            tipoName = cursor.getString(tipoColumn);
                        }
                        MovementType tipo;
                        if (tipoName != null) {
                            tipo = MovementType.valueOf(tipoName);
                        } else {
                            tipo = null;
                        }
                        if (tipo == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.landenex.kiosko.data.model.TipoMovimientoStock', but it was NULL.");
                        }
                        final BigDecimal cantidad = BigDecimalConverter.toBigDecimal(cursor.isNull(cantidadColumn) ? null : cursor.getString(cantidadColumn));
                        if (cantidad == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                        }
                        final Date fechaHora = BigDecimalConverter.toDate(cursor.isNull(fechaHoraColumn) ? null : Long.valueOf(cursor.getLong(fechaHoraColumn)));
                        if (fechaHora == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        final String observacion = cursor.isNull(observacionColumn) ? null : cursor.getString(observacionColumn);
                        final Long turnoId = cursor.isNull(turnoIdColumn) ? null : Long.valueOf(cursor.getLong(turnoIdColumn));
                        // The same NULL rules apply as in the other kinds; productoId stays a raw
                        // id, with no product attached.
                        rows.add(new MovimientoStock(id, productoId, tipo, cantidad, fechaHora, observacion, turnoId));
                    }
                } finally {
                    cursor.close();
                    sqlQuery.release();
                }
                return rows;
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only kind 0 releases its query here, because its call() leaves the query open. Other
        // kinds release it at the end of call() and defer to Object.finalize.
        switch (kind) {
            case 0:
                query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
