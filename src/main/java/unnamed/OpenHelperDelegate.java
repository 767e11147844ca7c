package unnamed;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Room's open callback for the app database (version 4, identity hash
 * 323990c6056108129927abff811828fe). The schema work is what DataWrapper's static createTables
 * and validateSchema hold; the two methods are repeated here, over androidx.room's TableInfo,
 * because DataWrapper's other roles do not compile yet.
 */
public final class OpenHelperDelegate extends RoomOpenHelper {

   public OpenHelperDelegate(DatabaseConfiguration config, StatementDatabase database) {
      super(config, new SchemaDelegate(database), "323990c6056108129927abff811828fe", "323990c6056108129927abff811828fe");
   }

   static final class SchemaDelegate extends RoomOpenHelper.Delegate {
      private final StatementDatabase database;

      SchemaDelegate(StatementDatabase database) {
         super(4);
         this.database = database;
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
         createTables(db);
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
         db.execSQL("DROP TABLE IF EXISTS `categoria`");
         db.execSQL("DROP TABLE IF EXISTS `producto`");
         db.execSQL("DROP TABLE IF EXISTS `venta`");
         db.execSQL("DROP TABLE IF EXISTS `detalle_venta`");
         db.execSQL("DROP TABLE IF EXISTS `movimiento_stock`");
         db.execSQL("DROP TABLE IF EXISTS `historial_precio`");
         db.execSQL("DROP TABLE IF EXISTS `configuracion`");
         db.execSQL("DROP TABLE IF EXISTS `turno`");
         db.execSQL("DROP TABLE IF EXISTS `turno_conteo_producto`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
         database.onDatabaseOpened(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
         return validateSchema(db);
      }
   }

   static void createTables(SupportSQLiteDatabase oh) {
      oh.execSQL("CREATE TABLE IF NOT EXISTS `categoria` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nombre` TEXT NOT NULL)");
      oh.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_categoria_nombre` ON `categoria` (`nombre`)");
      // Prices and stock amounts are stored as TEXT, and validateSchema checks them as TEXT too,
      // so changing their type means changing both places.
      oh.execSQL("CREATE TABLE IF NOT EXISTS `producto` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nombre` TEXT NOT NULL, `imagenUri` TEXT, `categoriaId` INTEGER, `unidadMedida` TEXT NOT NULL, `precioVenta` TEXT NOT NULL, `stockActual` TEXT NOT NULL, `stockMinimo` TEXT NOT NULL, `activo` INTEGER NOT NULL, FOREIGN KEY(`categoriaId`) REFERENCES `categoria`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )");
      oh.execSQL("CREATE INDEX IF NOT EXISTS `index_producto_categoriaId` ON `producto` (`categoriaId`)");
      oh.execSQL("CREATE INDEX IF NOT EXISTS `index_producto_nombre` ON `producto` (`nombre`)");
      oh.execSQL("CREATE TABLE IF NOT EXISTS `venta` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fechaHora` INTEGER NOT NULL, `metodoPago` TEXT NOT NULL, `total` TEXT NOT NULL, `montoEfectivo` TEXT NOT NULL, `montoTransferencia` TEXT NOT NULL, `anulada` INTEGER NOT NULL, `fechaAnulacion` INTEGER, `turnoId` INTEGER)");
      // Deleting a sale removes its detail rows, while a product that is still referenced by a
      // detail row cannot be deleted.
      oh.execSQL("CREATE TABLE IF NOT EXISTS `detalle_venta` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ventaId` INTEGER NOT NULL, `productoId` INTEGER NOT NULL, `cantidad` TEXT NOT NULL, `precioUnitarioVenta` TEXT NOT NULL, `subtotal` TEXT NOT NULL, FOREIGN KEY(`ventaId`) REFERENCES `venta`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`productoId`) REFERENCES `producto`(`id`) ON UPDATE NO ACTION ON DELETE RESTRICT )");
      oh.execSQL("CREATE INDEX IF NOT EXISTS `index_detalle_venta_ventaId` ON `detalle_venta` (`ventaId`)");
      oh.execSQL("CREATE INDEX IF NOT EXISTS `index_detalle_venta_productoId` ON `detalle_venta` (`productoId`)");
      oh.execSQL("CREATE TABLE IF NOT EXISTS `movimiento_stock` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productoId` INTEGER, `tipo` TEXT NOT NULL, `cantidad` TEXT NOT NULL, `fechaHora` INTEGER NOT NULL, `observacion` TEXT, `turnoId` INTEGER, FOREIGN KEY(`productoId`) REFERENCES `producto`(`id`) ON UPDATE NO ACTION ON DELETE RESTRICT )");
      oh.execSQL("CREATE INDEX IF NOT EXISTS `index_movimiento_stock_productoId` ON `movimiento_stock` (`productoId`)");
      oh.execSQL("CREATE INDEX IF NOT EXISTS `index_movimiento_stock_fechaHora` ON `movimiento_stock` (`fechaHora`)");
      oh.execSQL("CREATE TABLE IF NOT EXISTS `historial_precio` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productoId` INTEGER NOT NULL, `precioAnterior` TEXT NOT NULL, `precioNuevo` TEXT NOT NULL, `stockResultante` TEXT NOT NULL, `fechaHora` INTEGER NOT NULL, `turnoId` INTEGER, FOREIGN KEY(`productoId`) REFERENCES `producto`(`id`) ON UPDATE NO ACTION ON DELETE RESTRICT )");
      oh.execSQL("CREATE INDEX IF NOT EXISTS `index_historial_precio_productoId` ON `historial_precio` (`productoId`)");
      oh.execSQL("CREATE INDEX IF NOT EXISTS `index_historial_precio_fechaHora` ON `historial_precio` (`fechaHora`)");
      oh.execSQL("CREATE TABLE IF NOT EXISTS `configuracion` (`clave` TEXT NOT NULL, `valor` TEXT NOT NULL, PRIMARY KEY(`clave`))");
      oh.execSQL("CREATE TABLE IF NOT EXISTS `turno` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fechaApertura` INTEGER NOT NULL, `fechaCierre` INTEGER, `estado` TEXT NOT NULL, `efectivoInicial` TEXT NOT NULL, `efectivoFinalContado` TEXT, `nota` TEXT)");
      // Deleting a turno removes its count rows. The product name, price and unit are copied into
      // each row so that a count keeps the values it had when it was taken.
      oh.execSQL("CREATE TABLE IF NOT EXISTS `turno_conteo_producto` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `turnoId` INTEGER NOT NULL, `productoId` INTEGER NOT NULL, `cantidadContada` TEXT NOT NULL, `cantidadSistemaAntes` TEXT NOT NULL, `precioVenta` TEXT NOT NULL, `unidadMedida` TEXT NOT NULL, `nombreProducto` TEXT NOT NULL, FOREIGN KEY(`turnoId`) REFERENCES `turno`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`productoId`) REFERENCES `producto`(`id`) ON UPDATE NO ACTION ON DELETE RESTRICT )");
      oh.execSQL("CREATE INDEX IF NOT EXISTS `index_turno_conteo_producto_turnoId` ON `turno_conteo_producto` (`turnoId`)");
      oh.execSQL("CREATE INDEX IF NOT EXISTS `index_turno_conteo_producto_productoId` ON `turno_conteo_producto` (`productoId`)");
      oh.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // INSERT OR REPLACE on the fixed id keeps a single row, so each run overwrites the stored
      // hash rather than adding another.
      oh.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '323990c6056108129927abff811828fe')");
   }

   /**
    * Compares every table found in the database with the expected schema and reports the first mismatch.
    */
   static RoomOpenHelper.ValidationResult validateSchema(SupportSQLiteDatabase oh) {
      // Each table is compared in a fixed order, and the first mismatch is returned with the
      // expected and found shapes. Later tables are not checked once one fails.
      final HashMap hashMap = new HashMap(2);
      hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
      hashMap.put("nombre", new TableInfo.Column("nombre", "TEXT", true, 0, (String)null, 1));
      final HashSet hashSet = new HashSet(0);
      final HashSet set = new HashSet(1);
      set.add(new TableInfo.Index("index_categoria_nombre", true, Arrays.asList(new String[]{"nombre"}), Arrays.asList(new String[]{"ASC"})));
      final TableInfo categoriaTable = new TableInfo("categoria", hashMap, hashSet, set);
      final TableInfo categoriaFound = TableInfo.read(oh, "categoria");
      if (!categoriaTable.equals(categoriaFound)) {
         return new RoomOpenHelper.ValidationResult(false, "categoria(com.landenex.kiosko.data.model.Categoria).\n Expected:\n" + categoriaTable + "\n Found:\n" + categoriaFound);
      } else {
         final HashMap hashMap2 = new HashMap(9);
         hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
         hashMap2.put("nombre", new TableInfo.Column("nombre", "TEXT", true, 0, (String)null, 1));
         hashMap2.put("imagenUri", new TableInfo.Column("imagenUri", "TEXT", false, 0, (String)null, 1));
         hashMap2.put("categoriaId", new TableInfo.Column("categoriaId", "INTEGER", false, 0, (String)null, 1));
         hashMap2.put("unidadMedida", new TableInfo.Column("unidadMedida", "TEXT", true, 0, (String)null, 1));
         hashMap2.put("precioVenta", new TableInfo.Column("precioVenta", "TEXT", true, 0, (String)null, 1));
         hashMap2.put("stockActual", new TableInfo.Column("stockActual", "TEXT", true, 0, (String)null, 1));
         hashMap2.put("stockMinimo", new TableInfo.Column("stockMinimo", "TEXT", true, 0, (String)null, 1));
         hashMap2.put("activo", new TableInfo.Column("activo", "INTEGER", true, 0, (String)null, 1));
         final HashSet hashSet2 = new HashSet(1);
         // The action strings must match the ON DELETE and ON UPDATE clauses used in createTables,
         // here SET NULL and NO ACTION.
         hashSet2.add(new TableInfo.ForeignKey("categoria", "SET NULL", "NO ACTION", Arrays.asList(new String[]{"categoriaId"}), Arrays.asList(new String[]{"id"})));
         final HashSet set3 = new HashSet(2);
         set3.add(new TableInfo.Index("index_producto_categoriaId", false, Arrays.asList(new String[]{"categoriaId"}), Arrays.asList(new String[]{"ASC"})));
         set3.add(new TableInfo.Index("index_producto_nombre", false, Arrays.asList(new String[]{"nombre"}), Arrays.asList(new String[]{"ASC"})));
         final TableInfo productoTable = new TableInfo("producto", hashMap2, hashSet2, set3);
         final TableInfo productoFound = TableInfo.read(oh, "producto");
         if (!productoTable.equals(productoFound)) {
            return new RoomOpenHelper.ValidationResult(false, "producto(com.landenex.kiosko.data.model.Producto).\n Expected:\n" + productoTable + "\n Found:\n" + productoFound);
         } else {
            final HashMap hashMap3 = new HashMap(9);
            hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
            hashMap3.put("fechaHora", new TableInfo.Column("fechaHora", "INTEGER", true, 0, (String)null, 1));
            hashMap3.put("metodoPago", new TableInfo.Column("metodoPago", "TEXT", true, 0, (String)null, 1));
            hashMap3.put("total", new TableInfo.Column("total", "TEXT", true, 0, (String)null, 1));
            hashMap3.put("montoEfectivo", new TableInfo.Column("montoEfectivo", "TEXT", true, 0, (String)null, 1));
            hashMap3.put("montoTransferencia", new TableInfo.Column("montoTransferencia", "TEXT", true, 0, (String)null, 1));
            hashMap3.put("anulada", new TableInfo.Column("anulada", "INTEGER", true, 0, (String)null, 1));
            hashMap3.put("fechaAnulacion", new TableInfo.Column("fechaAnulacion", "INTEGER", false, 0, (String)null, 1));
            hashMap3.put("turnoId", new TableInfo.Column("turnoId", "INTEGER", false, 0, (String)null, 1));
            // These tables declare no foreign keys or indices, so empty sets are what the created
            // tables are expected to match.
            final HashSet set5 = new HashSet(0);
            final HashSet set6 = new HashSet(0);
            final TableInfo ventaTable = new TableInfo("venta", hashMap3, set5, set6);
            final TableInfo ventaFound = TableInfo.read(oh, "venta");
            if (!ventaTable.equals(ventaFound)) {
               return new RoomOpenHelper.ValidationResult(false, "venta(com.landenex.kiosko.data.model.Venta).\n Expected:\n" + ventaTable + "\n Found:\n" + ventaFound);
            } else {
               final HashMap hashMap4 = new HashMap(6);
               hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
               hashMap4.put("ventaId", new TableInfo.Column("ventaId", "INTEGER", true, 0, (String)null, 1));
               hashMap4.put("productoId", new TableInfo.Column("productoId", "INTEGER", true, 0, (String)null, 1));
               hashMap4.put("cantidad", new TableInfo.Column("cantidad", "TEXT", true, 0, (String)null, 1));
               hashMap4.put("precioUnitarioVenta", new TableInfo.Column("precioUnitarioVenta", "TEXT", true, 0, (String)null, 1));
               hashMap4.put("subtotal", new TableInfo.Column("subtotal", "TEXT", true, 0, (String)null, 1));
               final HashSet set8 = new HashSet(2);
               set8.add(new TableInfo.ForeignKey("venta", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"ventaId"}), Arrays.asList(new String[]{"id"})));
               set8.add(new TableInfo.ForeignKey("producto", "RESTRICT", "NO ACTION", Arrays.asList(new String[]{"productoId"}), Arrays.asList(new String[]{"id"})));
               final HashSet set9 = new HashSet(2);
               set9.add(new TableInfo.Index("index_detalle_venta_ventaId", false, Arrays.asList(new String[]{"ventaId"}), Arrays.asList(new String[]{"ASC"})));
               set9.add(new TableInfo.Index("index_detalle_venta_productoId", false, Arrays.asList(new String[]{"productoId"}), Arrays.asList(new String[]{"ASC"})));
               final TableInfo detalleVentaTable = new TableInfo("detalle_venta", hashMap4, set8, set9);
               final TableInfo detalleVentaFound = TableInfo.read(oh, "detalle_venta");
               if (!detalleVentaTable.equals(detalleVentaFound)) {
                  return new RoomOpenHelper.ValidationResult(false, "detalle_venta(com.landenex.kiosko.data.model.DetalleVenta).\n Expected:\n" + detalleVentaTable + "\n Found:\n" + detalleVentaFound);
               } else {
                  final HashMap hashMap5 = new HashMap(7);
                  hashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
                  hashMap5.put("productoId", new TableInfo.Column("productoId", "INTEGER", false, 0, (String)null, 1));
                  hashMap5.put("tipo", new TableInfo.Column("tipo", "TEXT", true, 0, (String)null, 1));
                  hashMap5.put("cantidad", new TableInfo.Column("cantidad", "TEXT", true, 0, (String)null, 1));
                  hashMap5.put("fechaHora", new TableInfo.Column("fechaHora", "INTEGER", true, 0, (String)null, 1));
                  hashMap5.put("observacion", new TableInfo.Column("observacion", "TEXT", false, 0, (String)null, 1));
                  hashMap5.put("turnoId", new TableInfo.Column("turnoId", "INTEGER", false, 0, (String)null, 1));
                  final HashSet set11 = new HashSet(1);
                  set11.add(new TableInfo.ForeignKey("producto", "RESTRICT", "NO ACTION", Arrays.asList(new String[]{"productoId"}), Arrays.asList(new String[]{"id"})));
                  final HashSet set12 = new HashSet(2);
                  set12.add(new TableInfo.Index("index_movimiento_stock_productoId", false, Arrays.asList(new String[]{"productoId"}), Arrays.asList(new String[]{"ASC"})));
                  set12.add(new TableInfo.Index("index_movimiento_stock_fechaHora", false, Arrays.asList(new String[]{"fechaHora"}), Arrays.asList(new String[]{"ASC"})));
                  final TableInfo movimientoTable = new TableInfo("movimiento_stock", hashMap5, set11, set12);
                  final TableInfo movimientoFound = TableInfo.read(oh, "movimiento_stock");
                  if (!movimientoTable.equals(movimientoFound)) {
                     return new RoomOpenHelper.ValidationResult(false, "movimiento_stock(com.landenex.kiosko.data.model.MovimientoStock).\n Expected:\n" + movimientoTable + "\n Found:\n" + movimientoFound);
                  } else {
                     final HashMap hashMap6 = new HashMap(7);
                     hashMap6.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
                     hashMap6.put("productoId", new TableInfo.Column("productoId", "INTEGER", true, 0, (String)null, 1));
                     hashMap6.put("precioAnterior", new TableInfo.Column("precioAnterior", "TEXT", true, 0, (String)null, 1));
                     hashMap6.put("precioNuevo", new TableInfo.Column("precioNuevo", "TEXT", true, 0, (String)null, 1));
                     hashMap6.put("stockResultante", new TableInfo.Column("stockResultante", "TEXT", true, 0, (String)null, 1));
                     hashMap6.put("fechaHora", new TableInfo.Column("fechaHora", "INTEGER", true, 0, (String)null, 1));
                     hashMap6.put("turnoId", new TableInfo.Column("turnoId", "INTEGER", false, 0, (String)null, 1));
                     final HashSet set14 = new HashSet(1);
                     set14.add(new TableInfo.ForeignKey("producto", "RESTRICT", "NO ACTION", Arrays.asList(new String[]{"productoId"}), Arrays.asList(new String[]{"id"})));
                     final HashSet set15 = new HashSet(2);
                     set15.add(new TableInfo.Index("index_historial_precio_productoId", false, Arrays.asList(new String[]{"productoId"}), Arrays.asList(new String[]{"ASC"})));
                     set15.add(new TableInfo.Index("index_historial_precio_fechaHora", false, Arrays.asList(new String[]{"fechaHora"}), Arrays.asList(new String[]{"ASC"})));
                     final TableInfo historialTable = new TableInfo("historial_precio", hashMap6, set14, set15);
                     final TableInfo historialFound = TableInfo.read(oh, "historial_precio");
                     if (!historialTable.equals(historialFound)) {
                        return new RoomOpenHelper.ValidationResult(false, "historial_precio(com.landenex.kiosko.data.model.HistorialPrecio).\n Expected:\n" + historialTable + "\n Found:\n" + historialFound);
                     } else {
                        final HashMap hashMap7 = new HashMap(2);
                        hashMap7.put("clave", new TableInfo.Column("clave", "TEXT", true, 1, (String)null, 1));
                        hashMap7.put("valor", new TableInfo.Column("valor", "TEXT", true, 0, (String)null, 1));
                        final HashSet set17 = new HashSet(0);
                        final HashSet set18 = new HashSet(0);
                        final TableInfo configuracionTable = new TableInfo("configuracion", hashMap7, set17, set18);
                        final TableInfo configuracionFound = TableInfo.read(oh, "configuracion");
                        if (!configuracionTable.equals(configuracionFound)) {
                           return new RoomOpenHelper.ValidationResult(false, "configuracion(com.landenex.kiosko.data.model.Configuracion).\n Expected:\n" + configuracionTable + "\n Found:\n" + configuracionFound);
                        } else {
                           final HashMap hashMap8 = new HashMap(7);
                           hashMap8.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
                           hashMap8.put("fechaApertura", new TableInfo.Column("fechaApertura", "INTEGER", true, 0, (String)null, 1));
                           hashMap8.put("fechaCierre", new TableInfo.Column("fechaCierre", "INTEGER", false, 0, (String)null, 1));
                           hashMap8.put("estado", new TableInfo.Column("estado", "TEXT", true, 0, (String)null, 1));
                           hashMap8.put("efectivoInicial", new TableInfo.Column("efectivoInicial", "TEXT", true, 0, (String)null, 1));
                           hashMap8.put("efectivoFinalContado", new TableInfo.Column("efectivoFinalContado", "TEXT", false, 0, (String)null, 1));
                           hashMap8.put("nota", new TableInfo.Column("nota", "TEXT", false, 0, (String)null, 1));
                           final HashSet set20 = new HashSet(0);
                           final HashSet set21 = new HashSet(0);
                           final TableInfo turnoTable = new TableInfo("turno", hashMap8, set20, set21);
                           final TableInfo turnoFound = TableInfo.read(oh, "turno");
                           if (!turnoTable.equals(turnoFound)) {
                              return new RoomOpenHelper.ValidationResult(false, "turno(com.landenex.kiosko.data.model.Turno).\n Expected:\n" + turnoTable + "\n Found:\n" + turnoFound);
                           } else {
                              final HashMap hashMap9 = new HashMap(8);
                              hashMap9.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
                              hashMap9.put("turnoId", new TableInfo.Column("turnoId", "INTEGER", true, 0, (String)null, 1));
                              hashMap9.put("productoId", new TableInfo.Column("productoId", "INTEGER", true, 0, (String)null, 1));
                              hashMap9.put("cantidadContada", new TableInfo.Column("cantidadContada", "TEXT", true, 0, (String)null, 1));
                              hashMap9.put("cantidadSistemaAntes", new TableInfo.Column("cantidadSistemaAntes", "TEXT", true, 0, (String)null, 1));
                              hashMap9.put("precioVenta", new TableInfo.Column("precioVenta", "TEXT", true, 0, (String)null, 1));
                              hashMap9.put("unidadMedida", new TableInfo.Column("unidadMedida", "TEXT", true, 0, (String)null, 1));
                              hashMap9.put("nombreProducto", new TableInfo.Column("nombreProducto", "TEXT", true, 0, (String)null, 1));
                              final HashSet set23 = new HashSet(2);
                              set23.add(new TableInfo.ForeignKey("turno", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"turnoId"}), Arrays.asList(new String[]{"id"})));
                              set23.add(new TableInfo.ForeignKey("producto", "RESTRICT", "NO ACTION", Arrays.asList(new String[]{"productoId"}), Arrays.asList(new String[]{"id"})));
                              final HashSet set24 = new HashSet(2);
                              set24.add(new TableInfo.Index("index_turno_conteo_producto_turnoId", false, Arrays.asList(new String[]{"turnoId"}), Arrays.asList(new String[]{"ASC"})));
                              set24.add(new TableInfo.Index("index_turno_conteo_producto_productoId", false, Arrays.asList(new String[]{"productoId"}), Arrays.asList(new String[]{"ASC"})));
                              final TableInfo conteoTable = new TableInfo("turno_conteo_producto", hashMap9, set23, set24);
                              final TableInfo conteoFound = TableInfo.read(oh, "turno_conteo_producto");
                              // A null message with true is the only success result, and it is
                              // reached only when all nine tables match.
                              return !conteoTable.equals(conteoFound) ? new RoomOpenHelper.ValidationResult(false, "turno_conteo_producto(com.landenex.kiosko.data.model.TurnoConteoProducto).\n Expected:\n" + conteoTable + "\n Found:\n" + conteoFound) : new RoomOpenHelper.ValidationResult(true, (String)null);
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }
}
