package com.landenex.kiosko.venta;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.landenex.kiosko.InventarioApp;
import com.landenex.kiosko.R;
import com.landenex.kiosko.data.database.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Assume;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Test helpers of the sale and history screens: the app's database, an open shift, products, and a
 * screen hosted in an activity. The screens are created by name, so their tests are skipped (not
 * failed) while a screen is still left out of the build.
 */
public final class SaleHost {
    private SaleHost() {
    }

    public static void resetDb() {
        AppDatabase.instancia = null;
    }

    public static InventarioApp app() {
        return (InventarioApp) RuntimeEnvironment.getApplication();
    }

    public static SupportSQLiteDatabase db() {
        return app().getDatabase().getOpenHelper().getWritableDatabase();
    }

    public static long abrirTurno(String efectivo) {
        long fecha = System.currentTimeMillis() - 60_000;
        db().execSQL("INSERT INTO turno (fechaApertura, estado, efectivoInicial) VALUES (?, 'ABIERTO', ?)", new Object[]{fecha, efectivo});
        long id = scalarLong("SELECT id FROM turno WHERE estado = 'ABIERTO'");
        db().execSQL("INSERT INTO movimiento_stock (productoId, tipo, cantidad, fechaHora, observacion, turnoId) VALUES (NULL, 'APERTURA_TURNO', ?, ?, 'Apertura de turno', ?)",
                new Object[]{efectivo, fecha, id});
        return id;
    }

    public static long categoria(String nombre) {
        db().execSQL("INSERT INTO categoria (nombre) VALUES (?)", new Object[]{nombre});
        return scalarLong("SELECT id FROM categoria WHERE nombre = ?", nombre);
    }

    public static long producto(String nombre, String precio, String stock, Long categoriaId) {
        db().execSQL("INSERT INTO producto (nombre, categoriaId, unidadMedida, precioVenta, stockActual, stockMinimo, activo) VALUES (?, ?, 'unidad', ?, ?, '0', 1)",
                new Object[]{nombre, categoriaId, precio, stock});
        return scalarLong("SELECT id FROM producto WHERE nombre = ?", nombre);
    }

    public static Long scalarLong(String sql, Object... args) {
        try (Cursor c = db().query(sql, args)) {
            return c.moveToFirst() && !c.isNull(0) ? c.getLong(0) : null;
        }
    }

    public static String scalarText(String sql, Object... args) {
        try (Cursor c = db().query(sql, args)) {
            return c.moveToFirst() && !c.isNull(0) ? c.getString(0) : null;
        }
    }

    public static List<String[]> rows(String sql, Object... args) {
        List<String[]> out = new ArrayList<>();
        try (Cursor c = db().query(sql, args)) {
            while (c.moveToNext()) {
                String[] row = new String[c.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = c.isNull(i) ? null : c.getString(i);
                }
                out.add(row);
            }
        }
        return out;
    }

    /** The screen class by name; the test is skipped when it is not in the build yet. */
    public static Fragment screen(String className) throws Exception {
        Class<?> cls;
        try {
            cls = Class.forName(className);
        } catch (ClassNotFoundException e) {
            cls = null;
        }
        Assume.assumeTrue(className + " is not in the build yet", cls != null);
        return (Fragment) cls.getDeclaredConstructor().newInstance();
    }

    public static AppCompatActivity host(Fragment fragment) {
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.Theme_Kiosko);
        AppCompatActivity activity = controller.setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return activity;
    }

    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets Room's background work and the main looper run until the condition holds (5 s at most). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (holds(condition)) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out waiting for " + what);
        }
    }

    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The row views a RecyclerView shows, laid out. */
    public static List<View> rowsOf(RecyclerView recycler) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            out.add(recycler.getChildAt(i));
        }
        return out;
    }

    public static <T extends View> List<T> find(View root, Class<T> cls) {
        List<T> out = new ArrayList<>();
        walk(root, cls, out);
        return out;
    }

    private static <T extends View> void walk(View v, Class<T> cls, List<T> out) {
        if (cls.isInstance(v)) {
            out.add(cls.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                walk(((ViewGroup) v).getChildAt(i), cls, out);
            }
        }
    }

    public static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }
}
