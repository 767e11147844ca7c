/*
 * Inflates each generated view binding with an inflater themed with the app theme and asserts that
 * one view per binding is non-null. It then inflates the bottom navigation menu and the navigation
 * graph and checks their items, destinations, arguments and actions. The Config swaps in a plain
 * Application on SDK 35, so InventarioApp and its startup code do not run.
 */
package com.landenex.kiosko.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.navigation.NavAction;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavInflater;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;

import com.landenex.kiosko.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every layout inflates under the app theme and its binding finds all of its views. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class LayoutBindingTest {

    /**
     * Wrapping the application context in Theme_Kiosko supplies the theme attributes that
     * AppCompat and Material widgets resolve during inflation, which the bare application context
     * lacks.
     */
    private LayoutInflater inflater() {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Kiosko));
    }

    @Test
    public void bindingsInflate() {
        // Each inflate has no parent; a generated binding throws while binding if a required view
        // id is missing, and the field check confirms the named view was found.
        LayoutInflater in = inflater();
        assertNotNull(ActivityGuiaAyudaBinding.inflate(in).webViewAyuda);
        assertNotNull(ActivityTerminosBinding.inflate(in).layoutBotonesDecision);
        assertNotNull(BottomSheetTicketBinding.inflate(in).grupoMetodoPago);
        assertNotNull(DialogDetalleVentaBinding.inflate(in).recyclerDetalleVenta);
        assertNotNull(DialogEditarProductoBinding.inflate(in).campoCategoriaEditar);
        assertNotNull(DialogEntradaProductoBinding.inflate(in).campoPrecioEntrada);
        assertNotNull(DialogProgresoBinding.inflate(in).barraProgreso);
        assertNotNull(FragmentAperturaTurnoBinding.inflate(in).recyclerConteoProductos);
        assertNotNull(FragmentCierreTurnoBinding.inflate(in).botonCerrarTurno);
        assertNotNull(FragmentConfiguracionBinding.inflate(in).toggleGrupoTema);
        assertNotNull(FragmentHistorialBinding.inflate(in).recyclerHistorial);
        assertNotNull(FragmentInventarioBinding.inflate(in).fabAgregarProducto);
        assertNotNull(FragmentMermaSalidaBinding.inflate(in).layoutProducto);
        assertNotNull(FragmentNuevoProductoBinding.inflate(in).paso3);
        assertNotNull(FragmentVentaBinding.inflate(in).fabTicket);
        // Only the root is checked for this layout.
        assertNotNull(ItemChipOpcionBinding.inflate(in).getRoot());
        assertNotNull(ItemConteoProductoBinding.inflate(in).botonEliminarProductoConteo);
        assertNotNull(ItemDetalleVentaBinding.inflate(in).subtotalDetalle);
        assertNotNull(ItemHistorialEventoBinding.inflate(in).textoDetalleEvento);
        assertNotNull(ItemProductoGridBinding.inflate(in).contenedorProducto);
        assertNotNull(ItemProductoInventarioBinding.inflate(in).indicadorStockBajo);
        assertNotNull(ItemTicketBinding.inflate(in).botonEliminarLinea);
    }

    @Test
    public void mainLayoutAndNavGraph() {
        // The activity is built but not created; it only serves as a themed context, menu inflater
        // and fragment manager.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        activity.setTheme(R.style.Theme_Kiosko);
        // Menu is an interface, so a PopupMenu provides a real instance to inflate into.
        android.view.Menu menu = new android.widget.PopupMenu(activity, new android.view.View(activity)).getMenu();
        activity.getMenuInflater().inflate(R.menu.bottom_nav_menu, menu);
        assertEquals(5, menu.size());
        // Menu item ids equal destination ids, so the same id is looked up in the graph below.
        assertNotNull(menu.findItem(R.id.mermaSalidaFragment));

        // NavInflater looks up a navigator for each element name in the XML, so the graph and
        // fragment navigators must be registered first or inflation fails.
        NavigatorProvider provider = new NavigatorProvider();
        provider.addNavigator(new NavGraphNavigator(provider));
        provider.addNavigator(new FragmentNavigator(activity, activity.getSupportFragmentManager(), R.id.navHostFragment));
        NavGraph graph = new NavInflater(activity, provider).inflate(R.xml.nav_graph);
        assertEquals(R.id.nav_graph, graph.getId());
        // The graph starts on the shift opening screen.
        assertEquals(R.id.aperturaTurnoFragment, graph.getStartDestinationId());
        int[] destinations = {R.id.ventaFragment, R.id.inventarioFragment, R.id.historialFragment,
                R.id.mermaSalidaFragment, R.id.cierreTurnoFragment, R.id.configuracionFragment};
        for (int id : destinations) {
            assertNotNull(graph.findNode(id));
        }
        // The settings destination declares a "soloLicencia" argument.
        assertTrue(graph.findNode(R.id.configuracionFragment).getArguments().containsKey("soloLicencia"));
        NavAction back = graph.findNode(R.id.cierreTurnoFragment).getAction(R.id.action_cierreTurnoFragment_to_aperturaTurnoFragment);
        // Going from closing back to opening pops up to the graph's own id, which clears the back
        // stack instead of stacking another opening screen.
        assertEquals(R.id.nav_graph, back.getNavOptions().getPopUpToId());
        assertNotNull(graph.findNode(R.id.historialFragment).getAction(R.id.action_historialFragment_to_cierreTurnoFragment));
        assertNotNull(graph.findNode(R.id.aperturaTurnoFragment).getAction(R.id.action_aperturaTurnoFragment_to_configuracionFragment));
        assertNotNull(graph.findNode(R.id.aperturaTurnoFragment).getAction(R.id.action_aperturaTurnoFragment_to_ventaFragment));
    }
}
