/*
 * Drives the opening screen's product-creation wizard, NuevoProductoFragment, under Robolectric
 * through AppDriver and the wizard's view binding. The tests step through name, price and stock,
 * then unit, category and photo. They save and read the producto and categoria tables back by SQL.
 * Other tests cover deleting a category inside the wizard, removing a camera photo, discarding
 * behind a prompt, and keeping the typed form when the window is recreated. idle() and waitUntil
 * let the wizard's asynchronous step changes and saves land before each check.
 */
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
import org.robolectric.shadows.ShadowToast;

import unnamed.NuevoProductoFragment;

/** From the app's start: the opening screen's "Crear producto" wizard. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WizardJourneyTest {
    @Test
    public void createsTwoProductsThatShowInTheCountList() throws Exception {
        AppDriver app = new AppDriver();

        // An empty name, then a bad price, are refused on their fields.
        NuevoProductoFragment wizard = app.openWizard("");
        FragmentNuevoProductoBinding b = wizard.binding;
        // With no name, Next puts an error on the name field and the wizard stays on that step.
        b.botonSiguiente.performClick();
        assertEquals("Escribe el nombre del producto", b.layoutNombre.getError());
        b.campoNombre.setText("Yogur");
        b.botonSiguiente.performClick();
        // Lets the move to the price step finish before the price is typed.
        idle();
        b.campoPrecio.setText("abc");
        b.botonSiguiente.performClick();
        // Text that is not a number is refused on the price field.
        assertEquals("Escribe un precio válido", b.layoutPrecio.getError());

        // First product: unit "Otra…" and a new category.
        b.campoPrecio.setText("2,50");
        // The price was typed with a comma as 2,50, and it is stored as 2.50 below.
        b.campoStockInicial.setText("6");
        b.botonSiguiente.performClick();
        idle();
        chip(b.chipsUnidad, "Otra…").performClick();
        b.campoUnidadOtra.setText("vaso");
        // No category exists yet, and clicking the single chip opens the dialog that creates one.
        waitUntil("the category chips", () -> b.chipsCategoria.getChildCount() == 1);
        ((Chip) b.chipsCategoria.getChildAt(0)).performClick();
        AlertDialog nueva = AppDriver.dialog();
        // The dialog's text field takes the new category name.
        findEditText(nueva.getWindow().getDecorView()).setText("Lácteos");
        AppDriver.positive(nueva);
        // The created category becomes the first chip and is selected.
        waitUntil("the new category chosen", () -> ((Chip) b.chipsCategoria.getChildAt(0)).isChecked());
        b.botonGuardarSalir.performClick();
        waitUntil("the wizard to close", () -> !wizard.isAdded());
        // Save and exit stores Yogur, which then shows in the opening screen's count list.
        waitUntil("Yogur in the count list", () -> app.countRow("Yogur") != null);

        // Second product: a photo from the gallery.
        File foto = new File(app.main.getCacheDir(), "foto.jpg");
        // A small file written to the cache is used as the gallery photo, and its bytes are
        // compared at the end.
        try (FileOutputStream out = new FileOutputStream(foto)) {
            out.write(new byte[]{7, 8, 9});
        }
        NuevoProductoFragment second = app.openWizard("Pan");
        // Price 1 and stock 10 are entered through the first steps.
        AppDriver.wizardSteps(second, "1", "10");
        second.binding.botonSeleccionarImagen.performClick();
        // The first option of the image dialog opens the content picker.
        shadowOf(AppDriver.dialog().getListView()).performItemClick(0);
        ShadowActivity.IntentForResult picker = shadowOf(app.main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // The picker answers with the file's Uri as if it had been chosen.
        shadowOf(app.main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(foto)));
        idle();
        second.binding.botonGuardarSalir.performClick();
        waitUntil("the wizard to close", () -> !second.isAdded());
        // The search field is cleared so the count list is not filtered and both rows can show.
        app.type(com.landenex.kiosko.R.id.campoBusquedaApertura, "");
        waitUntil("both in the count list", () -> app.countRow("Yogur") != null && app.countRow("Pan") != null);

        assertEquals(Arrays.asList(Arrays.asList("Lácteos")), rows("SELECT nombre FROM categoria"));
        // Pan gets the default unit "unidad" and no category, which the left join shows as null.
        // Yogur keeps 2.50, vaso and Lácteos.
        assertEquals(Arrays.asList(
                Arrays.asList("Pan", "1", "10", "unidad", null),
                Arrays.asList("Yogur", "2.50", "6", "vaso", "Lácteos")),
                rows("SELECT p.nombre, p.precioVenta, p.stockActual, p.unidadMedida, c.nombre FROM producto p"
                        + " LEFT JOIN categoria c ON c.id = p.categoriaId ORDER BY p.nombre"));
        String imagen = value("SELECT imagenUri FROM producto WHERE nombre = 'Pan'");
        assertNotNull(imagen);
        // The stored imagenUri is a file path whose contents equal the picked bytes.
        assertArrayEquals(new byte[]{7, 8, 9}, Files.readAllBytes(new File(imagen).toPath()));
    }

    /** A category deleted in the wizard goes, and the products that had it keep no category. */
    @Test
    public void deletingACategoryLeavesItsProductsWithout() {
        AppDriver app = new AppDriver();
        NuevoProductoFragment wizard = app.openWizard("Té");
        // Price 3 and stock 5 are entered.
        AppDriver.wizardSteps(wizard, "3", "5");
        FragmentNuevoProductoBinding b = wizard.binding;
        waitUntil("the category chips", () -> b.chipsCategoria.getChildCount() == 1);
        ((Chip) b.chipsCategoria.getChildAt(0)).performClick();
        AlertDialog nueva = AppDriver.dialog();
        findEditText(nueva.getWindow().getDecorView()).setText("Infusiones");
        AppDriver.positive(nueva);
        waitUntil("the new category chosen", () -> ((Chip) b.chipsCategoria.getChildAt(0)).isChecked());
        // Save-and-add-another keeps this wizard and its binding in use, so its category button
        // can still be clicked.
        b.botonGuardarOtro.performClick();
        // Waits until the product carries a category id.
        waitUntil("Té saved", () -> value("SELECT categoriaId FROM producto WHERE nombre = 'Té'") != null);

        b.botonGestionarCategorias.performClick();
        idle();
        // The first listed category, Infusiones, is picked, and its deletion is then confirmed.
        shadowOf(AppDriver.dialog().getListView()).performItemClick(0);
        idle();
        AppDriver.positive(AppDriver.dialog());
        waitUntil("the category gone", () -> rows("SELECT * FROM categoria").isEmpty());
        assertEquals("Categoría eliminada", ShadowToast.getTextOfLatestToast());
        // The product survives with its category id cleared.
        assertEquals(null, value("SELECT categoriaId FROM producto WHERE nombre = 'Té'"));
    }

    /** A camera photo can be removed again; leaving with typed data asks first and saves nothing. */
    @Test
    public void cameraPhotoRemovedAndDiscardAsks() {
        AppDriver app = new AppDriver();
        NuevoProductoFragment wizard = app.openWizard("Té");
        AppDriver.wizardSteps(wizard, "3", "5");
        FragmentNuevoProductoBinding b = wizard.binding;
        b.botonSeleccionarImagen.performClick();
        // The second image option starts the camera.
        shadowOf(AppDriver.dialog().getListView()).performItemClick(1);
        ShadowActivity.IntentForResult camera = shadowOf(app.main).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera answers OK with an empty intent, and that alone leaves a photo to remove.
        shadowOf(app.main).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        idle();
        // The remove button shows while a photo is set, and removing the photo hides it again.
        assertEquals(android.view.View.VISIBLE, b.botonQuitarImagen.getVisibility());
        b.botonQuitarImagen.performClick();
        idle();
        assertEquals(android.view.View.GONE, b.botonQuitarImagen.getVisibility());

        // Clicking the toolbar's second child leaves the wizard. Because data was typed, it asks
        // first.
        b.toolbar.getChildAt(1).performClick();
        idle();
        AlertDialog ask = AppDriver.dialog();
        assertNotNull(AppDriver.withText(ask.getWindow().getDecorView(), "¿Descartar este producto?"));
        AppDriver.positive(ask);
        waitUntil("the wizard to close", () -> !wizard.isAdded());
        // Discarding stored no product.
        assertEquals(0, rows("SELECT * FROM producto").size());
    }

    /** The wizard's saved state (np_*) keeps the step and what was typed when the window is recreated. */
    @Test
    public void formSurvivesRecreation() {
        AppDriver app = new AppDriver();
        NuevoProductoFragment wizard = app.openWizard("Té");
        // The price is typed with a comma and must come back exactly as typed.
        AppDriver.wizardSteps(wizard, "3,20", "5");
        chip(wizard.binding.chipsUnidad, "Otra…").performClick();
        wizard.binding.campoUnidadOtra.setText("sobre");
        // Rebuilds the window, so the wizard has to come back from its saved state.
        app.recreate();
        waitUntil("the opening screen", () -> app.screen() != null && app.screen().isResumed());
        // The restored wizard is found by its tag among the opening screen's child fragments.
        NuevoProductoFragment again = (NuevoProductoFragment) app.opening().getChildFragmentManager().findFragmentByTag("NuevoProductoDialog");
        waitUntil("the wizard", () -> again != null && again.binding != null);
        FragmentNuevoProductoBinding b = again.binding;
        // It reopens on step 3 with the name, the raw price text and the custom unit intact.
        assertEquals(android.view.View.VISIBLE, b.paso3.getVisibility());
        assertEquals("Té", b.campoNombre.getText().toString());
        assertEquals("3,20", b.campoPrecio.getText().toString());
        assertEquals("sobre", b.campoUnidadOtra.getText().toString());
    }
}
