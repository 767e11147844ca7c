package unnamed;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room's open callback for the app database (version 4, identity hash
 * 323990c6056108129927abff811828fe). The schema work is DataWrapper's: AppDatabase_Impl passes
 * DataWrapper kind 6, whose target is the database, and its static createTables and
 * validateSchema create and check the tables.
 */
public final class OpenHelperDelegate extends RoomOpenHelper {

   public OpenHelperDelegate(DatabaseConfiguration config, DataWrapper callback) {
      super(config, new SchemaDelegate(callback), "323990c6056108129927abff811828fe", "323990c6056108129927abff811828fe");
   }

   static final class SchemaDelegate extends RoomOpenHelper.Delegate {
      private final DataWrapper callback;

      SchemaDelegate(DataWrapper callback) {
         super(4);
         this.callback = callback;
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
         DataWrapper.createTables(db);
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
         // The schema's foreign keys (ON DELETE SET NULL, RESTRICT) act only with this on.
         db.execSQL("PRAGMA foreign_keys = ON");
         ((BaseRoomDatabase) callback.target).onDatabaseOpened(db);
      }

      /** validateSchema's result holds the mismatch text (null when valid) and the valid flag. */
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
         BottomSheetInsetsListener result = DataWrapper.validateSchema(db);
         return new RoomOpenHelper.ValidationResult(result.defaultRtl, (String) result.target);
      }
   }
}
