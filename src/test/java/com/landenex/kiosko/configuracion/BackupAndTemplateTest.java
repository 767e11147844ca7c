package com.landenex.kiosko.configuracion;

import static com.landenex.kiosko.TestSupport.await;
import static com.landenex.kiosko.TestSupport.freshApp;
import static com.landenex.kiosko.TestSupport.rows;
import static com.landenex.kiosko.TestSupport.value;
import static com.landenex.kiosko.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import com.landenex.kiosko.InventarioApp;
import com.landenex.kiosko.data.model.Producto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppScope;
import unnamed.BackupCheck;
import unnamed.BackupService;
import unnamed.DatabaseBackupCopierKt;
import unnamed.ExportBackupCoroutineKt;
import unnamed.InventarioViewModel;
import unnamed.ProgressListener;
import unnamed.RepositoryOperationsKt;
import unnamed.ShiftRepository;
import unnamed.TemplateDataKt;
import unnamed.TurnoErrorWithMessage;
import unnamed.TurnoWarning;

/** The gated backup and template import, called directly behind the licence check. */
@RunWith(RobolectricTestRunner.class)
public class BackupAndTemplateTest {
    private InventarioApp app;

    @Before
    public void setUp() {
        // The backup reads and writes the files under this test's getDatabasePath.
        app = freshApp();
    }

    private void insertProduct(ShiftRepository repo, String nombre, String precio) {
        Producto p = new Producto(0L, nombre, null, null, "unidad", new BigDecimal(precio), new BigDecimal("4"), new BigDecimal("1"), true);
        await((scope, cont) -> RepositoryOperationsKt.insertProduct(repo, p, cont));
    }

    @Test
    public void exportedBackupImportedIntoAnEmptyAppGivesTheSameProducts() throws Exception {
        ShiftRepository repo = app.getRepository();
        insertProduct(repo, "Café", "2.50");
        insertProduct(repo, "Pan", "0.80");
        List<List<String>> before = rows("SELECT nombre || '|' || precioVenta FROM producto ORDER BY nombre");

        // Export: the zip goes to MediaStore (Documents/Kiosko/backups); keep what is written there.
        BackupService service = new BackupService(app, repo);
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The id MediaStore gives the new file is not fixed here: every id near the start writes to one stream.
        for (int id = 1; id <= 64; id++) {
            shadowOf(app.getContentResolver()).registerOutputStream(Uri.parse("content://media/external/file/" + id), written);
        }
        Object uri = await((scope, cont) -> ExportBackupCoroutineKt.exportBackup(service, (done, total) -> Unit.INSTANCE, cont));
        assertTrue(uri.toString().startsWith("content://media/external/file/"));
        assertTrue(written.size() > 0);

        // A fresh app: no products.
        app.getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM producto");
        assertEquals(0, rows("SELECT nombre FROM producto").size());

        // Import: read the zip into staging, close the database, put the files back, reopen.
        Uri picked = Uri.parse("content://test/backup.zip");
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(written.toByteArray()));
        File staging = (File) service.importBackupTask(service, picked,
                new ProgressListener((kotlin.jvm.functions.Function1<Object, Unit>) step -> Unit.INSTANCE, 1));
        assertTrue(new File(staging, "inventario_app.db").exists());
        new BackupCheck().prepare();
        await((scope, cont) -> DatabaseBackupCopierKt.DatabaseBackupCopier(service, staging, cont));
        app.initializeDatabase();

        assertEquals(before, rows("SELECT nombre || '|' || precioVenta FROM producto ORDER BY nombre"));
        assertTrue(!staging.exists());
    }

    @Test
    public void aZipWithoutTheDatabaseIsNotABackup() throws Exception {
        BackupService service = new BackupService(app, app.getRepository());
        Uri picked = Uri.parse("content://test/other.zip");
        shadowOf(app.getContentResolver()).registerInputStream(picked,
                new ByteArrayInputStream(zip("notas.txt", "hola".getBytes(StandardCharsets.UTF_8))));
        try {
            service.importBackupTask(service, picked, new ProgressListener((kotlin.jvm.functions.Function1<Object, Unit>) step -> Unit.INSTANCE, 1));
            fail("accepted a zip without inventario_app.db");
        } catch (IllegalStateException e) {
            assertEquals("El archivo seleccionado no es un respaldo válido (falta inventario_app.db)", e.getMessage());
        }
    }

    @Test
    public void templateImportAddsCategoriesAndProductsWithTheirImages() throws Exception {
        String json = "{\"categorias\":[\"Bebidas\"],\"productos\":[{\"nombre\":\"Agua\",\"categoria\":\"Bebidas\","
                + "\"unidadMedida\":\"botella\",\"cantidad\":\"6\",\"precioVenta\":\"1.25\",\"stockMinimo\":\"2\",\"imagen\":\"agua.png\"}]}";
        Uri picked = Uri.parse("content://test/plantilla.zip");
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(
                zip("productos.json", json.getBytes(StandardCharsets.UTF_8), "imagenes/agua.png", new byte[]{1, 2, 3})));

        InventarioViewModel vm = new InventarioViewModel(app);
        TemplateDataKt.importarPlantilla(vm, new AppScope(app, 8), picked, app.getFilesDir());
        waitUntil("the import result", () -> vm.messages.getValue() != null);

        Object result = vm.messages.getValue();
        assertTrue(String.valueOf(result), result instanceof TurnoErrorWithMessage);
        assertEquals("Plantilla importada: 1 categorías, 0 productos actualizados, 1 nuevos", ((TurnoErrorWithMessage) result).message);
        assertEquals(Arrays.asList(Arrays.asList("Bebidas")), rows("SELECT nombre FROM categoria"));
        assertEquals(Arrays.asList(Arrays.asList("Agua|botella|1.25|6|2|Bebidas")), rows(
                "SELECT p.nombre || '|' || unidadMedida || '|' || precioVenta || '|' || stockActual || '|' || stockMinimo || '|' || c.nombre"
                        + " FROM producto p JOIN categoria c ON c.id = p.categoriaId"));
        String image = value("SELECT imagenUri FROM producto");
        assertTrue(image, new File(image).exists());
        assertEquals(new File(app.getFilesDir(), "product_images"), new File(image).getParentFile());
    }

    @Test
    public void templateWithoutProductosJsonIsRefused() throws Exception {
        Uri picked = Uri.parse("content://test/sin_json.zip");
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(
                zip("imagenes/agua.png", new byte[]{1, 2, 3})));
        InventarioViewModel vm = new InventarioViewModel(app);
        TemplateDataKt.importarPlantilla(vm, new AppScope(app, 8), picked, app.getFilesDir());
        waitUntil("the import result", () -> vm.messages.getValue() != null);

        Object result = vm.messages.getValue();
        assertTrue(String.valueOf(result), result instanceof TurnoWarning);
        assertEquals("El archivo seleccionado no es una plantilla válida (falta productos.json)", ((TurnoWarning) result).message);
        assertEquals(0, rows("SELECT nombre FROM producto").size());
    }

    /** A zip of (name, bytes) pairs. */
    private static byte[] zip(Object... entries) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (int i = 0; i < entries.length; i += 2) {
                out.putNextEntry(new ZipEntry((String) entries[i]));
                out.write((byte[]) entries[i + 1]);
                out.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
