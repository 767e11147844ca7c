/*
 * Hosts the closing fragment on a fresh app and drives it through its close button and
 * confirmation dialog. One test opens a shift with 50 cash and closes it without typing counted
 * cash, then checks the shift is closed with no counted amount and the close movement says so. The
 * other hosts the fragment with no open shift and checks the disabled button, the toast and the
 * navigation back to the opening screen.
 */
package com.landenex.kiosko.cierre;

import static com.landenex.kiosko.TestSupport.dialog;
import static com.landenex.kiosko.TestSupport.dialogTitle;
import static com.landenex.kiosko.TestSupport.value;
import static com.landenex.kiosko.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.navigation.NavHostController;

import com.landenex.kiosko.R;
import com.landenex.kiosko.TestSupport;
import com.landenex.kiosko.ui.turno.CierreTurnoFragment;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The closing screen: the user types the counted cash, confirms, and the shift is closed. */
@RunWith(RobolectricTestRunner.class)
public class CierreTurnoFragmentTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
    }

    @Test
    public void sinEfectivoContadoQuedaNoContado() throws Exception {
        long turnoId = TestSupport.abrirTurno("50", Collections.emptyList());
        CierreTurnoFragment fragment = new CierreTurnoFragment();
        TestSupport.host(fragment, R.id.cierreTurnoFragment);
        // The button enables only once the open shift has loaded.
        waitUntil("the open shift", () -> fragment.getBinding().botonCerrarTurno.isEnabled());
        fragment.getBinding().botonCerrarTurno.performClick();
        TestSupport.idle();
        // Confirms the close in the dialog the button opened.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The closing result is reported by a dialog titled "Turno cerrado".
        waitUntil("the result", () -> "Turno cerrado".equals(dialogTitle()));
        assertEquals("CERRADO", value("SELECT estado FROM turno WHERE id = ?", turnoId));
        // A blank cash field is stored as null, not as zero.
        assertNull(value("SELECT efectivoFinalContado FROM turno WHERE id = ?", turnoId));
        assertEquals("Efectivo no contado", value("SELECT observacion FROM movimiento_stock WHERE tipo = 'CIERRE_TURNO'"));
    }

    @Test
    public void sinTurnoAbiertoVuelveALaApertura() throws Exception {
        CierreTurnoFragment fragment = new CierreTurnoFragment();
        NavHostController nav = TestSupport.host(fragment, R.id.cierreTurnoFragment);
        waitUntil("no open shift", () -> "No hay un turno abierto.".equals(fragment.getBinding().textoInfoTurno.getText().toString()));
        assertFalse(fragment.getBinding().botonCerrarTurno.isEnabled());
        assertEquals("El turno ya se había cerrado.", ShadowToast.getTextOfLatestToast());
        // With no shift to close, the fragment navigates to the opening destination.
        assertEquals(R.id.aperturaTurnoFragment, nav.getCurrentDestination().getId());
    }
}
