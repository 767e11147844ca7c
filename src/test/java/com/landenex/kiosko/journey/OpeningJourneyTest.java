/*
 * Drives the opening screen of a fresh app. The first test creates products through AppDriver,
 * checks the refusals for negative cash and counts, fills each product's count row and opens the
 * shift, then checks the shift, the products and the movements in the database. The second test
 * gives template zips straight to AperturaResultHandler and confirms each import dialog. It then
 * checks the toast, the imported rows, the extracted image, the progress dialog and the count
 * list. Toasts and the count list are waited for because they appear after the action completes.
 */
package com.landenex.kiosko.journey;

import static com.landenex.kiosko.TestSupport.idle;
import static com.landenex.kiosko.TestSupport.dialogTitle;
import static com.landenex.kiosko.TestSupport.rows;
import static com.landenex.kiosko.TestSupport.value;
import static com.landenex.kiosko.TestSupport.waitUntil;
import static com.landenex.kiosko.TestSupport.zip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.landenex.kiosko.R;
import com.landenex.kiosko.databinding.ItemConteoProductoBinding;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AperturaResultHandler;

/** From the app's start: counts, prices and cash on the opening screen, then the shift opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OpeningJourneyTest {
    @Test
    public void opensTheShiftWithCountsPricesAndCash() {
        // A new AppDriver has no open shift, so the opening screen is the one shown.
        AppDriver app = new AppDriver();
        app.createProduct("Pan", "1", "7");
        app.createProduct("Leche", "2", "4");
        View bar = app.main.findViewById(R.id.bottomNavigationView);
        // The bottom bar stays hidden until a shift is open.
        assertEquals(View.GONE, bar.getVisibility());

        // Negative cash, then a negative count, are refused and open nothing.
        app.type(R.id.campoEfectivoInicial, "-1");
        // Negative initial cash is refused with a toast, so no shift is started.
        app.click(R.id.botonIniciarTurno);
        assertEquals("El efectivo inicial no puede ser negativo", ShadowToast.getTextOfLatestToast());
        // The cash is made valid, so the next refusal can only come from Leche's count.
        app.type(R.id.campoEfectivoInicial, "5");
        ItemConteoProductoBinding leche = app.countRow("Leche");
        leche.campoCantidadContada.requestFocus();
        leche.campoCantidadContada.setText("-3");
        app.click(R.id.botonIniciarTurno);
        assertEquals("La cantidad o el precio de \"Leche\" no puede ser negativo", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt created a shift row.
        assertEquals(0, rows("SELECT * FROM turno").size());

        // Counts and prices are typed in the rows; "," reads as ".".
        leche = app.countRow("Leche");
        leche.campoCantidadContada.requestFocus();
        // The count replaces Leche's stock of 4 with 3. Its price of 2 stays, as the query below
        // shows.
        leche.campoCantidadContada.setText("3");
        ItemConteoProductoBinding pan = app.countRow("Pan");
        pan.campoCantidadContada.requestFocus();
        pan.campoCantidadContada.setText("10");
        pan.campoPrecioVentaConteo.requestFocus();
        // "1,5" is read as 1.5, which becomes Pan's new price.
        pan.campoPrecioVentaConteo.setText("1,5");
        // The cash "150,50" is stored as 150.50.
        app.openShift("150,50");
        // The bar appearing is the sign that the shift has opened.
        waitUntil("the bottom bar", bar::isShown);

        assertEquals(Arrays.asList(Arrays.asList("ABIERTO", "150.50")), rows("SELECT estado, efectivoInicial FROM turno"));
        // Pan's count of 10 replaces its stock of 7, and Leche's 3 replaces its 4.
        assertEquals(Arrays.asList(Arrays.asList("Leche", "3", "2"), Arrays.asList("Pan", "10", "1.5")),
                rows("SELECT nombre, stockActual, precioVenta FROM producto ORDER BY nombre"));
        // Each product counted gets one count row.
        assertEquals(2, rows("SELECT * FROM turno_conteo_producto").size());
        assertEquals(3, rows("SELECT * FROM movimiento_stock WHERE turnoId IS NOT NULL").size());
    }

    private static void toast(String text) {
        // Waits until the latest toast is exactly this text, using the text itself as the wait's
        // label.
        waitUntil(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A template zip picked for "Importar plantilla" is imported once confirmed; one without productos.json is refused. */
    @Test
    public void pickedTemplateIsImportedAfterItsConfirmation() throws Exception {
        AppDriver app = new AppDriver();
        // Results are passed straight to the handler of the opening screen, so no picker activity
        // is started.
        AperturaResultHandler picker = new AperturaResultHandler(app.opening());
        // This zip holds only an image and no productos.json.
        picker.onActivityResult(app.picked("sin_json.zip", zip("imagenes/agua.png", new byte[]{1})));
        // The confirmation dialog comes before the zip is checked, so the refusal only appears
        // after confirming.
        assertEquals("Importar plantilla", dialogTitle());
        AppDriver.positive(AppDriver.dialog());
        toast("El archivo seleccionado no es una plantilla válida (falta productos.json)");
        // A refused template adds no products.
        assertEquals(0, rows("SELECT * FROM producto").size());

        String json = "{\"categorias\":[\"Bebidas\"],\"productos\":[{\"nombre\":\"Agua\",\"categoria\":\"Bebidas\","
                + "\"unidadMedida\":\"botella\",\"cantidad\":\"6\",\"precioVenta\":\"1.25\",\"stockMinimo\":\"2\",\"imagen\":\"agua.png\"}]}";
        // The zip holds both productos.json and the image that its "imagen" field names.
        picker.onActivityResult(app.picked("plantilla.zip",
                zip("productos.json", json.getBytes(StandardCharsets.UTF_8), "imagenes/agua.png", new byte[]{1, 2, 3})));
        AppDriver.positive(AppDriver.dialog());
        // One category was added, no product was updated and one product is new.
        toast("Plantilla importada: 1 categorías, 0 productos actualizados, 1 nuevos");
        // Every field of the product is joined into one string, so a single comparison checks them
        // all.
        assertEquals(Arrays.asList(Arrays.asList("Agua|botella|1.25|6|2|Bebidas")), rows(
                "SELECT p.nombre || '|' || unidadMedida || '|' || precioVenta || '|' || stockActual || '|' || stockMinimo || '|' || c.nombre"
                        + " FROM producto p JOIN categoria c ON c.id = p.categoriaId"));
        // imagenUri is a file path, and that file must exist after the import.
        assertTrue(new File(value("SELECT imagenUri FROM producto")).exists());
        // getShownDialogs keeps every dialog that was shown, so a progress dialog that has already
        // closed is still found.
        assertTrue("the import's progress dialog was shown", ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.findViewById(R.id.barraProgreso) != null));
        // The imported product also appears in the opening screen's count list.
        waitUntil("Agua in the count list", () -> app.countRow("Agua") != null);
    }
}
