/*
 * Drives the settings screen from the app's start under Robolectric via AppDriver. The tests cover
 * saving the attendant name, switching themes, copying the device id, the licence checks, the
 * guide, terms and link buttons, and a full backup export and import. Most tests open a shift and
 * then navigate to settings. Two of them start on the opening screen, where licence-gated features
 * show a dialog titled Función con licencia. Results are checked through toasts, dialog titles,
 * shared preferences, started intents and SQL reads of the database.
 */
package com.landenex.kiosko.journey;

import static com.landenex.kiosko.TestSupport.db;
import static com.landenex.kiosko.TestSupport.dialogTitle;
import static com.landenex.kiosko.TestSupport.producto;
import static com.landenex.kiosko.TestSupport.rows;
import static com.landenex.kiosko.TestSupport.value;
import static com.landenex.kiosko.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.landenex.kiosko.R;
import com.landenex.kiosko.ui.configuracion.ConfiguracionFragment;
import com.landenex.kiosko.ui.ayuda.GuiaAyudaActivity;
import com.landenex.kiosko.ui.terminos.TerminosActivity;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.FileResultCallback;

/** From the app's start: the settings screen, its licence gates and the opening screen's. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SettingsJourneyTest {
    /**
     * Navigates to the settings destination and returns its fragment, so the test can then click
     * its views by id.
     */
    private static ConfiguracionFragment settings(AppDriver app) {
        return app.go(R.id.configuracionFragment, ConfiguracionFragment.class);
    }

    /**
     * Reads the title of the dialog AppDriver reports as the latest, from the AppCompat alert
     * title view. String.valueOf makes a null title compare as the text "null" rather than throw.
     */
    private static String latestDialogText() {
        View root = AppDriver.dialog().getWindow().getDecorView();
        return String.valueOf(((TextView) root.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
    }

    @Test
    public void attendantNameIsSavedAndShownOnReturn() {
        AppDriver app = AppDriver.withOpenShift();
        settings(app);
        app.type(R.id.campoNombreDependiente, "Ana");
        // Saving writes the name to the configuracion table under nombre_dependiente, and the save
        // is confirmed by a Guardado toast.
        app.click(R.id.botonGuardarConfiguracion);
        waitUntil("Guardado", () -> "Guardado".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Ana", value("SELECT valor FROM configuracion WHERE clave = 'nombre_dependiente'"));
        // Leaving for the sale screen and coming back rebuilds the settings view, so the field
        // must be filled again from storage.
        app.go(R.id.ventaFragment, androidx.fragment.app.Fragment.class);
        settings(app);
        waitUntil("the name in the field", () -> "Ana".equals(app.<TextView>view(R.id.campoNombreDependiente).getText().toString()));
    }

    @Test
    public void darkAndLightThemesAreStoredAndApplied() {
        AppDriver app = AppDriver.withOpenShift();
        settings(app);
        // The choice is stored in theme_prefs. The default of -100 makes a missing key fail the
        // assert instead of matching a mode.
        app.click(R.id.botonTemaOscuro);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES,
                app.app.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("theme_mode", -100));
        // The mode is also applied app-wide through AppCompatDelegate, which recreates the window.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // The recreated window shows the settings again; light goes back to the default.
        waitUntil("the settings screen", () -> app.screen() instanceof ConfiguracionFragment && app.screen().isResumed());
        // This click needs the recreated settings screen to be resumed, hence the wait above.
        app.click(R.id.botonTemaClaro);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO,
                app.app.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("theme_mode", -100));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void deviceIdIsCopied() {
        AppDriver app = AppDriver.withOpenShift();
        settings(app);
        String shown = app.<TextView>view(R.id.textoIdDispositivo).getText().toString();
        // The id is shown as an upper-case UUID made of 8-4-4-4-12 hex digits.
        assertTrue(shown, shown.matches("[0-9A-F]{8}-[0-9A-F]{4}-[0-9A-F]{4}-[0-9A-F]{4}-[0-9A-F]{12}"));
        app.click(R.id.botonCopiarIdDispositivo);
        assertEquals("ID copiado", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app.app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds exactly the id that is shown.
        assertEquals(shown, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The same id is kept in licencia_prefs under hwid.
        assertEquals(shown, app.app.getSharedPreferences("licencia_prefs", Context.MODE_PRIVATE).getString("hwid", null));
    }

    /** From the opening screen's "Configuración" only the licence section shows; a code is always refused. */
    @Test
    public void licenceCodesAreRefusedFromTheOpeningScreen() {
        AppDriver app = new AppDriver();
        // Settings are reached from the opening screen with no shift opened.
        app.click(R.id.botonConfiguracionApertura);
        waitUntil("the settings screen", () -> app.screen() instanceof ConfiguracionFragment && app.screen().isResumed());
        // The backup section is hidden when settings are opened this way.
        assertEquals(View.GONE, app.view(R.id.layoutSeccionRespaldo).getVisibility());
        assertEquals("🔒 Versión no licenciada", app.<TextView>view(R.id.textoEstadoLicencia).getText().toString());
        // An empty code gets a prompt to type one, not the invalid-code message.
        app.type(R.id.campoCodigoLicencia, "");
        app.click(R.id.botonValidarLicencia);
        assertEquals("Ingresa un código de licencia", ShadowToast.getTextOfLatestToast());
        // A well-formed but unknown code is refused.
        app.type(R.id.campoCodigoLicencia, "ABCD-1234");
        app.click(R.id.botonValidarLicencia);
        assertEquals("Código de licencia inválido", ShadowToast.getTextOfLatestToast());
    }

    /** Backups on settings and the template import on the opening screen stop at the licence. */
    @Test
    public void backupsAndTemplateImportAskForALicence() {
        AppDriver app = new AppDriver();
        // The template import on the opening screen is gated before any shift exists.
        app.click(R.id.botonImportarPlantilla);
        assertEquals("Función con licencia", latestDialogText());
        AppDriver.dialog().dismiss();
        // Opening with 0 cash leads on to the main screens, where settings hold the backup
        // buttons.
        app.openShift("0");
        settings(app);
        // Export shows the same licence dialog as import below.
        app.click(R.id.botonExportarDatos);
        assertEquals("Función con licencia", latestDialogText());
        AppDriver.dialog().dismiss();
        app.click(R.id.botonImportarDatos);
        assertEquals("Función con licencia", latestDialogText());
    }

    @Test
    public void guideTermsAndLinksOpen() {
        AppDriver app = AppDriver.withOpenShift();
        settings(app);
        // The version label must not be empty.
        assertTrue(app.<TextView>view(R.id.textoVersionApp).getText().length() > 0);
        app.click(R.id.botonVerGuiaAyuda);
        Intent guide = shadowOf(app.main).getNextStartedActivity();
        assertEquals(GuiaAyudaActivity.class.getName(), guide.getComponent().getClassName());
        // The guide activity is built from the intent that was actually started, then checked to
        // load the help page from the app's assets.
        GuiaAyudaActivity guia = Robolectric.buildActivity(GuiaAyudaActivity.class, guide).setup().get();
        assertEquals("file:///android_asset/guia_ayuda.html", shadowOf(guia.binding.webViewAyuda).getLastLoadedUrl());
        guia.binding.botonCerrar.performClick();
        // Its close button finishes the activity.
        assertTrue(guia.isFinishing());
        app.click(R.id.botonVerTerminos);
        Intent terms = shadowOf(app.main).getNextStartedActivity();
        assertEquals(TerminosActivity.class.getName(), terms.getComponent().getClassName());
        // Terms open in read-only mode through the modo_lectura extra.
        assertTrue(terms.getBooleanExtra("modo_lectura", false));
        app.click(R.id.botonTelegram);
        Intent link = shadowOf(app.main).getNextStartedActivity();
        // The link button starts a view intent; the test only checks that it has a target.
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertNotNull(link.getData());
    }

    /** A backup made by the export (storage permission granted) is picked, confirmed and imported back. */
    @Test
    public void exportedBackupIsImportedBackAfterItsConfirmation() {
        AppDriver app = AppDriver.withOpenShift(new String[]{"Café", "2.50", "4"});
        // Café is seeded at 2.50 with stock 4, and the import must bring these values back.
        ConfiguracionFragment screen = settings(app);
        // MediaStore gives the new file an id near the start: every such id writes to one stream.
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The shadow content resolver hands back this one stream for every id from 1 to 64. So the
        // export's bytes land in written whichever of these ids it receives.
        for (int id = 1; id <= 64; id++) {
            shadowOf(app.app.getContentResolver()).registerOutputStream(Uri.parse("content://media/external/file/" + id), written);
        }
        // The callback with index 1 is fed true, the granted result, which starts the export.
        new FileResultCallback<Boolean>(screen, 1).onActivityResult(true);
        waitUntil("the export", () -> "Respaldo total guardado en Documentos/Kiosko/backups".equals(ShadowToast.getTextOfLatestToast()));
        // These are the rows as they were exported, compared again after the import.
        List<List<String>> before = rows("SELECT nombre, precioVenta, stockActual FROM producto");
        // Every product is changed, so only a real restore can bring the snapshot back.
        db().execSQL("UPDATE producto SET nombre = 'Té', precioVenta = 9");

        // The callback with index 0 receives a content Uri for the written bytes as if the user
        // picked it. The import first asks for confirmation.
        new FileResultCallback<Uri>(screen, 0).onActivityResult(app.picked("respaldo.zip", written.toByteArray()));
        assertEquals("Importar respaldo", dialogTitle());
        // Confirming runs the import, and a completion dialog then replaces the confirmation.
        AppDriver.positive(AppDriver.dialog());
        waitUntil("Importación completada", () -> "Importación completada".equals(dialogTitle()));
        // The changed names and prices are gone, and the backup's rows are back.
        assertEquals(before, rows("SELECT nombre, precioVenta, stockActual FROM producto"));
        // "Reiniciar ahora": the restarted screens' database holds the imported rows and takes new ones.
        AppDriver.positive(AppDriver.dialog());
        // A product inserted after the restart sits beside the imported Café, and Té no longer
        // exists.
        producto("Pan", "1", "1", null);
        assertEquals(Arrays.asList(Arrays.asList("Café"), Arrays.asList("Pan")), rows("SELECT nombre FROM producto ORDER BY nombre"));
    }
}
