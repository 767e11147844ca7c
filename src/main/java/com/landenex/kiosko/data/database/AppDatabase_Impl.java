/*
 * Implements the database on a Room-style base class: it names the file and open callback, lists
 * the nine tables for change tracking, empties them all in clearAllTables, and creates each DAO on
 * first request. Every DAO accessor uses the same double-checked pattern on its own volatile
 * field, locking on this database, so each DAO is built at most once per database instance and
 * then reused. Several DAO interfaces share one implementation class told apart by an integer
 * argument: CategoriaDetalleVentaDao serves two of them and ProductDao serves four.
 */
package com.landenex.kiosko.data.database;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ConfiguracionDaoImpl;
import unnamed.CategoriaDao;
import unnamed.VentaDaoImpl;
import unnamed.ConfiguracionDao;
import unnamed.DataWrapper;
import androidx.room.DatabaseConfiguration;
import unnamed.DetalleVentaDao;
import unnamed.CategoriaDetalleVentaDao;
import unnamed.HistorialPrecioDao;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import unnamed.MovimientoStockDao;
import unnamed.OpenHelper;
import unnamed.OpenHelperDelegate;
import unnamed.ProductDao;
import unnamed.ProductoDaoImpl;
import unnamed.ProductoDao;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import unnamed.TurnoConteoProductoDao;
import unnamed.TurnoDao;
import unnamed.VentaDao;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAOs, one per accessor; volatile so the unlocked first check in each accessor sees a
     * fully constructed object.
     */
    private volatile CategoriaDao _categoriaDao;
    private volatile ConfiguracionDao _configuracionDao;
    private volatile DetalleVentaDao _detalleVentaDao;
    private volatile HistorialPrecioDao _historialPrecioDao;
    private volatile MovimientoStockDao _movimientoStockDao;
    private volatile ProductoDao _productoDao;
    private volatile TurnoConteoProductoDao _turnoConteoProductoDao;
    private volatile TurnoDao _turnoDao;
    private volatile VentaDao _ventaDao;

    /**
     * Returns the cached DAO if it is set. Otherwise it checks again inside synchronized(this),
     * because another thread may have created the DAO between the two checks, and only then builds
     * and stores it.
     */
    @Override
    public CategoriaDao categoriaDao() {
        if (this._categoriaDao != null) {
            return this._categoriaDao;
        }
        synchronized (this) {
            if (this._categoriaDao != null) {
                return this._categoriaDao;
            }
            // The same class backs detalleVentaDao, which builds it with 8 instead of 5.
            CategoriaDao categoriaDao = new CategoriaDetalleVentaDao(this, 5);
            this._categoriaDao = categoriaDao;
            return this._categoriaDao;
        }
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = ((OpenHelper) super.getOpenHelper()).getWritableDatabase();
        try {
            super.beginTransaction();
            // Deferring foreign key checks until commit lets a parent table be emptied before the
            // child rows that reference it, without a constraint failing partway through.
            String deferForeignKeys = "PRAGMA defer_foreign_keys = TRUE";
            _db.execSQL(deferForeignKeys);
            _db.execSQL("DELETE FROM `categoria`");
            _db.execSQL("DELETE FROM `producto`");
            _db.execSQL("DELETE FROM `venta`");
            _db.execSQL("DELETE FROM `detalle_venta`");
            _db.execSQL("DELETE FROM `movimiento_stock`");
            _db.execSQL("DELETE FROM `historial_precio`");
            _db.execSQL("DELETE FROM `configuracion`");
            _db.execSQL("DELETE FROM `turno`");
            _db.execSQL("DELETE FROM `turno_conteo_producto`");
            // Without this mark, endTransaction rolls the deletes back.
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a delete throws, so the transaction is always closed; the checkpoint
            // and VACUUM below also run on that path.
            super.endTransaction();
            // A full WAL checkpoint moves the log into the main file before VACUUM rebuilds it;
            // the cursor is closed at once because only the side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot run VACUUM inside a transaction, so it is skipped while one is still
            // open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ConfiguracionDao configuracionDao() {
        if (this._configuracionDao != null) {
            return this._configuracionDao;
        }
        synchronized (this) {
            if (this._configuracionDao != null) {
                return this._configuracionDao;
            }
            ConfiguracionDao configuracionDao = new ConfiguracionDaoImpl(this);
            this._configuracionDao = configuracionDao;
            return this._configuracionDao;
        }
    }

    /**
     * Tracks changes on the same nine tables that clearAllTables empties; the empty maps mean
     * there are no shadow or view tables.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        Map shadowTables = new HashMap(0);
        Map viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTables, viewTables, new String[]{"categoria", "producto", "venta", "detalle_venta", "movimiento_stock", "historial_precio", "configuracion", "turno", "turno_conteo_producto"});
    }

    /**
     * Opens inventario_app.db, the same name InventarioApp checks, with a callback built from the
     * config and a DataWrapper tied to this database.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        OpenHelperDelegate _openCallback = new OpenHelperDelegate(config, new DataWrapper(6, this));
        Context context = config.context;
        return new OpenHelper(context, "inventario_app.db", _openCallback);
    }

    @Override
    public DetalleVentaDao detalleVentaDao() {
        if (this._detalleVentaDao != null) {
            return this._detalleVentaDao;
        }
        synchronized (this) {
            if (this._detalleVentaDao != null) {
                return this._detalleVentaDao;
            }
            DetalleVentaDao detalleVentaDao = new CategoriaDetalleVentaDao(this, 8);
            this._detalleVentaDao = detalleVentaDao;
            return this._detalleVentaDao;
        }
    }

    /**
     * Always returns an empty list: no schema step is generated automatically, so upgrades depend
     * on the migrations added in InventarioApp.
     */
    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        List<Migration> _autoMigrations = new ArrayList<>();
        return _autoMigrations;
    }

    /**
     * No auto migration needs a spec class, which matches the empty list above.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<>();
        return _autoMigrationSpecs;
    }

    /**
     * Each of the nine DAO types maps to an empty list, so none of them requires a type converter
     * supplied from outside.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(CategoriaDao.class, Collections.emptyList());
        _typeConvertersMap.put(ProductoDao.class, Collections.emptyList());
        _typeConvertersMap.put(VentaDao.class, Collections.emptyList());
        _typeConvertersMap.put(DetalleVentaDao.class, Collections.emptyList());
        _typeConvertersMap.put(MovimientoStockDao.class, Collections.emptyList());
        _typeConvertersMap.put(HistorialPrecioDao.class, Collections.emptyList());
        _typeConvertersMap.put(ConfiguracionDao.class, Collections.emptyList());
        _typeConvertersMap.put(TurnoDao.class, Collections.emptyList());
        _typeConvertersMap.put(TurnoConteoProductoDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public HistorialPrecioDao historialPrecioDao() {
        if (this._historialPrecioDao != null) {
            return this._historialPrecioDao;
        }
        synchronized (this) {
            if (this._historialPrecioDao != null) {
                return this._historialPrecioDao;
            }
            // ProductDao is built here with 4. The same class serves movimientoStockDao,
            // turnoConteoProductoDao and turnoDao with 6, 9 and 10, and each accessor keeps its
            // own instance.
            HistorialPrecioDao historialPrecioDao = new ProductDao(this, 4);
            this._historialPrecioDao = historialPrecioDao;
            return this._historialPrecioDao;
        }
    }

    @Override
    public MovimientoStockDao movimientoStockDao() {
        if (this._movimientoStockDao != null) {
            return this._movimientoStockDao;
        }
        synchronized (this) {
            if (this._movimientoStockDao != null) {
                return this._movimientoStockDao;
            }
            MovimientoStockDao movimientoStockDao = new ProductDao(this, 6);
            this._movimientoStockDao = movimientoStockDao;
            return this._movimientoStockDao;
        }
    }

    @Override
    public ProductoDao productoDao() {
        if (this._productoDao != null) {
            return this._productoDao;
        }
        synchronized (this) {
            if (this._productoDao != null) {
                return this._productoDao;
            }
            // ProductoDao, ConfiguracionDao and VentaDao each have their own implementation class,
            // which takes only the database.
            ProductoDao productoDao = new ProductoDaoImpl(this);
            this._productoDao = productoDao;
            return this._productoDao;
        }
    }

    @Override
    public TurnoConteoProductoDao turnoConteoProductoDao() {
        if (this._turnoConteoProductoDao != null) {
            return this._turnoConteoProductoDao;
        }
        synchronized (this) {
            if (this._turnoConteoProductoDao != null) {
                return this._turnoConteoProductoDao;
            }
            TurnoConteoProductoDao turnoConteoProductoDao = new ProductDao(this, 9);
            this._turnoConteoProductoDao = turnoConteoProductoDao;
            return this._turnoConteoProductoDao;
        }
    }

    @Override
    public TurnoDao turnoDao() {
        if (this._turnoDao != null) {
            return this._turnoDao;
        }
        synchronized (this) {
            if (this._turnoDao != null) {
                return this._turnoDao;
            }
            TurnoDao turnoDao = new ProductDao(this, 10);
            this._turnoDao = turnoDao;
            return this._turnoDao;
        }
    }

    @Override
    public VentaDao ventaDao() {
        if (this._ventaDao != null) {
            return this._ventaDao;
        }
        synchronized (this) {
            if (this._ventaDao != null) {
                return this._ventaDao;
            }
            VentaDao ventaDao = new VentaDaoImpl(this);
            this._ventaDao = ventaDao;
            return this._ventaDao;
        }
    }
}
