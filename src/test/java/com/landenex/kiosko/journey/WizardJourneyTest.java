package com.landenex.kiosko.journey;

import static com.landenex.kiosko.TestSupport.idle;
import static com.landenex.kiosko.TestSupport.rows;
import static com.landenex.kiosko.TestSupport.value;
import static com.landenex.kiosko.TestSupport.waitUntil;
import static com.landenex.kiosko.journey.AppDriver.chip;
import static com.landenex.kiosko.journey.AppDriver.findEditText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.chip.Chip;
import com.landenex.kiosko.databinding.FragmentNuevoProductoBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import unnamed.NuevoProductoFragment;

/** Issue 3 from the app's start: the opening screen's "Crear producto" wizard. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WizardJourneyTest {
    @Test
    public void createsTwoProductsThatShowInTheCountList() throws Exception {
        AppDriver app = new AppDriver();

        // An empty name, then a bad price, are refused on their fields.
        NuevoProductoFragment wizard = app.openWizard("");
        FragmentNuevoProductoBinding b = wizard.binding;
        b.botonSiguiente.performClick();
        assertEquals("Escribe el nombre del producto", b.layoutNombre.getError());
        b.campoNombre.setText("Yogur");
        b.botonSiguiente.performClick();
        idle();
        b.campoPrecio.setText("abc");
        b.botonSiguiente.performClick();
        assertEquals("Escribe un precio válido", b.layoutPrecio.getError());

        // First product: unit "Otra…" and a new category.
        b.campoPrecio.setText("2,50");
        b.campoStockInicial.setText("6");
        b.botonSiguiente.performClick();
        idle();
        chip(b.chipsUnidad, "Otra…").performClick();
        b.campoUnidadOtra.setText("vaso");
        waitUntil("the category chips", () -> b.chipsCategoria.getChildCount() == 1);
        ((Chip) b.chipsCategoria.getChildAt(0)).performClick();
        AlertDialog nueva = AppDriver.dialog();
        findEditText(nueva.getWindow().getDecorView()).setText("Lácteos");
        AppDriver.positive(nueva);
        waitUntil("the new category chip", () -> b.chipsCategoria.getChildCount() == 2);
        b.botonGuardarSalir.performClick();
        waitUntil("the wizard to close", () -> !wizard.isAdded());
        waitUntil("Yogur in the count list", () -> app.countRow("Yogur") != null);

        // Second product: a photo from the gallery.
        File foto = new File(app.main.getCacheDir(), "foto.jpg");
        try (FileOutputStream out = new FileOutputStream(foto)) {
            out.write(new byte[]{7, 8, 9});
        }
        NuevoProductoFragment second = app.openWizard("Pan");
        AppDriver.wizardSteps(second, "1", "10");
        second.binding.botonSeleccionarImagen.performClick();
        shadowOf(AppDriver.dialog().getListView()).performItemClick(0);
        ShadowActivity.IntentForResult picker = shadowOf(app.main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(app.main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(foto)));
        idle();
        second.binding.botonGuardarSalir.performClick();
        waitUntil("the wizard to close", () -> !second.isAdded());
        app.type(com.landenex.kiosko.R.id.campoBusquedaApertura, "");
        waitUntil("both in the count list", () -> app.countRow("Yogur") != null && app.countRow("Pan") != null);

        assertEquals(Arrays.asList(Arrays.asList("Lácteos")), rows("SELECT nombre FROM categoria"));
        assertEquals(Arrays.asList(
                Arrays.asList("Pan", "1", "10", "unidad", null),
                Arrays.asList("Yogur", "2.50", "6", "vaso", "Lácteos")),
                rows("SELECT p.nombre, p.precioVenta, p.stockActual, p.unidadMedida, c.nombre FROM producto p"
                        + " LEFT JOIN categoria c ON c.id = p.categoriaId ORDER BY p.nombre"));
        String imagen = value("SELECT imagenUri FROM producto WHERE nombre = 'Pan'");
        assertNotNull(imagen);
        assertArrayEquals(new byte[]{7, 8, 9}, Files.readAllBytes(new File(imagen).toPath()));
    }
}
