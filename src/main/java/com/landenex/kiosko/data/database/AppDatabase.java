/*
 * Declares the database as nine DAO accessors that AppDatabase_Impl implements. It also holds the
 * static state InventarioApp uses to keep one open instance: the instance itself, the lock object
 * and the 3-to-4 migration.
 */
package com.landenex.kiosko.data.database;

import unnamed.AppDatabaseCompanion;
import unnamed.CategoriaDao;
import unnamed.ConfiguracionDao;
import unnamed.DetalleVentaDao;
import unnamed.HistorialPrecioDao;
import unnamed.Migration34;
import unnamed.MovimientoStockDao;
import unnamed.ProductoDao;
import unnamed.BaseRoomDatabase;
import unnamed.TurnoConteoProductoDao;
import unnamed.TurnoDao;
import unnamed.VentaDao;

public abstract class AppDatabase extends BaseRoomDatabase {
    private static final String NOMBRE_BD = "inventario_app.db";
    /**
     * Volatile so the unlocked read in InventarioApp.getDatabase sees a fully built instance; null
     * means not opened yet, or closed by initializeDatabase.
     */
    public static volatile AppDatabase instancia;
    public static final AppDatabaseCompanion Companion = new AppDatabaseCompanion();
    public static final Migration34 MIGRATION_3_4 = new Migration34();

    public abstract CategoriaDao categoriaDao();

    public abstract ConfiguracionDao configuracionDao();

    public abstract DetalleVentaDao detalleVentaDao();

    public abstract HistorialPrecioDao historialPrecioDao();

    public abstract MovimientoStockDao movimientoStockDao();

    public abstract ProductoDao productoDao();

    public abstract TurnoConteoProductoDao turnoConteoProductoDao();

    public abstract TurnoDao turnoDao();

    public abstract VentaDao ventaDao();
}
