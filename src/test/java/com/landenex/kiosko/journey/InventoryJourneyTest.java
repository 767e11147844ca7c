/*
 * Exercises the inventory screen from a shift opened with three products. The tests cover listing
 * and search, editing name, minimum, category and image, deletion, the new-product wizard,
 * category creation and removal, the low-stock banner, and stock entry with a new price. Each test
 * starts from inventory(), which waits until the list shows all three products. The list is read
 * through AppDriver's inventoryNames and inventoryRow. The tables are read through rows and value.
 * lastMove returns the note of the newest stock movement of a given type, or null while there is
 * none. Dialogs are reached with dialog(), which returns the most recently shown one, so nested
 * dialogs are taken in the order they open.
 */
package com.landenex.kiosko.journey;

import static com.landenex.kiosko.TestSupport.idle;
import static com.landenex.kiosko.TestSupport.rows;
import static com.landenex.kiosko.TestSupport.value;
import static com.landenex.kiosko.TestSupport.waitUntil;
import static com.landenex.kiosko.journey.AppDriver.dialog;
import static com.landenex.kiosko.journey.AppDriver.findEditText;
import static com.landenex.kiosko.journey.AppDriver.positive;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.landenex.kiosko.R;
import com.landenex.kiosko.ui.inventario.InventarioFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.NuevoProductoFragment;

/** From the app's start: the inventory screen with three products, Leche under its minimum. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class InventoryJourneyTest {
    /**
     * The list is expected in alphabetical order, not in the order the products were created.
     */
    private static final List<String> ALL = Arrays.asList("Arroz", "Leche", "Pan");

    /** Pan (1, stock 20), Leche (2, stock 4) and Arroz (3, stock 15), the wizard's minimum 10, on the inventory screen. */
    private static AppDriver inventory() {
        // Each array is name, price, stock. Leche's stock of 4 is the only one under the minimum
        // of 10.
        AppDriver app = AppDriver.withOpenShift(new String[]{"Pan", "1", "20"}, new String[]{"Leche", "2", "4"}, new String[]{"Arroz", "3", "15"});
        app.go(R.id.inventarioFragment, InventarioFragment.class);
        // Waits for the Pan row too, not just the name count, so the tests can tap the row.
        waitUntil("the three products", () -> app.inventoryNames().size() == 3 && app.inventoryRow("Pan") != null);
        return app;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String lastMove(AppDriver app, String type) {
        // ORDER BY id DESC puts the newest movement of the type first, and that first row is the
        // one value returns.
        return value("SELECT observacion FROM movimiento_stock WHERE tipo = ? ORDER BY id DESC", type);
    }

    @Test
    public void listsAndSearchesProducts() {
        AppDriver app = inventory();
        assertEquals(ALL, app.inventoryNames());
        View leche = app.inventoryRow("Leche");
        // The row shows the stock, the unit and the price.
        assertEquals("4 unidad  ···  $2.00", text(leche, R.id.detalleProductoInv));
        // Leche has 4 in stock against a minimum of 10, so its low-stock mark shows. Pan has 20,
        // so its mark is gone.
        assertEquals(View.VISIBLE, leche.findViewById(R.id.indicadorStockBajo).getVisibility());
        assertEquals(View.GONE, app.inventoryRow("Pan").findViewById(R.id.indicadorStockBajo).getVisibility());

        // "le" must match "Leche", so the search ignores case. It matches neither "Pan" nor
        // "Arroz".
        app.type(R.id.campoBusqueda, "le");
        waitUntil("the search", () -> app.inventoryNames().size() == 1);
        assertEquals(Arrays.asList("Leche"), app.inventoryNames());
        // Clearing the search brings back all three products.
        app.type(R.id.campoBusqueda, "");
        waitUntil("the whole list", () -> app.inventoryNames().size() == 3);
    }

    /** Picks a photo with these bytes from the gallery in the open edit dialog. */
    private static void pickImage(AppDriver app, AlertDialog edit, byte... bytes) throws Exception {
        // The file name includes the first byte, so each photo gets its own file. Calling this
        // with no bytes throws.
        File photo = new File(app.main.getCacheDir(), "foto" + bytes[0] + ".jpg");
        Files.write(photo.toPath(), bytes);
        edit.findViewById(R.id.botonSeleccionarImagenEditar).performClick();
        // The image button opens a list of sources. Item 0 is the gallery, which starts
        // ACTION_GET_CONTENT.
        shadowOf(dialog().getListView()).performItemClick(0);
        ShadowActivity.IntentForResult picker = shadowOf(app.main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // Returns the photo file's URI as the picker's result, as a gallery would.
        shadowOf(app.main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
    }

    @Test
    public void editsANameMinimumStockCategoryAndImage() throws Exception {
        AppDriver app = inventory();
        // Tapping a row opens its edit dialog with the current values filled in.
        app.inventoryRow("Pan").performClick();
        AlertDialog edit = dialog();
        EditText name = edit.findViewById(R.id.campoNombreEditar);
        assertEquals("Pan", name.getText().toString());
        name.setText("Pan integral");
        ((EditText) edit.findViewById(R.id.campoStockMinimoEditar)).setText("3");
        // The new-category dialog opens over the edit dialog, so dialog() now returns the category
        // dialog.
        edit.findViewById(R.id.botonNuevaCategoriaEditar).performClick();
        AlertDialog create = dialog();
        findEditText(create.getWindow().getDecorView()).setText("Panadería");
        positive(create);
        TextView category = edit.findViewById(R.id.campoCategoriaEditar);
        // The edit dialog's category field picks up the new category only after it is saved.
        waitUntil("the new category in the dialog", () -> "Panadería".contentEquals(category.getText()));
        pickImage(app, edit, (byte) 1, (byte) 2);
        // Saving the edit records one EDICION_PRODUCTO movement, which the next wait looks for.
        positive(edit);
        waitUntil("the edit movement", () -> lastMove(app, "EDICION_PRODUCTO") != null);
        waitUntil("the new name in the list", () -> app.inventoryNames().contains("Pan integral"));

        // Only name, minimum and category changed. The price of 1 and the stock of 20 stay as they
        // were.
        assertEquals(Arrays.asList(Arrays.asList("Pan integral", "3", "1", "20", "Panadería")),
                rows("SELECT p.nombre, p.stockMinimo, p.precioVenta, p.stockActual, c.nombre FROM producto p"
                        + " JOIN categoria c ON c.id = p.categoriaId WHERE p.nombre LIKE 'Pan%'"));
        // The note lists each change in order, including the minimum going from 10 to 3.
        assertEquals("Nombre: Pan -> Pan integral | Categoría cambiada | Stock min: 10 -> 3 | Imagen cambiada",
                lastMove(app, "EDICION_PRODUCTO"));
        // No price history is written because the price did not change.
        assertEquals(0, rows("SELECT * FROM historial_precio").size());
        // imagenUri holds a file path whose content equals the picked bytes.
        File first = new File(value("SELECT imagenUri FROM producto WHERE nombre = 'Pan integral'"));
        assertArrayEquals(new byte[]{1, 2}, Files.readAllBytes(first.toPath()));

        // A second photo, from the camera, replaces the first, whose file goes.
        app.inventoryRow("Pan integral").performClick();
        // Tapping the renamed row opens the edit dialog again.
        edit = dialog();
        edit.findViewById(R.id.botonSeleccionarImagenEditar).performClick();
        // Item 1 of the source list is the camera, which starts ACTION_IMAGE_CAPTURE.
        shadowOf(dialog().getListView()).performItemClick(1);
        ShadowActivity.IntentForResult camera = shadowOf(app.main).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The test writes the photo to the output URI the app put in the camera intent. It then
        // returns RESULT_OK with an empty intent, because the photo is read from that URI.
        Uri output = camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        try (java.io.OutputStream out = app.main.getContentResolver().openOutputStream(output)) {
            out.write(new byte[]{3});
        }
        shadowOf(app.main).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        idle();
        positive(edit);
        // Waits for the second EDICION_PRODUCTO movement, which is the one this save adds.
        waitUntil("the second edit", () -> rows("SELECT * FROM movimiento_stock WHERE tipo = 'EDICION_PRODUCTO'").size() == 2);
        // The note names only the image, because nothing else changed in this edit.
        assertEquals("Imagen cambiada", lastMove(app, "EDICION_PRODUCTO"));
        // Replacing the image deletes the file of the previous one.
        assertFalse(first.exists());
        assertArrayEquals(new byte[]{3}, Files.readAllBytes(new File(value("SELECT imagenUri FROM producto WHERE nombre = 'Pan integral'")).toPath()));
    }

    @Test
    public void deletesAProduct() {
        AppDriver app = inventory();
        // The delete button lives in the edit dialog that tapping the row opens.
        app.inventoryRow("Arroz").performClick();
        dialog().findViewById(R.id.botonEliminarProducto).performClick();
        waitUntil("the message", () -> "Producto eliminado".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil("the product to go", () -> app.inventoryNames().size() == 2);

        assertEquals(Arrays.asList("Leche", "Pan"), app.inventoryNames());
        // The product row stays in the table with activo set to 0. It only drops out of the list.
        assertEquals("0", value("SELECT activo FROM producto WHERE nombre = 'Arroz'"));
        // Deleting also writes an AJUSTE_PRODUCTO movement whose note names the product.
        assertEquals("Eliminación de producto: Arroz", lastMove(app, "AJUSTE_PRODUCTO"));
    }

    @Test
    public void addsAProductWithTheWizard() {
        AppDriver app = inventory();
        // The button opens the wizard as a child fragment tagged "NuevoProductoDialog".
        app.click(R.id.fabAgregarProducto);
        InventarioFragment screen = (InventarioFragment) app.screen();
        waitUntil("the wizard", () -> screen.getChildFragmentManager().findFragmentByTag("NuevoProductoDialog") != null);
        NuevoProductoFragment wizard = (NuevoProductoFragment) screen.getChildFragmentManager().findFragmentByTag("NuevoProductoDialog");
        // The wizard's binding stays null until its view is created, so the test waits before
        // touching its fields.
        waitUntil("the wizard's views", () -> wizard.binding != null);
        wizard.binding.campoNombre.setText("Queso");
        // The step values "5" and "3" become the price and the stock, as the query below confirms.
        AppDriver.wizardSteps(wizard, "5", "3");
        wizard.binding.botonGuardarSalir.performClick();
        waitUntil("Queso in the list", () -> app.inventoryNames().contains("Queso"));

        assertEquals(Arrays.asList("Arroz", "Leche", "Pan", "Queso"), app.inventoryNames());
        assertEquals(Arrays.asList(Arrays.asList("5", "3")), rows("SELECT precioVenta, stockActual FROM producto WHERE nombre = 'Queso'"));
    }

    @Test
    public void createsAndDeletesACategory() {
        AppDriver app = inventory();
        // With no categories, managing them shows only a toast and opens no dialog.
        app.click(R.id.botonGestionarCategoriasMain);
        assertEquals("No hay categorías creadas", ShadowToast.getTextOfLatestToast());

        app.click(R.id.botonNuevaCategoriaMain);
        AlertDialog create = dialog();
        findEditText(create.getWindow().getDecorView()).setText("Bebidas");
        positive(create);
        // The test also waits for the fragment's categorias list. Without it, the manage dialog
        // opened next would have no item to pick.
        waitUntil("the new category", () -> lastMove(app, "ALTA_CATEGORIA") != null
                && !((InventarioFragment) app.screen()).categorias.isEmpty());
        assertEquals("Bebidas", value("SELECT nombre FROM categoria"));
        assertEquals("Nueva categoría: Bebidas", lastMove(app, "ALTA_CATEGORIA"));

        app.click(R.id.botonGestionarCategoriasMain);
        // Item 0 is Bebidas, the only category. Picking it opens a confirmation dialog, which is
        // accepted next.
        shadowOf(dialog().getListView()).performItemClick(0);
        idle();
        positive(dialog());
        waitUntil("the category to go", () -> lastMove(app, "BAJA_CATEGORIA") != null);
        // Unlike a product, a deleted category leaves no row behind.
        assertEquals(0, rows("SELECT * FROM categoria").size());
        assertEquals("Categoría eliminada: Bebidas", lastMove(app, "BAJA_CATEGORIA"));
    }

    @Test
    public void showsTheLowStockBannerWhileAProductIsUnderItsMinimum() {
        AppDriver app = inventory();
        View banner = app.view(R.id.bannerStockBajo);
        // The banner shows because Leche has 4 against its minimum of 10.
        waitUntil("the banner", banner::isShown);
        banner.performClick();
        idle();
        AlertDialog list = dialog();
        // Only products under their minimum are listed, so only Leche appears.
        assertEquals(1, list.getListView().getAdapter().getCount());
        assertEquals("Leche: 4 unidad (mín. 10)", list.getListView().getAdapter().getItem(0).toString());

        // Once Leche is stocked above its minimum, the banner goes.
        AppDriver.press(list, AlertDialog.BUTTON_NEGATIVE);
        // A long press opens the stock entry dialog for that row.
        AppDriver.longPress(app.inventoryRow("Leche"));
        AlertDialog entry = dialog();
        ((EditText) entry.findViewById(R.id.campoCantidadEntrada)).setText("10");
        positive(entry);
        waitUntil("the banner to go", () -> !banner.isShown());
        // 4 + 10 = 14, which reaches the minimum of 10, so the banner hides.
        assertEquals("14", value("SELECT stockActual FROM producto WHERE nombre = 'Leche'"));
    }

    @Test
    public void entersStockWithANewPriceAndRefusesANegativeOne() {
        AppDriver app = inventory();
        AppDriver.longPress(app.inventoryRow("Pan"));
        AlertDialog entry = dialog();
        // The price field starts with the current price of 1.
        assertEquals("1", ((EditText) entry.findViewById(R.id.campoPrecioEntrada)).getText().toString());
        ((EditText) entry.findViewById(R.id.campoCantidadEntrada)).setText("5");
        ((EditText) entry.findViewById(R.id.campoPrecioEntrada)).setText("1.50");
        positive(entry);
        waitUntil("the entry", () -> rows("SELECT * FROM movimiento_stock WHERE tipo = 'ENTRADA'").size() == 1);

        // Pan's stock goes 20 + 5 = 25, and its price becomes 1.50.
        assertEquals(Arrays.asList(Arrays.asList("25", "1.50")), rows("SELECT stockActual, precioVenta FROM producto WHERE nombre = 'Pan'"));
        // The price change is recorded with the old price, the new price and the stock after the
        // entry.
        assertEquals(Arrays.asList(Arrays.asList("1", "1.50", "25")),
                rows("SELECT precioAnterior, precioNuevo, stockResultante FROM historial_precio"));
        // The ENTRADA movement stores the quantity entered, not the resulting stock.
        assertEquals("5", value("SELECT cantidad FROM movimiento_stock WHERE tipo = 'ENTRADA'"));

        AppDriver.longPress(app.inventoryRow("Pan"));
        entry = dialog();
        ((EditText) entry.findViewById(R.id.campoCantidadEntrada)).setText("-3");
        // A negative quantity is refused with a toast, and nothing is written.
        positive(entry);
        waitUntil("the refusal", () -> ShadowToast.getTextOfLatestToast().endsWith("La cantidad de entrada no puede ser negativa"));
        assertEquals("No se pudo registrar el cambio: La cantidad de entrada no puede ser negativa", ShadowToast.getTextOfLatestToast());
        // Stock stays at 25, and there is still only the one ENTRADA movement.
        assertEquals("25", value("SELECT stockActual FROM producto WHERE nombre = 'Pan'"));
        assertEquals(1, rows("SELECT * FROM movimiento_stock WHERE tipo = 'ENTRADA'").size());
    }
}
