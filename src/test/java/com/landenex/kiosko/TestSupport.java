package com.landenex.kiosko;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigation;
import androidx.navigation.Navigator;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.landenex.kiosko.data.model.Producto;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ConteoInicial;
import unnamed.TurnoContinuationKt;

/** The screen and data tests' shared pieces: a fresh app, the database, a host activity, waiting. */
public final class TestSupport {
    private TestSupport() {
    }

    public static InventarioApp app() {
        return (InventarioApp) RuntimeEnvironment.getApplication();
    }

    /**
     * Each test has its own data folder, but the database and FileProvider's roots are kept in static
     * fields: both are forgotten and the database is opened again in this test's folder. A window of an
     * earlier test may still reach for the database meanwhile, so the tables are emptied as well.
     */
    public static InventarioApp freshApp() {
        app().initializeDatabase();
        try {
            Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        for (String table : new String[]{"detalle_venta", "venta", "movimiento_stock", "historial_precio",
                "turno_conteo_producto", "turno", "producto", "categoria", "configuracion"}) {
            db().execSQL("DELETE FROM " + table);
        }
        return app();
    }

    public static SupportSQLiteDatabase db() {
        return app().getDatabase().getOpenHelper().getWritableDatabase();
    }

    /** Runs a suspend call (a DAO or repository method) to its end. */
    public static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** The rows of a query on the app's database, each column as text. */
    public static List<List<String>> rows(String sql, Object... args) {
        List<List<String>> out = new ArrayList<>();
        try (Cursor c = db().query(sql, args)) {
            while (c.moveToNext()) {
                List<String> row = new ArrayList<>();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    row.add(c.getString(i));
                }
                out.add(row);
            }
        }
        return out;
    }

    /** The first column of the first row, or null. */
    public static String value(String sql, Object... args) {
        List<List<String>> r = rows(sql, args);
        return r.isEmpty() ? null : r.get(0).get(0);
    }

    /** Inserts an active product in "unidad" with stock minimum 1, no category; returns its id. */
    public static long producto(String nombre, String precio, String stock, String imagen) {
        Producto p = new Producto(0L, nombre, imagen, null, "unidad", new BigDecimal(precio), new BigDecimal(stock), BigDecimal.ONE, true);
        return TestSupport.<Long>await((scope, cont) -> app().getDatabase().productoDao().insert(p, cont));
    }

    /** Opens a shift with the given initial cash and counts. */
    public static long abrirTurno(String efectivo, List<ConteoInicial> conteos) {
        return TestSupport.<Long>await((scope, cont) ->
                TurnoContinuationKt.openShift(app().getRepository(), conteos, new BigDecimal(efectivo), "Ana", cont));
    }

    /** A plain AppCompat activity with the app theme, to host the screen under test. */
    public static AppCompatActivity hostActivity() {
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller =
                Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.Theme_Kiosko);
        return controller.setup().get();
    }

    /** A navigator that only records where the screen went. */
    @Navigator.Name("fragment")
    public static final class RecordingNavigator extends Navigator<NavDestination> {
        @Override
        public NavDestination createDestination() {
            return new NavDestination(this);
        }
    }

    /**
     * Hosts the fragment in hostActivity(); its view gets a NavController on the app's graph, standing at
     * destination, whose screens are only recorded.
     */
    public static NavHostController host(Fragment fragment, int destination) {
        AppCompatActivity activity = hostActivity();
        NavHostController nav = new NavHostController(activity);
        nav.getNavigatorProvider().addNavigator(new RecordingNavigator());
        nav.setGraph(R.xml.nav_graph);
        nav.navigate(destination);
        fragment.getViewLifecycleOwnerLiveData().observeForever(owner -> {
            if (owner != null) {
                Navigation.setViewNavController(fragment.requireView(), nav);
            }
        });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return nav;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until condition holds; Room and Dispatchers.IO work on other threads.
     * The looper's clock moves a frame each round, as it does on a device, so layout passes run.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        for (int i = 0; i < 2000; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("Timed out waiting for " + what);
    }

    /** The latest dialog when it is an AlertDialog, else null. */
    public static AlertDialog dialog() {
        return ShadowDialog.getLatestDialog() instanceof AlertDialog ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
    }

    /** The latest AlertDialog's title, or null. */
    public static String dialogTitle() {
        TextView title = dialog() == null ? null : dialog().findViewById(androidx.appcompat.R.id.alertTitle);
        return title == null ? null : title.getText().toString();
    }

    /** A zip of (name, bytes) pairs. */
    public static byte[] zip(Object... entries) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (int i = 0; i < entries.length; i += 2) {
                out.putNextEntry(new ZipEntry((String) entries[i]));
                out.write((byte[]) entries[i + 1]);
                out.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
