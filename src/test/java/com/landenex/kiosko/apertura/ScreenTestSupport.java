package com.landenex.kiosko.apertura;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.landenex.kiosko.InventarioApp;
import com.landenex.kiosko.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Host activity, waiting and database reads shared by the apertura tests. */
final class ScreenTestSupport {
    private ScreenTestSupport() {
    }

    /** A plain AppCompat activity with the app theme, to host the screen under test. */
    static AppCompatActivity hostActivity() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.Theme_Kiosko);
        return controller.setup().get();
    }

    /** The app keeps its database in a static field across tests; each test starts from empty tables. */
    static void freshDatabase(InventarioApp app) {
        for (String table : new String[]{"detalle_venta", "venta", "movimiento_stock", "historial_precio",
                "turno_conteo_producto", "turno", "producto", "categoria", "configuracion"}) {
            app.getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM " + table);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until condition holds; Room and Dispatchers.IO work on other threads. */
    static void waitUntil(String what, BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            idle();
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

    /** The rows of a query on the app's database, each column as text. */
    static List<List<String>> rows(InventarioApp app, String sql) {
        List<List<String>> out = new ArrayList<>();
        try (Cursor c = app.getDatabase().getOpenHelper().getReadableDatabase().query(sql)) {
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

    /** Runs a suspend call (a DAO or repository method) to its end. */
    static <T> T await(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
