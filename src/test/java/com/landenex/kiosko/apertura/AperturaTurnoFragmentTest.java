package com.landenex.kiosko.apertura;

import static com.landenex.kiosko.apertura.ScreenTestSupport.hostActivity;
import static com.landenex.kiosko.apertura.ScreenTestSupport.idle;
import static com.landenex.kiosko.apertura.ScreenTestSupport.rows;
import static com.landenex.kiosko.apertura.ScreenTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.Navigator;

import com.landenex.kiosko.InventarioApp;
import com.landenex.kiosko.R;
import com.landenex.kiosko.data.model.Producto;
import com.landenex.kiosko.databinding.ItemConteoProductoBinding;
import com.landenex.kiosko.ui.turno.AperturaTurnoFragment;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The opening screen (J7-J11) through its views, hosted with a NavController whose destinations are only recorded. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AperturaTurnoFragmentTest {
    private final InventarioApp app = (InventarioApp) RuntimeEnvironment.getApplication();
    private NavController nav;
    private AperturaTurnoFragment fragment;

    @Navigator.Name("fragment")
    public static final class RecordingNavigator extends Navigator<NavDestination> {
        @Override
        public NavDestination createDestination() {
            return new NavDestination(this);
        }
    }

    @Before
    public void setUp() {
        ScreenTestSupport.freshDatabase(app);
        for (String[] p : new String[][]{{"Pan", "1.00", "7"}, {"Leche", "2.00", "4"}}) {
            Producto producto = new Producto(0L, p[0], null, null, "unidad", new BigDecimal(p[1]), new BigDecimal(p[2]), BigDecimal.ONE, true);
            ScreenTestSupport.await((scope, cont) -> app.getDatabase().productoDao().insert(producto, cont));
        }
        AppCompatActivity activity = hostActivity();
        nav = new NavController(activity);
        nav.getNavigatorProvider().addNavigator(new RecordingNavigator());
        nav.setGraph(R.xml.nav_graph);
        Navigation.setViewNavController(activity.findViewById(android.R.id.content), nav);
        fragment = new AperturaTurnoFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitUntil("the count rows", () -> fragment.binding.recyclerConteoProductos.getChildCount() == 2);
    }

    private ItemConteoProductoBinding row(int i) {
        return ItemConteoProductoBinding.bind(fragment.binding.recyclerConteoProductos.getChildAt(i));
    }

    @Test
    public void opensShiftWithCountsPricesAndCash() {
        // Rows are by name: Leche, Pan. Editing commits on focus loss.
        row(1).campoCantidadContada.requestFocus();
        row(1).campoCantidadContada.setText("10");
        row(1).campoPrecioVentaConteo.requestFocus();
        row(1).campoPrecioVentaConteo.setText("1,5");
        fragment.binding.campoEfectivoInicial.requestFocus();
        fragment.binding.campoEfectivoInicial.setText("150,50");
        fragment.binding.botonIniciarTurno.performClick();
        waitUntil("the opening", () -> !rows(app, "SELECT * FROM turno").isEmpty());
        waitUntil("the toast", () -> "Turno abierto".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("150.50", rows(app, "SELECT efectivoInicial FROM turno").get(0).get(0));
        assertEquals(3, rows(app, "SELECT * FROM movimiento_stock").size());
        assertEquals(2, rows(app, "SELECT * FROM turno_conteo_producto").size());
        assertEquals("[[10, 1.5]]", rows(app, "SELECT stockActual, precioVenta FROM producto WHERE nombre = 'Pan'").toString());
        waitUntil("navigation to venta", () -> nav.getCurrentDestination().getId() == R.id.ventaFragment);
    }

    @Test
    public void negativeCashAndNegativeCountAreRefused() {
        fragment.binding.campoEfectivoInicial.setText("-1");
        fragment.binding.botonIniciarTurno.performClick();
        idle();
        assertEquals("El efectivo inicial no puede ser negativo", ShadowToast.getTextOfLatestToast());
        fragment.binding.campoEfectivoInicial.setText("5");
        row(0).campoCantidadContada.requestFocus();
        row(0).campoCantidadContada.setText("-3");
        fragment.binding.botonIniciarTurno.performClick();
        idle();
        assertEquals("La cantidad o el precio de \"Leche\" no puede ser negativo", ShadowToast.getTextOfLatestToast());
        assertTrue(rows(app, "SELECT * FROM turno").isEmpty());
    }

    @Test
    public void removeRowAndSearch() {
        row(0).botonEliminarProductoConteo.performClick();
        waitUntil("one row", () -> fragment.binding.recyclerConteoProductos.getChildCount() == 1);
        assertEquals("Pan", row(0).nombreProductoConteo.getText().toString());
        fragment.binding.campoBusquedaApertura.setText("zzz");
        waitUntil("no rows", () -> fragment.binding.recyclerConteoProductos.getChildCount() == 0);
    }

    @Test
    public void configuracionOpensLicenceOnly() {
        fragment.binding.botonConfiguracionApertura.performClick();
        idle();
        assertEquals(R.id.configuracionFragment, nav.getCurrentDestination().getId());
        Bundle args = nav.getCurrentBackStackEntry().getArguments();
        assertTrue(args.getBoolean("soloLicencia"));
    }
}
