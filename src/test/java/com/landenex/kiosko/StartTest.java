/*
 * Checks the app's start path under Robolectric, each test on a freshly emptied database. The
 * application installs a crash handler that writes into crash_logs, applies a stored night mode
 * and creates the expected tables. The main activity sends a fresh install to the terms screen,
 * whose accept, decline, back and read-only modes are checked. A saved crash log is offered and
 * deleted whether sent or declined. Start-up sets a tamper flag. Without an open shift, navigation
 * stays on the shift-opening screen and the bottom bar is hidden.
 */
package com.landenex.kiosko;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.landenex.kiosko.ui.terminos.TerminosActivity;
import com.landenex.kiosko.ui.turno.AperturaTurnoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import unnamed.Checks;
import unnamed.CrashHandler;

/** The app's start: crash handler, theme, database, terms gate, crash report, main window and shift gate. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Robolectric runs the application's onCreate before each test, so the handler and night mode
     * checked below come from that start.
     */
    private final InventarioApp app = (InventarioApp) RuntimeEnvironment.getApplication();

    @org.junit.Before
    public void freshDatabase() {
        // Empties every table before each test, so rows written by one test never reach the next.
        TestSupport.freshApp();
    }

    private static void acceptTerms(Context context) {
        // Stores accepted terms version 1 with commit, which writes synchronously, so the value is
        // in place before the activity starts. Tests that must get past the terms screen call this
        // first.
        context.getSharedPreferences("terminos_prefs", Context.MODE_PRIVATE).edit()
                .putInt("version_terminos_aceptada", 1).commit();
    }

    private static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Twenty rounds of idling and 50 ms sleeps, about one second in all, give background
        // start-up work time to post back to the main looper. A final idle runs whatever the last
        // sleep let in.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(50); } catch (InterruptedException ignored) { }
        }
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static NavController nav(MainActivity activity) {
        // Reads the controller of the activity's own nav host fragment, so assertions see the
        // destination the app itself chose.
        return ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.navHostFragment)).getNavController();
    }

    @Test
    public void startInstallsCrashHandlerThemeAndDatabase() throws Exception {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof CrashHandler);
        // The handler is called directly on the test thread. Exactly one .txt file is expected
        // because each test starts with no crash logs.
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        File[] logs = new File(app.getFilesDir(), "crash_logs").listFiles();
        assertEquals(1, logs.length);
        assertTrue(logs[0].getName().endsWith(".txt"));

        // 1 is AppCompatDelegate.MODE_NIGHT_NO, expected here because no theme preference has been
        // stored.
        assertEquals(1, AppCompatDelegate.getDefaultNightMode());

        List<String> tables = new ArrayList<>();
        // Lists the app's own tables only, leaving out SQLite internals, Android's metadata table
        // and Room's master table. They are sorted by name so the string comparison below does not
        // depend on creation order.
        try (Cursor c = app.getDatabase().getOpenHelper().getReadableDatabase()
                .query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name NOT IN ('android_metadata', 'room_master_table') ORDER BY name")) {
            while (c.moveToNext()) tables.add(c.getString(0));
        }
        // Adding, renaming or dropping a table changes this list, and the same change is needed in
        // the delete list of TestSupport.freshApp.
        assertEquals("[categoria, configuracion, detalle_venta, historial_precio, movimiento_stock, producto, turno, turno_conteo_producto, venta]", tables.toString());
    }

    @Test
    public void storedThemeIsAppliedAtTheNextStart() {
        app.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).edit()
                .putInt("theme_mode", AppCompatDelegate.MODE_NIGHT_YES).commit();
        // onCreate is called again after the preference is written, because the start before the
        // test ran saw no stored theme.
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void freshInstallShowsTermsAndAcceptingOpensTheShiftOpening() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // Without accepted terms, the main activity finishes itself at once and starts
        // TerminosActivity.
        assertTrue(first.get().isFinishing());
        Intent next = shadowOf(first.get()).getNextStartedActivity();
        assertEquals(TerminosActivity.class.getName(), next.getComponent().getClassName());

        TerminosActivity terms = Robolectric.buildActivity(TerminosActivity.class, next).setup().get();
        // Built from the main activity's intent, the screen shows its decision buttons. Accept
        // stores version 1 and starts MainActivity.
        assertEquals(View.VISIBLE, terms.binding.layoutBotonesDecision.getVisibility());
        terms.binding.botonAcepto.performClick();
        assertEquals(1, app.getSharedPreferences("terminos_prefs", 0).getInt("version_terminos_aceptada", 0));
        assertEquals(MainActivity.class.getName(), shadowOf(terms).getNextStartedActivity().getComponent().getClassName());

        MainActivity main = startMain();
        // With the terms accepted and no shift open, the main window lands on the shift-opening
        // screen.
        assertEquals(R.id.aperturaTurnoFragment, nav(main).getCurrentDestination().getId());
        Fragment shown = ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.navHostFragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof AperturaTurnoFragment);
    }

    @Test
    public void decliningOrBackClosesAndReadModeOnlyCloses() {
        // Built without extras, so the screen is in decision mode.
        TerminosActivity terms = Robolectric.buildActivity(TerminosActivity.class).setup().get();
        terms.binding.botonNoAcepto.performClick();
        assertTrue(terms.isFinishing());
        // Declining finishes the screen and leaves the stored version at its default of 0.
        assertEquals(0, app.getSharedPreferences("terminos_prefs", 0).getInt("version_terminos_aceptada", 0));

        TerminosActivity back = Robolectric.buildActivity(TerminosActivity.class).setup().get();
        back.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(back.isFinishing());

        // The modo_lectura extra switches to read-only: the decision buttons are GONE and only the
        // close button ends the screen.
        Intent read = new Intent(app, TerminosActivity.class).putExtra("modo_lectura", true);
        TerminosActivity reading = Robolectric.buildActivity(TerminosActivity.class, read).setup().get();
        assertEquals(View.GONE, reading.binding.layoutBotonesDecision.getVisibility());
        assertEquals(View.VISIBLE, reading.binding.botonCerrar.getVisibility());
        reading.binding.botonCerrar.performClick();
        assertTrue(reading.isFinishing());
    }

    @Test
    public void crashReportIsOfferedSentAndDeleted() throws Exception {
        acceptTerms(app);
        File dir = new File(app.getFilesDir(), "crash_logs");
        dir.mkdirs();
        // A crash log already on disk, which the main activity offers to send in an AlertDialog
        // when it starts.
        try (FileWriter w = new FileWriter(new File(dir, "crash_1.txt"))) { w.write("trace one"); }
        MainActivity main = startMain();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // BUTTON_POSITIVE comes from DialogInterface, so the android.app constant also addresses
        // the AppCompat dialog's button.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive answer starts a chooser that wraps an ACTION_SEND intent carrying the log
        // text, and the log file is then gone.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("trace one", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(0, dir.listFiles().length);

        try (FileWriter w = new FileWriter(new File(dir, "crash_2.txt"))) { w.write("trace two"); }
        // A second start with a new log: the negative answer also deletes it, and nothing is sent.
        startMain();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, dir.listFiles().length);
    }

    @Test
    public void unmatchedSignatureMarksTheAppTampered() {
        acceptTerms(app);
        // The flag is static and can survive between tests, so it is cleared before start-up is
        // expected to set it.
        Checks.tampered = false;
        startMain();
        assertTrue(Checks.tampered);
    }

    @Test
    public void withoutAnOpenShiftOtherScreensLeadBackToTheOpening() {
        acceptTerms(app);
        MainActivity main = startMain();
        View bar = main.findViewById(R.id.bottomNavigationView);
        // Before any shift exists, the bottom bar is GONE and getTurnoOpened reports false rather
        // than null.
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(Boolean.FALSE, main.getTurnoOpened());
        // Navigating straight to the sale screen ends back on the shift opening, and the bar is
        // still not shown.
        nav(main).navigate(R.id.ventaFragment);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.aperturaTurnoFragment, nav(main).getCurrentDestination().getId());
        assertFalse(bar.isShown());
    }
}
