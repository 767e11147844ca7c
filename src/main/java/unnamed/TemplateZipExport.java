/*
 * Runs as a Kotlin coroutine body that turns a closed shift's categories and active products into
 * a zip template. It builds a JSON document of category names and product fields, adds each
 * product image that exists on disk, and reports progress after the JSON and after every image.
 * The zip is written to a temporary cache file, handed to ReportFiles.exportFile, and always
 * deleted afterwards. The Uri that exportFile returns is the coroutine's result.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.landenex.kiosko.data.model.Categoria;
import com.landenex.kiosko.data.model.Producto;
import com.landenex.kiosko.data.model.Turno;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;

public final class TemplateZipExport extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<Categoria> categorias;
    public final Turno closedShift;
    public final ReportFiles exporter;
    public final List<Producto> productos;
    public final BiCallback progress;

    /**
     * Arity 2 matches the Function2 call shape of scope plus continuation.
     */
    public TemplateZipExport(final ReportFiles exporter, final Turno closedShift, final List<Categoria> categorias, final List<Producto> productos, final BiCallback senderOfProgress, final Continuation continuation) {
        super(2, continuation);
        this.exporter = exporter;
        this.closedShift = closedShift;
        this.categorias = categorias;
        this.productos = productos;
        this.progress = senderOfProgress;
    }

    @Override
    public final Continuation create(final Object scope, final Continuation continuation) {
        // Each call gets a fresh instance carrying the same captured data bound to the new
        // continuation. The scope argument is not stored.
        return new TemplateZipExport(this.exporter, this.closedShift, this.categorias, this.productos, this.progress, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        final CoroutineScope scope = (CoroutineScope) coroutineScope;
        // The body runs at once with Unit as its resume value, since it has no suspension point to
        // come back to.
        return ((TemplateZipExport) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        try {
            // If the incoming result is a failure, it is thrown before any work starts.
            ResultKt.throwOnFailure(result);
            final ReportFiles exporter = this.exporter;
            final DateFormat dateFormat = ReportFiles.newDateFormat(exporter);
            final Date date = this.closedShift.closedAt;
            // The name uses the shift's closing time, or the current time when closedAt is null.
            final String fileName = TextUtil.concat("Plantilla Turno ", dateFormat.format(date == null ? new Date() : date), ".zip");
            final List<Categoria> categorias = this.categorias;
            // A collection size is used as is, and 10 is assumed otherwise. Kotlin's mapCapacity
            // then adds load-factor headroom, with a floor of 16. For example, 20 categories give
            // 20 / 0.75 + 1 = 27.
            final int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(categorias, 10));
            final int initialCapacity;
            if (capacity < 16) {
                initialCapacity = 16;
            } else {
                initialCapacity = capacity;
            }
            final LinkedHashMap<Long, Categoria> categoriasById = new LinkedHashMap<>(initialCapacity);
            for (final Categoria categoria : categorias) {
                // If two categories share an id, the later one wins the lookup.
                categoriasById.put(categoria.id, categoria);
            }
            final JSONArray categoriasJson = new JSONArray();
            // Names go out in input order, and duplicates are kept.
            for (final Categoria categoria : categorias) {
                categoriasJson.put(categoria.nombre);
            }
            final JSONArray productosJson = new JSONArray();
            final ArrayList<ValuePair> imageFiles = new ArrayList<>();
            final ArrayList<Producto> activos = new ArrayList<>();
            for (final Producto producto : this.productos) {
                if (producto.activo) {
                    activos.add(producto);
                }
            }
            // One step is counted for the JSON entry plus one per active product. Three active
            // products give 4.
            final int totalSteps = activos.size() + 1;
            for (final Producto producto : activos) {
                final JSONObject productoJson = new JSONObject();
                productoJson.put("id", producto.id);
                productoJson.put("nombre", producto.nombre);
                final Categoria categoria = categoriasById.get(producto.categoriaId);
                Object nombre;
                // A missing category, or one with a null name, is written as JSON null rather than
                // left out.
                if (categoria == null || (nombre = categoria.nombre) == null) {
                    nombre = JSONObject.NULL;
                }
                productoJson.put("categoria", nombre);
                productoJson.put("unidadMedida", producto.unidadMedida);
                // toPlainString writes the decimals without exponent notation.
                productoJson.put("cantidad", producto.stockActual.toPlainString());
                productoJson.put("precioVenta", producto.precioVenta.toPlainString());
                productoJson.put("stockMinimo", producto.stockMinimo.toPlainString());
                final String imagenUri = producto.imagenUri;
                File file;
                if (imagenUri != null) {
                    // The stored value is treated as a plain filesystem path, not parsed as a URI.
                    file = new File(imagenUri);
                } else {
                    file = null;
                }
                if (file != null && file.exists()) {
                    final String name = file.getName();
                    // The product id prefix keeps entries apart when two images share a file name.
                    // Id 7 with "foto.jpg" becomes "7_foto.jpg", stored as "imagenes/7_foto.jpg".
                    final String entryName = producto.id + "_" + name;
                    productoJson.put("imagen", entryName);
                    imageFiles.add(new ValuePair(file, entryName));
                } else {
                    productoJson.put("imagen", JSONObject.NULL);
                }
                productosJson.put(productoJson);
            }
            final JSONObject root = new JSONObject();
            root.put("categorias", categoriasJson);
            root.put("productos", productosJson);
            // The current time in milliseconds keeps separate runs from reusing one temporary
            // name.
            final File zipFile = new File(((Context) exporter.context).getCacheDir(), "temp_plantilla_" + System.currentTimeMillis() + ".zip");
            try {
                final ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(zipFile));
                final BiCallback senderOfProgress = this.progress;
                try {
                    zipOutputStream.putNextEntry(new ZipEntry("productos.json"));
                    // The JSON is indented by two spaces and stored as UTF-8 bytes.
                    final String json = root.toString(2);
                    final byte[] bytes = json.getBytes(Charsets.UTF_8);
                    zipOutputStream.write(bytes);
                    zipOutputStream.closeEntry();
                    // Step 1 marks the JSON entry as written, and each copied image then adds one.
                    senderOfProgress.call(1, totalSteps);
                    final Iterator<ValuePair> iterator = imageFiles.iterator();
                    int step = 1;
                    while (iterator.hasNext()) {
                        final ValuePair image = iterator.next();
                        final File imageFile = (File) image.first;
                        final String imageName = (String) image.second;
                        zipOutputStream.putNextEntry(new ZipEntry("imagenes/" + imageName));
                        final FileInputStream inputStream = new FileInputStream(imageFile);
                        try {
                            // The image is copied with an 8192-byte buffer. On failure,
                            // closeFinally closes the input and attaches any close error to the
                            // original throwable.
                            ByteStreamsKt.copyTo(inputStream, zipOutputStream, 8192);
                        } catch (Throwable t) {
                            CloseableKt.closeFinally(inputStream, t);
                            throw t;
                        }
                        CloseableKt.closeFinally(inputStream, null);
                        zipOutputStream.closeEntry();
                        step++;
                        senderOfProgress.call(step, totalSteps);
                    }
                } catch (Throwable t) {
                    CloseableKt.closeFinally(zipOutputStream, t);
                    throw t;
                }
                // The zip must be fully closed before export, so its central directory is on disk
                // when exportFile reads the file.
                CloseableKt.closeFinally(zipOutputStream, null);
                final Uri uri = ReportFiles.exportFile(exporter, zipFile, fileName);
                return uri;
            } finally {
                // Runs on success and on failure alike, so the file is removed even if export
                // throws.
                zipFile.delete();
            }
        } catch (Throwable t) {
            // Checked exceptions from file and JSON calls pass through unwrapped.
            throw rethrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave without a throws clause. The return
        // type only lets callers write "throw rethrow(t)".
        throw (T) thrown;
    }
}
