package unnamed;

import android.database.Cursor;

import com.landenex.kiosko.data.database.AppDatabase_Impl;
import com.landenex.kiosko.data.model.MovimientoStock;
import com.landenex.kiosko.data.model.Producto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Runs one stock movement query. Kinds 0 and 1 return StockMovementWithProduct items, each
 * carrying its product. Any other kind returns plain MovimientoStock rows.
 */
public final class MovimientoStockQuery implements Callable {
    public final int kind;
    public final ProductDao dao;
    public final RoomSqlQuery query;

    public MovimientoStockQuery(final ProductDao dao, final RoomSqlQuery query, final int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                final ProductDao i = this.dao;
                final BaseRoomDatabase db = (AppDatabase_Impl) i.items;
                // The movement rows and the product lookup are read in one transaction, so both
                // see the same database state.
                db.beginTransaction();
                try {
                    final Cursor query = Checks.queryCursor(db, this.query, true);
                    final ArrayList list;
                    try {
                        // Columns are looked up by name once per call, so column order in the
                        // query does not matter. A missing column throws before any row is read.
                        final int columnIndexOrThrow = CommonUtils.getColumnIndexOrThrow(query, "id");
                        final int columnIndexOrThrow2 = CommonUtils.getColumnIndexOrThrow(query, "productoId");
                        final int columnIndexOrThrow3 = CommonUtils.getColumnIndexOrThrow(query, "tipo");
                        final int columnIndexOrThrow4 = CommonUtils.getColumnIndexOrThrow(query, "cantidad");
                        final int columnIndexOrThrow5 = CommonUtils.getColumnIndexOrThrow(query, "fechaHora");
                        final int columnIndexOrThrow6 = CommonUtils.getColumnIndexOrThrow(query, "observacion");
                        final int columnIndexOrThrow7 = CommonUtils.getColumnIndexOrThrow(query, "turnoId");
                        // The first pass collects product ids as map keys. Rows with a null
                        // productoId are skipped, and repeated ids collapse into one key.
                        final LongMap longMap = new LongMap();
                        while (query.moveToNext()) {
                            Long value;
                            if (query.isNull(columnIndexOrThrow2)) {
                                value = null;
                            } else {
                                value = query.getLong(columnIndexOrThrow2);
                            }
                            if (value != null) {
                                longMap.put(value, null);
                            }
                        }
                        // Rewinds to before the first row. Without this, the second loop would
                        // start past the end and return an empty list.
                        query.moveToPosition(-1);
                        // Products are read back from this map below, so it must hold them before
                        // the second pass. Loading by the whole id set avoids one lookup per row.
                        i.loadProducts(longMap);
                        list = new ArrayList(query.getCount());
                        while (query.moveToNext()) {
                            final long long1 = query.getLong(columnIndexOrThrow);
                            final Long value2 = query.isNull(columnIndexOrThrow2) ? null : Long.valueOf(query.getLong(columnIndexOrThrow2));
                            String s2;
                            if (query.isNull(columnIndexOrThrow3)) {
                                s2 = null;
                            } else {
                                s2 = query.getString(columnIndexOrThrow3);
                            }
                            MovementType valueOf;
                            if (s2 != null) {
                                valueOf = MovementType.valueOf(s2);
                            } else {
                                valueOf = null;
                            }
                            // A null tipo fails the whole call rather than producing a partial
                            // list.
                            if (valueOf == null) {
                                throw new IllegalStateException("Expected NON-NULL 'com.landenex.kiosko.data.model.TipoMovimientoStock', but it was NULL.");
                            }
                            // cantidad is stored as text and parsed to BigDecimal, so decimal
                            // quantities stay exact. A null value fails the call.
                            final BigDecimal bigDecimal = BigDecimalConverter.toBigDecimal(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                            if (bigDecimal == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                            }
                            // fechaHora is stored as a long and turned into a Date. A null value
                            // fails the call.
                            final Date date = BigDecimalConverter.toDate(query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5)));
                            if (date == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                            // observacion and turnoId are optional and stay null when the column
                            // is null.
                            final String s4 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                            final Long n3 = query.isNull(columnIndexOrThrow7) ? null : Long.valueOf(query.getLong(columnIndexOrThrow7));
                            final MovimientoStock movimientoStock = new MovimientoStock(long1, value2, valueOf, bigDecimal, date, s4, n3);
                            Long value3;
                            if (query.isNull(columnIndexOrThrow2)) {
                                value3 = null;
                            } else {
                                value3 = query.getLong(columnIndexOrThrow2);
                            }
                            // Rows without a productoId, or whose id has no entry in the map, get
                            // a null product.
                            final Producto producto2 = value3 != null ? (Producto) longMap.get(value3.longValue(), null) : null;
                            list.add(new StockMovementWithProduct(movimientoStock, producto2));
                        }
                        // Marked successful only after every row is read. Any exception above ends
                        // the transaction without this mark.
                        db.setTransactionSuccessful();
                    } finally {
                        // Kind 0 closes only the cursor here. Its query is released in finalize().
                        query.close();
                    }
                    return list;
                } finally {
                    // Runs even when opening the cursor throws, so the transaction is always
                    // ended.
                    db.endTransaction();
                }
            }
            case 1: {
                final RoomSqlQuery roomSqlQuery = this.query;
                final ProductDao j = this.dao;
                final BaseRoomDatabase db = (AppDatabase_Impl) j.items;
                db.beginTransaction();
                try {
                    final Cursor query2 = Checks.queryCursor(db, roomSqlQuery, true);
                    final ArrayList list2;
                    try {
                        final int columnIndexOrThrow8 = CommonUtils.getColumnIndexOrThrow(query2, "id");
                        final int columnIndexOrThrow9 = CommonUtils.getColumnIndexOrThrow(query2, "productoId");
                        final int columnIndexOrThrow10 = CommonUtils.getColumnIndexOrThrow(query2, "tipo");
                        final int columnIndexOrThrow11 = CommonUtils.getColumnIndexOrThrow(query2, "cantidad");
                        final int columnIndexOrThrow12 = CommonUtils.getColumnIndexOrThrow(query2, "fechaHora");
                        final int columnIndexOrThrow13 = CommonUtils.getColumnIndexOrThrow(query2, "observacion");
                        final int columnIndexOrThrow14 = CommonUtils.getColumnIndexOrThrow(query2, "turnoId");
                        final LongMap longMap2 = new LongMap();
                        while (query2.moveToNext()) {
                            Long value4;
                            if (query2.isNull(columnIndexOrThrow9)) {
                                value4 = null;
                            } else {
                                value4 = query2.getLong(columnIndexOrThrow9);
                            }
                            if (value4 != null) {
                                longMap2.put(value4, null);
                            }
                        }
                        query2.moveToPosition(-1);
                        j.loadProducts(longMap2);
                        list2 = new ArrayList(query2.getCount());
                        while (query2.moveToNext()) {
                            final long long2 = query2.getLong(columnIndexOrThrow8);
                            final Long value5 = query2.isNull(columnIndexOrThrow9) ? null : Long.valueOf(query2.getLong(columnIndexOrThrow9));
                            String s5;
                            if (query2.isNull(columnIndexOrThrow10)) {
                                s5 = null;
                            } else {
                                s5 = query2.getString(columnIndexOrThrow10);
                            }
                            MovementType movementType;
                            if (s5 != null) {
                                movementType = MovementType.valueOf(s5);
                            } else {
                                movementType = null;
                            }
                            if (movementType == null) {
                                throw new IllegalStateException("Expected NON-NULL 'com.landenex.kiosko.data.model.TipoMovimientoStock', but it was NULL.");
                            }
                            final BigDecimal bigDecimal2 = BigDecimalConverter.toBigDecimal(query2.isNull(columnIndexOrThrow11) ? null : query2.getString(columnIndexOrThrow11));
                            if (bigDecimal2 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                            }
                            final Date date2 = BigDecimalConverter.toDate(query2.isNull(columnIndexOrThrow12) ? null : Long.valueOf(query2.getLong(columnIndexOrThrow12)));
                            if (date2 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                            final String s7 = query2.isNull(columnIndexOrThrow13) ? null : query2.getString(columnIndexOrThrow13);
                            final Long n5 = query2.isNull(columnIndexOrThrow14) ? null : Long.valueOf(query2.getLong(columnIndexOrThrow14));
                            final MovimientoStock movimientoStock3 = new MovimientoStock(long2, value5, movementType, bigDecimal2, date2, s7, n5);
                            Long value6;
                            if (query2.isNull(columnIndexOrThrow9)) {
                                value6 = null;
                            } else {
                                value6 = query2.getLong(columnIndexOrThrow9);
                            }
                            Producto producto;
                            if (value6 != null) {
                                producto = (Producto) longMap2.get(value6, null);
                            } else {
                                producto = null;
                            }
                            list2.add(new StockMovementWithProduct(movimientoStock3, producto));
                        }
                        db.setTransactionSuccessful();
                    } finally {
                        query2.close();
                        // Kind 1 releases the query as soon as its cursor is closed.
                        roomSqlQuery.release();
                    }
                    return list2;
                } finally {
                    db.endTransaction();
                }
            }
            // No transaction and no product lookup. Each row maps straight to a MovimientoStock,
            // and the query is released after the cursor closes.
            default: {
                final AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.dao.items;
                final RoomSqlQuery roomSqlQuery = this.query;
                final Cursor query3 = Checks.queryCursor(appDatabase_Impl, roomSqlQuery, false);
                final ArrayList list3;
                try {
                    final int columnIndexOrThrow15 = CommonUtils.getColumnIndexOrThrow(query3, "id");
                    final int columnIndexOrThrow16 = CommonUtils.getColumnIndexOrThrow(query3, "productoId");
                    final int columnIndexOrThrow17 = CommonUtils.getColumnIndexOrThrow(query3, "tipo");
                    final int columnIndexOrThrow18 = CommonUtils.getColumnIndexOrThrow(query3, "cantidad");
                    final int columnIndexOrThrow19 = CommonUtils.getColumnIndexOrThrow(query3, "fechaHora");
                    final int columnIndexOrThrow20 = CommonUtils.getColumnIndexOrThrow(query3, "observacion");
                    final int columnIndexOrThrow21 = CommonUtils.getColumnIndexOrThrow(query3, "turnoId");
                    list3 = new ArrayList(query3.getCount());
                    while (query3.moveToNext()) {
                        final long long3 = query3.getLong(columnIndexOrThrow15);
                        final Long value7 = query3.isNull(columnIndexOrThrow16) ? null : Long.valueOf(query3.getLong(columnIndexOrThrow16));
                        String s8;
                        if (query3.isNull(columnIndexOrThrow17)) {
                            s8 = null;
                        } else {
                            s8 = query3.getString(columnIndexOrThrow17);
                        }
                        MovementType movementType2;
                        if (s8 != null) {
                            movementType2 = MovementType.valueOf(s8);
                        } else {
                            movementType2 = null;
                        }
                        if (movementType2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.landenex.kiosko.data.model.TipoMovimientoStock', but it was NULL.");
                        }
                        final BigDecimal bigDecimal3 = BigDecimalConverter.toBigDecimal(query3.isNull(columnIndexOrThrow18) ? null : query3.getString(columnIndexOrThrow18));
                        if (bigDecimal3 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                        }
                        final Date date3 = BigDecimalConverter.toDate(query3.isNull(columnIndexOrThrow19) ? null : Long.valueOf(query3.getLong(columnIndexOrThrow19)));
                        if (date3 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        final String s9 = query3.isNull(columnIndexOrThrow20) ? null : query3.getString(columnIndexOrThrow20);
                        final Long n6 = query3.isNull(columnIndexOrThrow21) ? null : Long.valueOf(query3.getLong(columnIndexOrThrow21));
                        list3.add(new MovimientoStock(long3, value7, movementType2, bigDecimal3, date3, s9, n6));
                    }
                } finally {
                    query3.close();
                    roomSqlQuery.release();
                }
                return list3;
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only kind 0 releases the query here, because its call() never does. Other kinds fall
        // through to the default finalize.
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
