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
