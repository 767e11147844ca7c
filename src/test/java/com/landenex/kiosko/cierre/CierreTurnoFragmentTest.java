package com.landenex.kiosko.cierre;

import static com.landenex.kiosko.cierre.CierreHost.mensaje;
import static com.landenex.kiosko.cierre.CierreHost.scalarText;
import static com.landenex.kiosko.cierre.CierreHost.titulo;
import static com.landenex.kiosko.cierre.CierreHost.ultimoDialogo;
import static com.landenex.kiosko.cierre.CierreHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavHostController;

import com.landenex.kiosko.R;
import com.landenex.kiosko.databinding.FragmentCierreTurnoBinding;
import com.landenex.kiosko.ui.turno.CierreTurnoFragment;

import java.math.BigDecimal;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.ConteoInicial;

/** The closing screen: the user types the counted cash, confirms, and the shift is closed. */
@RunWith(RobolectricTestRunner.class)
public class CierreTurnoFragmentTest {
    @Before
    public void setUp() throws Exception {
        CierreHost.resetDb();
    }

    @Test
    public void cerrarTurnoConEfectivoContado() throws Exception {
        long pan = CierreHost.producto("Pan", "2.00", "10", null);
        long turnoId = CierreHost.abrirTurno("100", Collections.singletonList(new ConteoInicial(pan, new BigDecimal("10"), new BigDecimal("2.00"))));
        CierreTurnoFragment fragment = new CierreTurnoFragment();
        NavHostController[] nav = new NavHostController[1];
        CierreHost.host(fragment, nav);
        FragmentCierreTurnoBinding b = fragment.getBinding();
        waitUntil(() -> b.textoInfoTurno.getText().toString().startsWith("Turno abierto:"));
        assertTrue(b.textoInfoTurno.getText().toString(), b.textoInfoTurno.getText().toString().endsWith("Efectivo inicial: 100"));
        assertTrue(b.botonCerrarTurno.isEnabled());

        b.campoEfectivoFinal.setText("200");
        b.botonCerrarTurno.performClick();
        CierreHost.idle();
        AlertDialog confirmacion = ultimoDialogo();
        assertEquals("Cerrar turno", titulo(confirmacion));
        confirmacion.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitUntil(() -> "Turno cerrado".equals(titulo(ultimoDialogo())));
        assertEquals("CERRADO", scalarText("SELECT estado FROM turno WHERE id = ?", turnoId));
        assertEquals(0, new BigDecimal("200").compareTo(new BigDecimal(scalarText("SELECT efectivoFinalContado FROM turno WHERE id = ?", turnoId))));
        assertEquals(0, new BigDecimal("200").compareTo(new BigDecimal(scalarText("SELECT cantidad FROM movimiento_stock WHERE tipo = 'CIERRE_TURNO' AND turnoId = ?", turnoId))));
        assertEquals("Cierre de turno", scalarText("SELECT observacion FROM movimiento_stock WHERE tipo = 'CIERRE_TURNO'"));
        AlertDialog resultado = ultimoDialogo();
        assertTrue(mensaje(resultado), mensaje(resultado).contains("requiere una licencia activa"));
        assertFalse(b.botonCerrarTurno.isEnabled());

        resultado.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CierreHost.idle();
        assertEquals(R.id.aperturaTurnoFragment, nav[0].getCurrentDestination().getId());
    }

    @Test
    public void sinEfectivoContadoQuedaNoContado() throws Exception {
        long turnoId = CierreHost.abrirTurno("50", Collections.emptyList());
        CierreTurnoFragment fragment = new CierreTurnoFragment();
        CierreHost.host(fragment, new NavHostController[1]);
        waitUntil(() -> fragment.getBinding().botonCerrarTurno.isEnabled());
        fragment.getBinding().botonCerrarTurno.performClick();
        CierreHost.idle();
        ultimoDialogo().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "Turno cerrado".equals(titulo(ultimoDialogo())));
        assertEquals("CERRADO", scalarText("SELECT estado FROM turno WHERE id = ?", turnoId));
        assertNull(scalarText("SELECT efectivoFinalContado FROM turno WHERE id = ?", turnoId));
        assertEquals("Efectivo no contado", scalarText("SELECT observacion FROM movimiento_stock WHERE tipo = 'CIERRE_TURNO'"));
    }

    @Test
    public void sinTurnoAbiertoVuelveALaApertura() throws Exception {
        CierreTurnoFragment fragment = new CierreTurnoFragment();
        NavHostController[] nav = new NavHostController[1];
        CierreHost.host(fragment, nav);
        waitUntil(() -> "No hay un turno abierto.".equals(fragment.getBinding().textoInfoTurno.getText().toString()));
        assertFalse(fragment.getBinding().botonCerrarTurno.isEnabled());
        assertEquals("El turno ya se había cerrado.", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.aperturaTurnoFragment, nav[0].getCurrentDestination().getId());
    }
}
