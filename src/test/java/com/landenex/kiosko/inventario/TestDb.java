package com.landenex.kiosko.inventario;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.landenex.kiosko.InventarioApp;
import com.landenex.kiosko.data.database.AppDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.robolectric.RuntimeEnvironment;

import unnamed.ShiftRepository;

/** Test helpers: the app's database and repository, an open shift, products, single values. */
public final class TestDb {
    private TestDb() {
    }

    /** Forgets the database singleton of an earlier test, whose files Robolectric has removed. */
    public static void reset() throws Exception {
        for (Field field : AppDatabase.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && AppDatabase.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
    }

    public static InventarioApp app() {
        return (InventarioApp) RuntimeEnvironment.getApplication();
    }

    public static ShiftRepository repo() {
        return app().getRepository();
    }

    public static SupportSQLiteDatabase db() {
        return app().getDatabase().getOpenHelper().getWritableDatabase();
    }

    @SuppressWarnings("unchecked")
    public static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    public static long abrirTurno() {
        db().execSQL("INSERT INTO turno (fechaApertura, estado, efectivoInicial) VALUES (?, 'ABIERTO', '0')",
                new Object[]{System.currentTimeMillis()});
        return longValue("SELECT id FROM turno WHERE estado = 'ABIERTO'");
    }

    public static long producto(String nombre, String precio, String stock, String minimo) {
        db().execSQL("INSERT INTO producto (nombre, unidadMedida, precioVenta, stockActual, stockMinimo, activo) VALUES (?, 'unidad', ?, ?, ?, 1)",
                new Object[]{nombre, precio, stock, minimo});
        return longValue("SELECT id FROM producto WHERE nombre = ?", nombre);
    }

    public static Long longValue(String sql, Object... args) {
        try (Cursor c = db().query(sql, args)) {
            return c.moveToFirst() && !c.isNull(0) ? c.getLong(0) : null;
        }
    }

    public static String text(String sql, Object... args) {
        try (Cursor c = db().query(sql, args)) {
            return c.moveToFirst() && !c.isNull(0) ? c.getString(0) : null;
        }
    }

    public static BigDecimal decimal(String sql, Object... args) {
        return new BigDecimal(text(sql, args));
    }

    public static String ultimoTipo() {
        return text("SELECT tipo FROM movimiento_stock ORDER BY id DESC LIMIT 1");
    }

    public static String ultimaObservacion() {
        return text("SELECT observacion FROM movimiento_stock ORDER BY id DESC LIMIT 1");
    }
}
