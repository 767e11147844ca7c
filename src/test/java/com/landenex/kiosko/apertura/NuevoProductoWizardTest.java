package com.landenex.kiosko.apertura;

import static com.landenex.kiosko.apertura.ScreenTestSupport.findEditText;
import static com.landenex.kiosko.apertura.ScreenTestSupport.hostActivity;
import static com.landenex.kiosko.apertura.ScreenTestSupport.idle;
import static com.landenex.kiosko.apertura.ScreenTestSupport.rows;
import static com.landenex.kiosko.apertura.ScreenTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.chip.Chip;
import com.landenex.kiosko.InventarioApp;
import com.landenex.kiosko.databinding.FragmentNuevoProductoBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.landenex.kiosko.data.model.Categoria;
import com.landenex.kiosko.data.model.Producto;

import unnamed.NuevoProductoFragment;

/** The new-product wizard (J13-J16), driven through its own views. */
@RunWith(RobolectricTestRunner.class)
public class NuevoProductoWizardTest {
    private final InventarioApp app = (InventarioApp) RuntimeEnvironment.getApplication();
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        ScreenTestSupport.freshDatabase(app);
    }

    private NuevoProductoFragment openWizard(String nombreInicial) {
        activity = hostActivity();
        NuevoProductoFragment wizard = new NuevoProductoFragment();
        Bundle args = new Bundle();
        args.putString("nombre_inicial", nombreInicial);
        wizard.setArguments(args);
        wizard.show(activity.getSupportFragmentManager(), "NuevoProductoDialog");
        idle();
        return wizard;
    }

    private static Chip unitChip(FragmentNuevoProductoBinding b, String text) {
        for (int i = 0; i < b.chipsUnidad.getChildCount(); i++) {
            Chip chip = (Chip) b.chipsUnidad.getChildAt(i);
            if (text.contentEquals(chip.getText())) {
                return chip;
            }
        }
        throw new AssertionError("no chip " + text);
    }

    private List<Producto> productos() {
        return ScreenTestSupport.await((scope, cont) -> app.getDatabase().productoDao().findAllOrdered(cont));
    }

    @Test
    public void stepsRefuseMissingOrInvalidValues() {
        NuevoProductoFragment wizard = openWizard("");
        FragmentNuevoProductoBinding b = wizard.binding;
        b.botonSiguiente.performClick();
        assertEquals("Escribe el nombre del producto", b.layoutNombre.getError());
        assertEquals(View.VISIBLE, b.paso1.getVisibility());

        b.campoNombre.setText("Leche");
        assertNull(b.layoutNombre.getError());
        assertEquals("Leche", b.toolbar.getTitle().toString());
        b.botonSiguiente.performClick();
        idle();
        assertEquals(View.VISIBLE, b.paso2.getVisibility());
        assertEquals("Paso 2 de 3", b.textoPaso.getText().toString());

        b.campoPrecio.setText("-1");
        b.botonSiguiente.performClick();
        assertEquals("Escribe un precio válido", b.layoutPrecio.getError());
        b.campoPrecio.setText("abc");
        b.botonSiguiente.performClick();
        assertEquals("Escribe un precio válido", b.layoutPrecio.getError());
        b.campoPrecio.setText("1,25");
        b.botonSiguiente.performClick();
        assertEquals("Escribe una cantidad válida", b.layoutStock.getError());
        b.campoStockInicial.setText("-2");
        b.botonSiguiente.performClick();
        assertEquals("Escribe una cantidad válida", b.layoutStock.getError());
        b.campoStockInicial.setText("4");
        b.botonSiguiente.performClick();
        idle();
        assertEquals(View.VISIBLE, b.paso3.getVisibility());
        assertTrue(b.textoResumen.getText().toString().startsWith("Leche\n"));

        // "Otra…" with nothing typed: the unit is blank and the error lands on the free-text field.
        unitChip(b, "Otra…").performClick();
        assertEquals(View.VISIBLE, b.layoutUnidadOtra.getVisibility());
        b.botonGuardarSalir.performClick();
        assertEquals("Escribe la unidad de medida", b.layoutUnidadOtra.getError());
        idle();
        assertEquals("[]", rows(app, "SELECT nombre, unidadMedida FROM producto").toString());
    }

    @Test
    public void savesProductWithOtherUnitNewCategoryAndGalleryPhoto() throws Exception {
        NuevoProductoFragment wizard = openWizard("  Pan  ");
        FragmentNuevoProductoBinding b = wizard.binding;
        assertEquals("  Pan  ", b.campoNombre.getText().toString());
        b.botonSiguiente.performClick();
        b.campoPrecio.setText("12,50");
        b.campoStockInicial.setText("3");
        b.botonSiguiente.performClick();
        idle();

        unitChip(b, "Otra…").performClick();
        b.campoUnidadOtra.setText(" bolsa ");

        // New category through the "Nueva categoría" chip and its name dialog.
        waitUntil("category chips", () -> b.chipsCategoria.getChildCount() == 1);
        ((Chip) b.chipsCategoria.getChildAt(0)).performClick();
        AlertDialog nueva = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(nueva.getWindow().getDecorView()).setText("Panadería");
        nueva.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("the new category chip", () -> b.chipsCategoria.getChildCount() == 2);
        Chip chipCategoria = (Chip) b.chipsCategoria.getChildAt(0);
        assertEquals("Panadería", chipCategoria.getText().toString());
        assertTrue(chipCategoria.isChecked());

        // Gallery photo: the picker's result is handed back as the system would.
        File foto = new File(activity.getCacheDir(), "foto.jpg");
        try (FileOutputStream out = new FileOutputStream(foto)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        b.botonSeleccionarImagen.performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(picker.getListView()).performItemClick(0);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
        assertEquals("image/*", started.intent.getType());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(foto)));
        idle();
        assertEquals(View.VISIBLE, b.botonQuitarImagen.getVisibility());
        assertEquals("Cambiar", b.botonSeleccionarImagen.getText().toString());

        b.botonGuardarSalir.performClick();
        waitUntil("the dialog to close", () -> !wizard.isAdded());

        List<Producto> productos = productos();
        assertEquals("[[Pan]]", rows(app, "SELECT nombre FROM producto").toString());
        Producto pan = productos.get(0);
        assertEquals("Pan", pan.nombre);
        assertEquals("bolsa", pan.unidadMedida);
        assertEquals(0, new BigDecimal("12.50").compareTo(pan.precioVenta));
        assertEquals(0, new BigDecimal("3").compareTo(pan.stockActual));
        List<Categoria> categorias = ScreenTestSupport.await((scope, cont) -> app.getDatabase().categoriaDao().findAllOrdered(cont));
        assertEquals(1, categorias.size());
        assertEquals("Panadería", categorias.get(0).nombre);
        assertEquals(Long.valueOf(categorias.get(0).id), pan.categoriaId);
        assertNotNull(pan.imagenUri);
        File copia = new File(pan.imagenUri);
        assertEquals("product_images", copia.getParentFile().getName());
        assertArrayEquals(new byte[]{1, 2, 3, 4}, Files.readAllBytes(copia.toPath()));
        assertEquals(Collections.singletonList(Arrays.asList("ALTA_CATEGORIA", "Nueva categoría: Panadería")),
                rows(app, "SELECT tipo, observacion FROM movimiento_stock"));
    }

    @Test
    public void saveAndAnotherKeepsTheDialogOpenAndCountsProducts() {
        NuevoProductoFragment wizard = openWizard("Agua");
        FragmentNuevoProductoBinding b = wizard.binding;
        b.botonSiguiente.performClick();
        b.campoPrecio.setText("1");
        b.campoStockInicial.setText("0");
        b.botonSiguiente.performClick();
        idle();
        b.botonGuardarOtro.performClick();
        waitUntil("the confirmation", () -> b.tarjetaConfirmacion.getVisibility() == View.VISIBLE);
        assertEquals("✓ «Agua» guardado. ¡Sigue con el siguiente!", b.textoConfirmacion.getText().toString());
        assertEquals("1 producto añadido", b.toolbar.getSubtitle().toString());
        assertEquals(View.VISIBLE, b.paso1.getVisibility());
        assertEquals("", b.campoNombre.getText().toString());
        assertTrue(wizard.isAdded());
        assertEquals(1, productos().size());
    }
}
