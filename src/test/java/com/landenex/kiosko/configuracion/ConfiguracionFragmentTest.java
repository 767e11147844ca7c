package com.landenex.kiosko.configuracion;

import static com.landenex.kiosko.configuracion.SettingsTestSupport.column;
import static com.landenex.kiosko.configuracion.SettingsTestSupport.freshApp;
import static com.landenex.kiosko.configuracion.SettingsTestSupport.idle;
import static com.landenex.kiosko.configuracion.SettingsTestSupport.latestDialogShows;
import static com.landenex.kiosko.configuracion.SettingsTestSupport.showSettings;
import static com.landenex.kiosko.configuracion.SettingsTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.landenex.kiosko.InventarioApp;
import com.landenex.kiosko.R;
import com.landenex.kiosko.databinding.FragmentConfiguracionBinding;
import com.landenex.kiosko.ui.configuracion.ConfiguracionFragment;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConfiguracionFragmentTest {
    private InventarioApp app;

    @Before
    public void setUp() {
        app = freshApp();
    }

    @Test
    public void savedAttendantNameIsStoredAndShownOnReturn() {
        ConfiguracionFragment fragment = showSettings(null);
        fragment.binding.campoNombreDependiente.setText("  Ana López ");
        fragment.binding.botonGuardarConfiguracion.performClick();
        waitUntil("Guardado", () -> "Guardado".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Collections.singletonList("Ana López"),
                column(app, "SELECT valor FROM configuracion WHERE clave = 'nombre_dependiente'"));

        ConfiguracionFragment again = showSettings(null);
        waitUntil("the stored name in the field",
                () -> "Ana López".equals(again.binding.campoNombreDependiente.getText().toString()));
    }

    /**
     * Dark mode is not switched on here: under Robolectric the night-mode recreation of the host
     * overflows the stack inflating the framework's text cursor drawable. System and light take the
     * same path (store theme_prefs/theme_mode, then setDefaultNightMode) without a recreation.
     */
    @Test
    public void themeChoiceIsStoredAndApplied() {
        ConfiguracionFragment fragment = showSettings(null);
        assertEquals(R.id.botonTemaClaro, fragment.binding.toggleGrupoTema.getCheckedButtonId());
        fragment.binding.botonTemaSistema.performClick();
        idle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
                app.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("theme_mode", -100));
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());

        fragment.binding.botonTemaClaro.performClick();
        idle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO,
                app.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("theme_mode", -100));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void deviceIdIsShownAndCopied() {
        ConfiguracionFragment fragment = showSettings(null);
        String shown = fragment.binding.textoIdDispositivo.getText().toString();
        assertTrue(shown, shown.matches("[0-9A-F]{8}-[0-9A-F]{4}-[0-9A-F]{4}-[0-9A-F]{4}-[0-9A-F]{12}"));
        fragment.binding.botonCopiarIdDispositivo.performClick();
        assertEquals("ID copiado", ShadowToast.getTextOfLatestToast());
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shown, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(shown, app.getSharedPreferences("licencia_prefs", Context.MODE_PRIVATE).getString("hwid", null));
    }

    @Test
    public void licenceCodeEmptyOrMadeUpIsRefused() {
        ConfiguracionFragment fragment = showSettings(null);
        FragmentConfiguracionBinding b = fragment.binding;
        assertEquals("🔒 Versión no licenciada", b.textoEstadoLicencia.getText().toString());
        assertEquals(View.VISIBLE, b.campoCodigoLicencia.getVisibility());
        assertEquals(View.VISIBLE, b.botonValidarLicencia.getVisibility());

        b.campoCodigoLicencia.setText("   ");
        b.botonValidarLicencia.performClick();
        assertEquals("Ingresa un código de licencia", ShadowToast.getTextOfLatestToast());

        b.campoCodigoLicencia.setText("KIOSKO-1234-ABCD");
        b.botonValidarLicencia.performClick();
        assertEquals("Código de licencia inválido", ShadowToast.getTextOfLatestToast());
        assertEquals(null, app.getSharedPreferences("licencia_prefs", Context.MODE_PRIVATE).getString("codigo_licencia", null));
    }

    @Test
    public void exportAndImportAskForALicence() {
        ConfiguracionFragment fragment = showSettings(null);
        fragment.binding.botonExportarDatos.performClick();
        idle();
        assertTrue(latestDialogShows("Función con licencia"));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();

        fragment.binding.botonImportarDatos.performClick();
        idle();
        assertTrue(latestDialogShows("Función con licencia"));
    }

    @Test
    public void soloLicenciaHidesTheBackupSection() {
        Bundle args = new Bundle();
        args.putBoolean("soloLicencia", true);
        FragmentConfiguracionBinding b = showSettings(args).binding;
        assertEquals(View.GONE, b.layoutSeccionRespaldo.getVisibility());
        assertEquals(View.VISIBLE, b.campoCodigoLicencia.getVisibility());
        assertEquals(View.VISIBLE, b.textoIdDispositivo.getVisibility());

        FragmentConfiguracionBinding full = showSettings(null).binding;
        assertEquals(View.VISIBLE, full.layoutSeccionRespaldo.getVisibility());
    }
}
