/*
 * Turns the rows of a Room query into Producto values, once per call. call() picks a branch by
 * kind, opens a cursor through Checks.queryCursor and resolves column positions by name once. It
 * then maps each row, parsing precioVenta, stockActual and stockMinimo from text with
 * BigDecimalConverter, and fails if any of them comes out null. Kinds 0 and 1 wrap the read in a
 * transaction and pass over the cursor twice, handing the collected category ids to the dao
 * between the passes. Kinds 2 and up release the statement before call() returns, and for kinds 0
 * and 1 finalize() releases it instead.
 */
package unnamed;

import android.database.Cursor;

import com.landenex.kiosko.data.database.AppDatabase_Impl;
import com.landenex.kiosko.data.model.Categoria;
import com.landenex.kiosko.data.model.Producto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

/**
 * Runs one prepared product query, and kind picks the result shape. Kinds 0 and 1 return a list of
 * ProductoConCategoria pairing each Producto with its Categoria. Kinds 2, 3 and 5 return a list of Producto,
 * and kind 4 returns one Producto or null. Any other kind returns a list of strings from the first
 * column.
 */
public final class ProductQuery implements Callable {
   /**
    * Chooses both the branch call() takes and whether finalize() releases the statement; any value
    * other than 0 through 5, for example -1 or 9, selects the string-list branch.
    */
   public final int kind;
   /**
    * Supplies the database handle for every kind, and for kinds 0 and 1 also
    * fetchCategoriaRelationship, which runs between the two cursor passes.
    */
   public final ProductoDaoImpl dao;
   /**
    * Prepared query run by every kind. Kinds 2 and up release it in call()'s finally, while kinds
    * 0 and 1 release it only in finalize().
    */
   public final RoomSQLiteQuery statement;

   /**
    * Stores the arguments as given with no checks; no query runs until call().
    */
   public ProductQuery(ProductoDaoImpl dao, RoomSQLiteQuery statement, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.statement = statement;
   }

   /**
    * Each branch opens, reads and closes its own cursor, so no row data read in one call carries
    * over into the next.
    */
   @Override
   public final Object call() {
      switch (this.kind) {
         case 0 -> {
            BaseRoomDatabase db = this.dao.db;
            // The transaction opens before the cursor so the product query, both passes and the
            // dao's category fetch all run inside it; the outer finally ends it on every path.
            db.beginTransaction();

            try {
               // Opening the cursor inside the outer try means a failing query still reaches
               // endTransaction. Kinds 0 and 1 pass true as the third argument here, where kinds 2
               // and up pass false.
               Cursor cursor = Checks.queryCursor(db, this.statement, true);

               try {
                  // Positions are resolved once by name before any row is read, so a result
                  // missing any of the nine columns throws here rather than partway through the
                  // rows.
                  int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                  int nombreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nombre");
                  int imagenUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imagenUri");
                  int categoriaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoriaId");
                  int unidadMedidaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unidadMedida");
                  int precioVentaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "precioVenta");
                  int stockActualIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stockActual");
                  int stockMinimoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stockMinimo");
                  int activoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activo");
                  // Keys are the category ids that rows reference, each first put with a null
                  // value; the same map is read back in the second pass.
                  LongMap categorias = new LongMap();

                  // First pass: collect the category ids referenced by the rows
                  while(cursor.moveToNext()) {
                     Long categoriaKey;
                     // isNull is checked first because getLong returns a primitive long and cannot
                     // report a NULL column.
                     if (cursor.isNull(categoriaIdIndex)) {
                        categoriaKey = null;
                     } else {
                        categoriaKey = cursor.getLong(categoriaIdIndex);
                     }

                     // Rows with a NULL categoriaId add no key and later get a null Categoria
                     // without any lookup. Two rows with the same id put the same key twice.
                     if (categoriaKey != null) {
                        categorias.put(categoriaKey, (Object)null);
                     }
                  }

                  // The first pass leaves the cursor after the last row; position -1 puts it back
                  // before the first row so the second moveToNext loop starts again at row 0.
                  // Without this the second loop would see no rows and return an empty list.
                  cursor.moveToPosition(-1);
                  // Runs after the first pass so the dao is given every referenced id at once, and
                  // before the second pass so the lookups below read the map as this call left it.
                  this.dao.fetchCategoriaRelationship(categorias);
                  // Sized to the row count because the second pass adds exactly one pair per row;
                  // 12 rows give 12 pairs, including rows without a category.
                  ArrayList list = new ArrayList(cursor.getCount());

                  while(cursor.moveToNext()) {
                     long id = cursor.getLong(idIndex);
                     String nombre = cursor.getString(nombreIndex);
                     String imagenUri;
                     // imagenUri may be NULL and then stays null, while nombre and unidadMedida
                     // are read without an isNull check.
                     if (cursor.isNull(imagenUriIndex)) {
                        imagenUri = null;
                     } else {
                        imagenUri = cursor.getString(imagenUriIndex);
                     }

                     Long categoriaId;
                     if (cursor.isNull(categoriaIdIndex)) {
                        categoriaId = null;
                     } else {
                        categoriaId = cursor.getLong(categoriaIdIndex);
                     }

                     String unidadMedida = cursor.getString(unidadMedidaIndex);
                     String text;
                     if (cursor.isNull(precioVentaIndex)) {
                        text = null;
                     } else {
                        text = cursor.getString(precioVentaIndex);
                     }

                     // The three numeric columns are read as text and converted. A null result,
                     // from a SQL NULL or from the converter, throws IllegalStateException and
                     // aborts the whole read, so no partial list is ever returned.
                     BigDecimal precioVenta = BigDecimalConverter.toBigDecimal(text);
                     if (precioVenta == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                     }

                     if (cursor.isNull(stockActualIndex)) {
                        text = null;
                     } else {
                        text = cursor.getString(stockActualIndex);
                     }

                     BigDecimal stockActual = BigDecimalConverter.toBigDecimal(text);
                     if (stockActual == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                     }

                     if (cursor.isNull(stockMinimoIndex)) {
                        text = null;
                     } else {
                        text = cursor.getString(stockMinimoIndex);
                     }

                     BigDecimal stockMinimo = BigDecimalConverter.toBigDecimal(text);
                     if (stockMinimo == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                     }

                     // Any nonzero integer counts as active: 1 or 5 give true, and only 0 gives
                     // false.
                     boolean activo = true;
                     if (cursor.getInt(activoIndex) == 0) {
                        activo = false;
                     }

                     // For rows without a category, categoriaId is null here. The Producto keeps
                     // the raw id even when no Categoria is found for it.
                     Producto producto = new Producto(id, nombre, imagenUri, categoriaId, unidadMedida, precioVenta, stockActual, stockMinimo, activo);
                     // The category column is read again to form the lookup key; it holds the same
                     // value as categoriaId above.
                     Long categoriaKey;
                     if (cursor.isNull(categoriaIdIndex)) {
                        categoriaKey = null;
                     } else {
                        categoriaKey = cursor.getLong(categoriaIdIndex);
                     }

                     Categoria categoria;
                     if (categoriaKey != null) {
                        // The lookup passes null as the default, so an id with no value in the map
                        // yields a pair whose Categoria is null rather than an exception.
                        categoria = (Categoria)categorias.get(categoriaKey, (Object)null);
                     } else {
                        categoria = null;
                     }

                     // Pairs are appended in cursor order, so the list keeps the order of the
                     // query's rows.
                     list.add(new ProductoConCategoria(producto, categoria));
                  }

                  // Reached only when every row mapped. An exception from a column lookup, a
                  // conversion or the dao skips it, and endTransaction then closes a transaction
                  // that was never marked successful.
                  db.setTransactionSuccessful();
                  // The list is returned from inside both try blocks, so the inner finally closes
                  // the cursor and the outer finally ends the transaction before the caller
                  // receives it.
                  return list;
               } finally {
                  // The cursor closes before the transaction ends. The statement is not released
                  // here.
                  cursor.close();
               }
            } finally {
               db.endTransaction();
            }
         }
         case 1 -> {
            // Same read as kind 0: products and their categories in one transaction, returned as
            // ProductoConCategoria values.
            BaseRoomDatabase db = this.dao.db;
            db.beginTransaction();

            try {
               Cursor cursor = Checks.queryCursor(db, this.statement, true);

               try {
                  int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                  int nombreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nombre");
                  int imagenUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imagenUri");
                  int categoriaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoriaId");
                  int unidadMedidaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unidadMedida");
                  int precioVentaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "precioVenta");
                  int stockActualIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stockActual");
                  int stockMinimoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stockMinimo");
                  int activoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activo");
                  // A fresh map per call, so categories gathered in one call do not show up in
                  // another.
                  LongMap categorias = new LongMap();

                  // First pass: collect the category ids referenced by the rows
                  while(cursor.moveToNext()) {
                     Long categoriaKey;
                     if (cursor.isNull(categoriaIdIndex)) {
                        categoriaKey = null;
                     } else {
                        categoriaKey = cursor.getLong(categoriaIdIndex);
                     }

                     if (categoriaKey != null) {
                        categorias.put(categoriaKey, (Object)null);
                     }
                  }

                  cursor.moveToPosition(-1);
                  // The dao receives only the map, not the cursor, so every id has to be gathered
                  // before this call.
                  this.dao.fetchCategoriaRelationship(categorias);
                  ArrayList list = new ArrayList(cursor.getCount());

                  while(cursor.moveToNext()) {
                     long id = cursor.getLong(idIndex);
                     String nombre = cursor.getString(nombreIndex);
                     String imagenUri;
                     if (cursor.isNull(imagenUriIndex)) {
                        imagenUri = null;
                     } else {
                        imagenUri = cursor.getString(imagenUriIndex);
                     }

                     Long categoriaId;
                     if (cursor.isNull(categoriaIdIndex)) {
                        categoriaId = null;
                     } else {
                        categoriaId = cursor.getLong(categoriaIdIndex);
                     }

                     String unidadMedida = cursor.getString(unidadMedidaIndex);
                     String text;
                     if (cursor.isNull(precioVentaIndex)) {
                        text = null;
                     } else {
                        text = cursor.getString(precioVentaIndex);
                     }

                     BigDecimal precioVenta = BigDecimalConverter.toBigDecimal(text);
                     if (precioVenta == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                     }

                     if (cursor.isNull(stockActualIndex)) {
                        text = null;
                     } else {
                        text = cursor.getString(stockActualIndex);
                     }

                     BigDecimal stockActual = BigDecimalConverter.toBigDecimal(text);
                     if (stockActual == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                     }

                     if (cursor.isNull(stockMinimoIndex)) {
                        text = null;
                     } else {
                        text = cursor.getString(stockMinimoIndex);
                     }

                     BigDecimal stockMinimo = BigDecimalConverter.toBigDecimal(text);
                     if (stockMinimo == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                     }

                     boolean activo = true;
                     if (cursor.getInt(activoIndex) == 0) {
                        activo = false;
                     }

                     Producto producto = new Producto(id, nombre, imagenUri, categoriaId, unidadMedida, precioVenta, stockActual, stockMinimo, activo);
                     Long categoriaKey;
                     if (cursor.isNull(categoriaIdIndex)) {
                        categoriaKey = null;
                     } else {
                        categoriaKey = cursor.getLong(categoriaIdIndex);
                     }

                     Categoria categoria;
                     if (categoriaKey != null) {
                        categoria = (Categoria)categorias.get(categoriaKey, (Object)null);
                     } else {
                        categoria = null;
                     }

                     list.add(new ProductoConCategoria(producto, categoria));
                  }

                  // As in kind 0, the statement is still held when this branch returns; finalize()
                  // releases it for kinds 0 and 1.
                  db.setTransactionSuccessful();
                  return list;
               } finally {
                  cursor.close();
               }
            } finally {
               db.endTransaction();
            }
         }
         // Kinds 2 to 5 and the default read without a transaction and without category data, and
         // they release the statement as soon as the cursor is closed.
         case 2 -> {
            AppDatabase_Impl db = this.dao.db;
            RoomSQLiteQuery query = this.statement;
            // Opened outside the try: if the query itself throws, no cursor exists and the
            // finally, including query.release(), is not reached.
            Cursor cursor = Checks.queryCursor(db, query, false);

            // Declared before the try so it stays in scope for the return after the finally; it is
            // assigned before the row loop.
            ArrayList list;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int nombreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nombre");
               int imagenUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imagenUri");
               int categoriaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoriaId");
               int unidadMedidaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unidadMedida");
               int precioVentaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "precioVenta");
               int stockActualIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stockActual");
               int stockMinimoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stockMinimo");
               int activoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activo");
               // Presized to the row count; an empty result gives an empty list, never null.
               list = new ArrayList(cursor.getCount());

               while(cursor.moveToNext()) {
                  long id = cursor.getLong(idIndex);
                  String nombre = cursor.getString(nombreIndex);
                  String imagenUri;
                  if (cursor.isNull(imagenUriIndex)) {
                     imagenUri = null;
                  } else {
                     imagenUri = cursor.getString(imagenUriIndex);
                  }

                  Long categoriaId;
                  if (cursor.isNull(categoriaIdIndex)) {
                     categoriaId = null;
                  } else {
                     categoriaId = cursor.getLong(categoriaIdIndex);
                  }

                  String unidadMedida = cursor.getString(unidadMedidaIndex);
                  String text;
                  if (cursor.isNull(precioVentaIndex)) {
                     text = null;
                  } else {
                     text = cursor.getString(precioVentaIndex);
                  }

                  // Same null rule as the transactional kinds: one row with a price that converts
                  // to null throws, and the finally still closes the cursor and releases the
                  // query.
                  BigDecimal precioVenta = BigDecimalConverter.toBigDecimal(text);
                  if (precioVenta == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                  }

                  if (cursor.isNull(stockActualIndex)) {
                     text = null;
                  } else {
                     text = cursor.getString(stockActualIndex);
                  }

                  BigDecimal stockActual = BigDecimalConverter.toBigDecimal(text);
                  if (stockActual == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                  }

                  if (cursor.isNull(stockMinimoIndex)) {
                     text = null;
                  } else {
                     text = cursor.getString(stockMinimoIndex);
                  }

                  BigDecimal stockMinimo = BigDecimalConverter.toBigDecimal(text);
                  if (stockMinimo == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                  }

                  boolean activo = true;
                  if (cursor.getInt(activoIndex) == 0) {
                     activo = false;
                  }

                  // Only the Producto is added; its category stays as the bare categoriaId.
                  list.add(new Producto(id, nombre, imagenUri, categoriaId, unidadMedida, precioVenta, stockActual, stockMinimo, activo));
               }
            } finally {
               // The cursor is closed before the statement is released, on both normal and
               // exceptional exit.
               cursor.close();
               query.release();
            }

            // The caller receives the list only after the cursor and the statement are both
            // released.
            return list;
         }
         // Maps rows the same way as kind 2, with the same close-then-release order.
         case 3 -> {
            AppDatabase_Impl db = this.dao.db;
            RoomSQLiteQuery query = this.statement;
            Cursor cursor = Checks.queryCursor(db, query, false);

            ArrayList list;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int nombreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nombre");
               int imagenUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imagenUri");
               int categoriaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoriaId");
               int unidadMedidaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unidadMedida");
               int precioVentaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "precioVenta");
               int stockActualIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stockActual");
               int stockMinimoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stockMinimo");
               int activoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activo");
               list = new ArrayList(cursor.getCount());

               while(cursor.moveToNext()) {
                  long id = cursor.getLong(idIndex);
                  String nombre = cursor.getString(nombreIndex);
                  String imagenUri;
                  if (cursor.isNull(imagenUriIndex)) {
                     imagenUri = null;
                  } else {
                     imagenUri = cursor.getString(imagenUriIndex);
                  }

                  Long categoriaId;
                  if (cursor.isNull(categoriaIdIndex)) {
                     categoriaId = null;
                  } else {
                     categoriaId = cursor.getLong(categoriaIdIndex);
                  }

                  String unidadMedida = cursor.getString(unidadMedidaIndex);
                  String text;
                  if (cursor.isNull(precioVentaIndex)) {
                     text = null;
                  } else {
                     text = cursor.getString(precioVentaIndex);
                  }

                  BigDecimal precioVenta = BigDecimalConverter.toBigDecimal(text);
                  if (precioVenta == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                  }

                  if (cursor.isNull(stockActualIndex)) {
                     text = null;
                  } else {
                     text = cursor.getString(stockActualIndex);
                  }

                  BigDecimal stockActual = BigDecimalConverter.toBigDecimal(text);
                  if (stockActual == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                  }

                  if (cursor.isNull(stockMinimoIndex)) {
                     text = null;
                  } else {
                     text = cursor.getString(stockMinimoIndex);
                  }

                  BigDecimal stockMinimo = BigDecimalConverter.toBigDecimal(text);
                  if (stockMinimo == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                  }

                  boolean activo = true;
                  // Written as an explicit if/else, but the outcome matches the other kinds:
                  // nonzero gives true, 0 gives false.
                  if (cursor.getInt(activoIndex) != 0) {
                     activo = true;
                  } else {
                     activo = false;
                  }

                  list.add(new Producto(id, nombre, imagenUri, categoriaId, unidadMedida, precioVenta, stockActual, stockMinimo, activo));
               }
            } finally {
               cursor.close();
               query.release();
            }

            return list;
         }
         case 4 -> {
            AppDatabase_Impl db = this.dao.db;
            RoomSQLiteQuery query = this.statement;
            Cursor cursor = Checks.queryCursor(db, query, false);

            Object result;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int nombreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nombre");
               int imagenUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imagenUri");
               int categoriaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoriaId");
               int unidadMedidaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unidadMedida");
               int precioVentaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "precioVenta");
               int stockActualIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stockActual");
               int stockMinimoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stockMinimo");
               int activoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activo");
               // moveToFirst returns false on an empty result, leaving result null; when there are
               // several rows, only the first is mapped and the rest are ignored.
               boolean hasRow = cursor.moveToFirst();
               result = null;
               if (hasRow) {
                  long id = cursor.getLong(idIndex);
                  String nombre = cursor.getString(nombreIndex);
                  String imagenUri;
                  if (cursor.isNull(imagenUriIndex)) {
                     imagenUri = null;
                  } else {
                     imagenUri = cursor.getString(imagenUriIndex);
                  }

                  Long categoriaId;
                  if (cursor.isNull(categoriaIdIndex)) {
                     categoriaId = null;
                  } else {
                     categoriaId = cursor.getLong(categoriaIdIndex);
                  }

                  String unidadMedida = cursor.getString(unidadMedidaIndex);
                  String text;
                  if (cursor.isNull(precioVentaIndex)) {
                     text = null;
                  } else {
                     text = cursor.getString(precioVentaIndex);
                  }

                  // A first row whose price converts to null still throws rather than returning
                  // null, so null from this kind means only that no row came back.
                  BigDecimal precioVenta = BigDecimalConverter.toBigDecimal(text);
                  if (precioVenta == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                  }

                  if (cursor.isNull(stockActualIndex)) {
                     text = null;
                  } else {
                     text = cursor.getString(stockActualIndex);
                  }

                  BigDecimal stockActual = BigDecimalConverter.toBigDecimal(text);
                  if (stockActual == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                  }

                  if (cursor.isNull(stockMinimoIndex)) {
                     text = null;
                  } else {
                     text = cursor.getString(stockMinimoIndex);
                  }

                  BigDecimal stockMinimo = BigDecimalConverter.toBigDecimal(text);
                  if (stockMinimo == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                  }

                  boolean activo = true;
                  if (cursor.getInt(activoIndex) == 0) {
                     activo = false;
                  }

                  result = new Producto(id, nombre, imagenUri, categoriaId, unidadMedida, precioVenta, stockActual, stockMinimo, activo);
               }
            } finally {
               cursor.close();
               query.release();
            }

            // Either null or the Producto built from the first row, returned after the cursor and
            // the statement are released.
            return result;
         }
         // Same row mapping and release order as kinds 2 and 3.
         case 5 -> {
            AppDatabase_Impl db = this.dao.db;
            RoomSQLiteQuery query = this.statement;
            Cursor cursor = Checks.queryCursor(db, query, false);

            ArrayList list;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int nombreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nombre");
               int imagenUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imagenUri");
               int categoriaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoriaId");
               int unidadMedidaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unidadMedida");
               int precioVentaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "precioVenta");
               int stockActualIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stockActual");
               int stockMinimoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stockMinimo");
               int activoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activo");
               list = new ArrayList(cursor.getCount());

               while(cursor.moveToNext()) {
                  long id = cursor.getLong(idIndex);
                  String nombre = cursor.getString(nombreIndex);
                  String imagenUri;
                  if (cursor.isNull(imagenUriIndex)) {
                     imagenUri = null;
                  } else {
                     imagenUri = cursor.getString(imagenUriIndex);
                  }

                  Long categoriaId;
                  if (cursor.isNull(categoriaIdIndex)) {
                     categoriaId = null;
                  } else {
                     categoriaId = cursor.getLong(categoriaIdIndex);
                  }

                  String unidadMedida = cursor.getString(unidadMedidaIndex);
                  String text;
                  if (cursor.isNull(precioVentaIndex)) {
                     text = null;
                  } else {
                     text = cursor.getString(precioVentaIndex);
                  }

                  BigDecimal precioVenta = BigDecimalConverter.toBigDecimal(text);
                  if (precioVenta == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                  }

                  if (cursor.isNull(stockActualIndex)) {
                     text = null;
                  } else {
                     text = cursor.getString(stockActualIndex);
                  }

                  BigDecimal stockActual = BigDecimalConverter.toBigDecimal(text);
                  if (stockActual == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                  }

                  if (cursor.isNull(stockMinimoIndex)) {
                     text = null;
                  } else {
                     text = cursor.getString(stockMinimoIndex);
                  }

                  BigDecimal stockMinimo = BigDecimalConverter.toBigDecimal(text);
                  if (stockMinimo == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                  }

                  boolean activo = true;
                  if (cursor.getInt(activoIndex) == 0) {
                     activo = false;
                  }

                  // Each row becomes one Producto with nothing filtered here, so only the
                  // statement decides which products appear.
                  list.add(new Producto(id, nombre, imagenUri, categoriaId, unidadMedida, precioVenta, stockActual, stockMinimo, activo));
               }
            } finally {
               cursor.close();
               query.release();
            }

            return list;
         }
         // Reached by any kind other than 0 to 5. No column is looked up by name, so whatever the
         // statement puts in its first column is what gets read.
         default -> {
            AppDatabase_Impl db = this.dao.db;
            RoomSQLiteQuery query = this.statement;
            Cursor cursor = Checks.queryCursor(db, query, false);

            ArrayList list;
            try {
               list = new ArrayList(cursor.getCount());

               while(cursor.moveToNext()) {
                  // Reads the first column of each row; three rows give a three-element list in
                  // cursor order.
                  list.add(cursor.getString(0));
               }
            } finally {
               // The statement is released here, as in kinds 2 to 5.
               cursor.close();
               query.release();
            }

            return list;
         }
      }
   }

   @Override
   public void finalize() throws Throwable {
      // Switches on kind because call() has already released the statement for every kind except 0
      // and 1; those other kinds go to super.finalize() and release nothing here.
      switch (this.kind) {
         case 0:
         case 1:
            // Transactional queries keep the statement until this object is collected
            this.statement.release();
            break;
         default:
            super.finalize();
            break;
      }

   }
}
