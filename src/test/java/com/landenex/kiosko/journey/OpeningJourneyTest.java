package com.landenex.kiosko.journey;

import static com.landenex.kiosko.TestSupport.idle;
import static com.landenex.kiosko.TestSupport.rows;
import static com.landenex.kiosko.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.landenex.kiosko.R;
import com.landenex.kiosko.databinding.ItemConteoProductoBinding;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Issue 4 from the app's start: counts, prices and cash on the opening screen, then the shift opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OpeningJourneyTest {
    @Test
    public void opensTheShiftWithCountsPricesAndCash() {
        AppDriver app = new AppDriver();
        app.createProduct("Pan", "1", "7");
        app.createProduct("Leche", "2", "4");
        View bar = app.main.findViewById(R.id.bottomNavigationView);
        assertEquals(View.GONE, bar.getVisibility());

        // Negative cash, then a negative count, are refused and open nothing.
        app.type(R.id.campoEfectivoInicial, "-1");
        app.click(R.id.botonIniciarTurno);
        assertEquals("El efectivo inicial no puede ser negativo", ShadowToast.getTextOfLatestToast());
        app.type(R.id.campoEfectivoInicial, "5");
        ItemConteoProductoBinding leche = app.countRow("Leche");
        leche.campoCantidadContada.requestFocus();
        leche.campoCantidadContada.setText("-3");
        app.click(R.id.botonIniciarTurno);
        assertEquals("La cantidad o el precio de \"Leche\" no puede ser negativo", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows("SELECT * FROM turno").size());

        // Counts and prices are typed in the rows; "," reads as ".".
        leche = app.countRow("Leche");
        leche.campoCantidadContada.requestFocus();
        leche.campoCantidadContada.setText("3");
        ItemConteoProductoBinding pan = app.countRow("Pan");
        pan.campoCantidadContada.requestFocus();
        pan.campoCantidadContada.setText("10");
        pan.campoPrecioVentaConteo.requestFocus();
        pan.campoPrecioVentaConteo.setText("1,5");
        app.openShift("150,50");
        waitUntil("the bottom bar", bar::isShown);

        assertEquals(Arrays.asList(Arrays.asList("ABIERTO", "150.50")), rows("SELECT estado, efectivoInicial FROM turno"));
        assertEquals(Arrays.asList(Arrays.asList("Leche", "3", "2"), Arrays.asList("Pan", "10", "1.5")),
                rows("SELECT nombre, stockActual, precioVenta FROM producto ORDER BY nombre"));
        assertEquals(2, rows("SELECT * FROM turno_conteo_producto").size());
        assertEquals(3, rows("SELECT * FROM movimiento_stock WHERE turnoId IS NOT NULL").size());
    }
}
