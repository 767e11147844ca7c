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
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;

public final class TemplateZipExport extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<Categoria> $categorias;
    public final Turno $closedShift;
    public final ReportFiles $exporter;
    public final List<Producto> $productos;
    public final BiCallback $senderOfProgress;

    /**
     * Captures everything the export needs, so create can rebuild an identical block for a new
     * continuation.
     */
    public TemplateZipExport(final ReportFiles exporter, final Turno closedShift, final List<Categoria> categorias, final List<Producto> productos, final BiCallback senderOfProgress, final Continuation continuation) {
        super(2, continuation);
        this.$exporter = exporter;
        this.$closedShift = closedShift;
        this.$categorias = categorias;
        this.$productos = productos;
        this.$senderOfProgress = senderOfProgress;
    }

    @Override
    public final Continuation create(final Object e, final Continuation continuation) {
        return new TemplateZipExport(this.$exporter, this.$closedShift, this.$categorias, this.$productos, this.$senderOfProgress, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        final CoroutineScope scope = (CoroutineScope) coroutineScope;
        // Runs on a fresh copy bound to the given continuation rather than on this instance.
        return ((TemplateZipExport) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        try {
            // Any failure delivered on resume is thrown here before the export starts.
            ResultKt.throwOnFailure(o);
            final ReportFiles exporter = this.$exporter;
            final DateFormat dateFormat = ReportFiles.newDateFormat(exporter);
            final Date date = this.$closedShift.closedAt;
            // A shift with no closing time is named after the current moment instead.
            final String concat = TextUtil.concat("Plantilla Turno ", dateFormat.format(date == null ? new Date() : date), ".zip");
            final List<Categoria> categorias = this.$categorias;
            final int mapCapacity = MapSizing.capacityFor(CollectionSizes.sizeOf(categorias));
            final int value;
            // Capacity never drops below 16, even for an empty category list.
            if (mapCapacity < 16) {
                value = 16;
            } else {
                value = mapCapacity;
            }
            final LinkedHashMap<Long, Categoria> linkedHashMap = new LinkedHashMap<>(value);
            for (final Categoria next : categorias) {
                // If two categories share an id, the later one replaces the earlier in the lookup.
                linkedHashMap.put(next.id, next);
            }
            final JSONArray array = new JSONArray();
            for (final Categoria categoria : categorias) {
                array.put(categoria.nombre);
            }
            final JSONArray array2 = new JSONArray();
            final ArrayList<ValuePair> list = new ArrayList<>();
            final ArrayList<Producto> destination2 = new ArrayList<>();
            for (final Producto next2 : this.$productos) {
                if (next2.activo) {
                    destination2.add(next2);
                }
            }
            // Total steps are one for the JSON entry plus one per active product. Progress only
            // reaches this total when every active product has an existing image.
            final int n = destination2.size() + 1;
            for (final Producto producto : destination2) {
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", producto.id);
                jsonObject.put("nombre", producto.nombre);
                final Categoria categoria = linkedHashMap.get(producto.categoriaId);
                Object nombre;
                // A missing category or a null name is written as JSON null rather than being
                // omitted.
                if (categoria == null || (nombre = categoria.nombre) == null) {
                    nombre = JSONObject.NULL;
                }
                jsonObject.put("categoria", nombre);
                jsonObject.put("unidadMedida", producto.unidadMedida);
                // Plain strings keep exponents out of the JSON, so 1E+3 is written as "1000".
                jsonObject.put("cantidad", producto.stockActual.toPlainString());
                jsonObject.put("precioVenta", producto.precioVenta.toPlainString());
                jsonObject.put("stockMinimo", producto.stockMinimo.toPlainString());
                final String imagenUri = producto.imagenUri;
                File file;
                if (imagenUri != null) {
                    file = new File(imagenUri);
                } else {
                    file = null;
                }
                // A product with no image path, or a path to a missing file, gets null and adds no
                // zip entry.
                if (file != null && file.exists()) {
                    final String name = file.getName();
                    // The id prefix keeps files with the same name apart. For example, id 7 with
                    // photo.jpg becomes "7_photo.jpg" under "imagenes/".
                    final String string = producto.id + "_" + name;
                    jsonObject.put("imagen", string);
                    list.add(new ValuePair(file, string));
                } else {
                    jsonObject.put("imagen", JSONObject.NULL);
                }
                array2.put(jsonObject);
            }
            final JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("categorias", array);
            jsonObject2.put("productos", array2);
            // The timestamp in the name keeps repeated exports from overwriting each other's
            // temporary file.
            final File file2 = new File(((Context) exporter.context).getCacheDir(), "temp_plantilla_" + System.currentTimeMillis() + ".zip");
            try {
                final ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(file2));
                final BiCallback senderOfProgress = this.$senderOfProgress;
                try {
                    zipOutputStream.putNextEntry(new ZipEntry("productos.json"));
                    final String string2 = jsonObject2.toString(2);
                    final byte[] bytes = string2.getBytes(Charsets.UTF_8);
                    zipOutputStream.write(bytes);
                    zipOutputStream.closeEntry();
                    // Reports step 1 once the JSON entry is written, before any image is copied.
                    senderOfProgress.call(1, n);
                    final Iterator<ValuePair> iterator6 = list.iterator();
                    int n3 = 1;
                    while (iterator6.hasNext()) {
                        final ValuePair pair2 = iterator6.next();
                        final File file3 = (File) pair2.first;
                        final String s = (String) pair2.second;
                        zipOutputStream.putNextEntry(new ZipEntry("imagenes/" + s));
                        final FileInputStream inputStream = new FileInputStream(file3);
                        try {
                            ByteStreamsKt.copyTo(inputStream, zipOutputStream, 8192);
                        } catch (Throwable t) {
                            // Closes the image stream and keeps the copy failure as the one that
                            // is thrown.
                            CloseableKt.closeFinally(inputStream, t);
                            throw t;
                        }
                        CloseableKt.closeFinally(inputStream, null);
                        zipOutputStream.closeEntry();
                        n3++;
                        senderOfProgress.call(n3, n);
                    }
                } catch (Throwable t) {
                    CloseableKt.closeFinally(zipOutputStream, t);
                    throw t;
                }
                // The zip must be fully closed before export so the archive is complete on disk.
                CloseableKt.closeFinally(zipOutputStream, null);
                final Uri uri = ReportFiles.exportFile(exporter, file2, concat);
                return uri;
            } finally {
                // The temporary zip is deleted whether or not the export succeeds. exportFile has
                // already run by this point.
                file2.delete();
            }
        } catch (Throwable t) {
            // Throws checked exceptions unchanged, without wrapping them.
            throw rethrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
