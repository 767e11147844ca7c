package com.landenex.kiosko.configuracion;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.RuntimeEnvironment;

import com.landenex.kiosko.InventarioApp;
import com.landenex.kiosko.R;
import com.landenex.kiosko.ui.configuracion.ConfiguracionFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Host activity, empty tables, waiting and view lookups for the settings tests. */
final class SettingsTestSupport {
    private SettingsTestSupport() {
    }

    static InventarioApp app() {
        return (InventarioApp) RuntimeEnvironment.getApplication();
    }

    /** AppDatabase.instancia lives across tests: every test starts from empty tables and cleared preferences. */
    static InventarioApp freshApp() {
        InventarioApp app = app();
        for (String table : new String[]{"detalle_venta", "venta", "movimiento_stock", "historial_precio",
                "turno_conteo_producto", "turno", "producto", "categoria", "configuracion"}) {
            app.getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM " + table);
        }
        for (String prefs : new String[]{"theme_prefs", "licencia_prefs"}) {
            app.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit().clear().commit();
        }
        return app;
    }

    /** The settings screen in a plain AppCompat activity with the app theme. */
    static ConfiguracionFragment showSettings(android.os.Bundle args) {
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller =
                Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.Theme_Kiosko);
        AppCompatActivity activity = controller.setup().get();
        ConfiguracionFragment fragment = new ConfiguracionFragment();
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until condition holds; Room and Dispatchers.IO work on other threads. */
    static void waitUntil(String what, BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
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

    static List<String> column(InventarioApp app, String sql) {
        List<String> out = new ArrayList<>();
        try (Cursor c = app.getDatabase().getOpenHelper().getReadableDatabase().query(sql)) {
            while (c.moveToNext()) {
                out.add(c.getString(0));
            }
        }
        return out;
    }

    /** True when the latest dialog shows a text view with exactly this text. */
    static boolean latestDialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && hasText(dialog.getWindow().getDecorView(), text);
    }

    static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
