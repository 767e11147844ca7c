package com.landenex.kiosko.cierre;

import static org.robolectric.Shadows.shadowOf;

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

import com.landenex.kiosko.InventarioApp;
import com.landenex.kiosko.R;
import com.landenex.kiosko.data.database.AppDatabase;
import com.landenex.kiosko.data.model.Producto;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ConteoInicial;
import unnamed.ShiftRepository;
import unnamed.TurnoContinuationKt;

/** Test helpers for the closing and settings screens: the app's database, a shift, a hosted fragment. */
public final class CierreHost {
    private CierreHost() {}

    /** Forgets the database singleton of an earlier test, whose files Robolectric has removed. */
    public static void resetDb() throws Exception {
        resetFileProvider();
        List<Class<?>> classes = new ArrayList<>();
        classes.add(AppDatabase.class);
        for (Class<?> c : AppDatabase.class.getDeclaredClasses()) classes.add(c);
        for (Class<?> cls : classes) {
            for (Field f : cls.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && AppDatabase.class.isAssignableFrom(f.getType())) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    /** FileProvider keeps its roots per authority in a static cache; each test has its own folders. */
    public static void resetFileProvider() throws Exception {
        Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    public static InventarioApp app() { return (InventarioApp) RuntimeEnvironment.getApplication(); }
    public static ShiftRepository repo() { return app().getRepository(); }
    public static SupportSQLiteDatabase db() { return app().getDatabase().getOpenHelper().getWritableDatabase(); }

    @SuppressWarnings("unchecked")
    public static <T> T run(Function2<CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    public static long producto(String nombre, String precio, String stock, String imagen) throws Exception {
        Producto p = new Producto(0L, nombre, imagen, null, "unidad", new BigDecimal(precio), new BigDecimal(stock), new BigDecimal("1"), true);
        return CierreHost.<Long>run((scope, cont) -> app().getDatabase().productoDao().insert(p, cont));
    }

    /** Opens a shift with the given initial cash and counts. */
    public static long abrirTurno(String efectivo, List<ConteoInicial> conteos) throws Exception {
        ShiftRepository repo = repo();
        return CierreHost.<Long>run((scope, cont) -> TurnoContinuationKt.openShift(repo, conteos, new BigDecimal(efectivo), "Ana", cont));
    }

    public static String scalarText(String sql, Object... args) {
        try (android.database.Cursor c = db().query(sql, args)) {
            return c.moveToFirst() && !c.isNull(0) ? c.getString(0) : null;
        }
    }

    /** A navigator that only records where the screen went. */
    @Navigator.Name("fragment")
    public static final class RecordingNavigator extends Navigator<NavDestination> {
        @Override
        public NavDestination createDestination() {
            return new NavDestination(this);
        }
    }

    /** Hosts the fragment in an activity under the app theme. */
    public static AppCompatActivity host(Fragment fragment) {
        return host(fragment, null);
    }

    /** As host(fragment); the fragment's view gets a NavController on the app's graph, standing at the given screen. */
    public static AppCompatActivity host(Fragment fragment, NavHostController[] nav) {
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.Theme_Kiosko);
        AppCompatActivity activity = controller.setup().get();
        if (nav != null) {
            NavHostController navController = new NavHostController(activity);
            navController.getNavigatorProvider().addNavigator(new RecordingNavigator());
            navController.setGraph(R.xml.nav_graph);
            navController.navigate(nav.length > 1 && nav[1] != null ? nav[1].getCurrentDestination().getId() : R.id.cierreTurnoFragment);
            nav[0] = navController;
            fragment.getViewLifecycleOwnerLiveData().observeForever(owner -> {
                if (owner != null) Navigation.setViewNavController(fragment.requireView(), navController);
            });
        }
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return activity;
    }

    public static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /** Lets Room's background work and the main looper run until the condition holds (5 s at most). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        idle();
    }

    public static AlertDialog ultimoDialogo() {
        return ShadowDialog.getLatestDialog() instanceof AlertDialog ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
    }

    public static String titulo(AlertDialog d) {
        TextView t = d == null ? null : d.findViewById(androidx.appcompat.R.id.alertTitle);
        return t == null ? null : t.getText().toString();
    }

    public static String mensaje(AlertDialog d) {
        TextView t = d == null ? null : d.findViewById(android.R.id.message);
        return t == null ? null : t.getText().toString();
    }
}
