/*
 * Imports a product template from a zip document chosen by URI, as a suspendable block that invoke
 * runs on a fresh copy made by create. The document is copied to a cache file, opened once as a
 * ZipFile only to count entries, then streamed entry by entry: productos.json is read as UTF-8
 * text, files under imagenes/ are written to product_images under random UUID names, and the
 * progress listener is told after each entry. The temporary zip is then deleted, the JSON becomes
 * TemplateProduct records with lenient defaults, and a TemplateData is returned; every failure is
 * rethrown unchanged.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;

public final class TemplateImportTask extends SuspendBlock implements BinaryCallback {
    public final TemplateReader appScope;
    public final Uri fileUri;
    public final ProgressListener progressListener;

    public TemplateImportTask(TemplateReader appScope, Uri fileUri, ProgressListener progressListener, ContinuationHandle completion) {
        super(2, completion);
        this.appScope = appScope;
        this.fileUri = fileUri;
        this.progressListener = progressListener;
    }

    @Override
    public final ContinuationHandle create(ContinuationHandle completion, Object value) {
        ProgressListener progressListener = this.progressListener;
        return new TemplateImportTask(this.appScope, this.fileUri, progressListener, completion);
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuation) {
        TaskScope scope = (TaskScope) scopeArg;
        // The scope cast only checks the argument type; the body then runs once on the new copy
        // with Unit as its resume value.
        return ((TemplateImportTask) create((ContinuationHandle) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Checks.throwOnFailure(result);
            TemplateReader appScope = this.appScope;
            // Extracted images go to product_images in the app files directory; mkdirs leaves an
            // existing directory as it is.
            File templatesDir = new File(appScope.context.getFilesDir(), "product_images");
            templatesDir.mkdirs();
            // Maps each image's file name, without its folder, to the absolute path of its
            // extracted copy; a repeated name maps to the last copy written.
            LinkedHashMap<String, String> extractedImages = new LinkedHashMap<>();
            Context context = appScope.context;
            // The cache copy has a fixed name, so each import overwrites the previous copy through
            // FileOutputStream.
            File tempZip = new File(context.getCacheDir(), "import_plantilla_temp.zip");
            InputStream input = context.getContentResolver().openInputStream(this.fileUri);
            if (input == null) {
                throw new IllegalStateException("No se pudo leer el archivo seleccionado");
            }

            // Copy the selected document into a temporary zip file
            Throwable inputFailure = null;
            try {
                FileOutputStream output = new FileOutputStream(tempZip);
                Throwable outputFailure = null;
                try {
                    ByteStreamsKt.copyTo(input, output, 8192);
                } catch (Throwable copyError) {
                    outputFailure = copyError;
                    throw copyError;
                } finally {
                    CloseableKt.closeFinally(output, outputFailure);
                }
            } catch (Throwable inputError) {
                inputFailure = inputError;
                throw inputError;
            } finally {
                // closeFinally receives the failure in flight, if any, so both streams are closed
                // on success and on error before the error propagates.
                CloseableKt.closeFinally(input, inputFailure);
            }

            String json = null;
            try {
                int entryCount;
                // The ZipFile is opened only to read the entry count used as the progress total,
                // and is closed before streaming starts.
                ZipFile zipFile = new ZipFile(tempZip);
                Throwable zipFailure = null;
                try {
                    entryCount = zipFile.size();
                } catch (Throwable sizeError) {
                    zipFailure = sizeError;
                    throw sizeError;
                } finally {
                    CloseableKt.closeFinally(zipFile, zipFailure);
                }

                FileInputStream fileInput = new FileInputStream(tempZip);
                ProgressListener listener = this.progressListener;
                Throwable fileFailure = null;
                try {
                    ZipInputStream zipInput = new ZipInputStream(fileInput);
                    Throwable zipInputFailure = null;
                    try {
                        ZipEntry entry = zipInput.getNextEntry();
                        int processed = 0;
                        while (entry != null) {
                            // Only an entry named exactly productos.json at the archive root
                            // matches; if several match, the last one read sets json.
                            if (!entry.isDirectory() && Checks.areEqual(entry.getName(), "productos.json")) {
                                // available() only sizes the initial buffer; copyTo grows it to
                                // hold the whole entry.
                                ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, zipInput.available()));
                                ByteStreamsKt.copyTo(zipInput, buffer, 8192);
                                byte[] bytes = buffer.toByteArray();
                                json = new String(bytes, Charsets.UTF_8);
                            } else if (!entry.isDirectory()) {
                                String name = entry.getName();
                                // Images are extracted under a random name and remembered by their original file name
                                if (StringHelpers.startsWith(name, "imagenes/")) {
                                    String imageName = StringHelpers.substringAfterLast(entry.getName(), "/");
                                    // Only the part after the last slash is kept as the image
                                    // name, and an empty remainder is skipped.
                                    if (imageName.length() > 0) {
                                        String extension = StringHelpers.extensionOr(imageName, "jpg");
                                        File imageFile = new File(templatesDir, UUID.randomUUID() + "." + extension);
                                        FileOutputStream imageOutput = new FileOutputStream(imageFile);
                                        Throwable imageFailure = null;
                                        try {
                                            ByteStreamsKt.copyTo(zipInput, imageOutput, 8192);
                                        } catch (Throwable imageError) {
                                            imageFailure = imageError;
                                            throw imageError;
                                        } finally {
                                            CloseableKt.closeFinally(imageOutput, imageFailure);
                                        }
                                        extractedImages.put(imageName, imageFile.getAbsolutePath());
                                    }
                                }
                            }
                            // Progress counts every entry, including directories and skipped
                            // files, so a zip with productos.json, an imagenes/ folder and two
                            // images reports (1,4) through (4,4).
                            processed++;
                            listener.invoke(new Integer(processed), new Integer(entryCount));
                            // closeEntry skips any unread bytes of a skipped entry before the next
                            // header is read.
                            zipInput.closeEntry();
                            entry = zipInput.getNextEntry();
                        }
                    } catch (Throwable entryError) {
                        zipInputFailure = entryError;
                        throw entryError;
                    } finally {
                        CloseableKt.closeFinally(zipInput, zipInputFailure);
                    }
                } catch (Throwable streamError) {
                    fileFailure = streamError;
                    throw streamError;
                } finally {
                    CloseableKt.closeFinally(fileInput, fileFailure);
                }
            } finally {
                // The temporary zip is deleted whether reading succeeded or threw.
                tempZip.delete();
            }

            if (json != null) {
                String trimmed = StringHelpers.trim(json).toString();
                if (trimmed != null) {
                    Object parsed;
                    try {
                        // nextValue parses only the first JSON value; a syntax error becomes an
                        // IllegalStateException carrying the parser message.
                        parsed = new JSONTokener(trimmed).nextValue();
                    } catch (Exception parseError) {
                        throw new IllegalStateException(("Error al procesar el JSON de la plantilla: "
                                + parseError.getMessage()).toString());
                    }
                    ArrayList<String> categories = new ArrayList<>();
                    JSONArray products;
                    // Two layouts are accepted: an object with an optional categorias array of
                    // strings and a required productos array, where getJSONArray throws if
                    // productos is missing, or a bare array of products with no categories.
                    if (parsed instanceof JSONObject) {
                        JSONObject object = (JSONObject) parsed;
                        JSONArray categoryArray = object.optJSONArray("categorias");
                        if (categoryArray != null) {
                            int length = categoryArray.length();
                            for (int index = 0; index < length; index++) {
                                String category = categoryArray.getString(index);
                                categories.add(category);
                            }
                        }
                        products = object.getJSONArray("productos");
                    } else {
                        if (!(parsed instanceof JSONArray)) {
                            throw new IllegalStateException("Formato de JSON no reconocido en la plantilla");
                        }
                        products = (JSONArray) parsed;
                    }
                    int length = products.length();
                    IndexProgression indices;
                    if (length <= Integer.MIN_VALUE) {
                        indices = IndexRange.EMPTY;
                    } else {
                        // Indices run from 0 to length-1 in steps of 1; three products give 0, 1,
                        // 2.
                        indices = new IndexRange(0, length - 1, 1);
                    }
                    ArrayList<TemplateProduct> productList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
                    Iterator iterator = indices.iterator();
                    while (((IndexProgressionIterator) iterator).hasNext) {
                        JSONObject item = products.getJSONObject(((IndexIterator) iterator).nextIndex());
                        String image = item.optString("imagen", "");
                        // A blank image value or the literal text null means no image.
                        if (StringHelpers.isBlank(image) || image.equals("null")) {
                            image = null;
                        }
                        // nombre is required: getString throws when it is missing, which aborts
                        // the whole import.
                        String name = item.getString("nombre");
                        String category = item.optString("categoria", "");
                        String categoryName = !StringHelpers.isBlank(category) && !category.equals("null") ? category : null;
                        String unit = item.optString("unidadMedida", "unidad");
                        String unitName = StringHelpers.isBlank(unit) ? "unidad" : unit;

                        // A missing quantity defaults to 0, and blank or unparseable text also
                        // ends as zero; for example 2.5 gives 2.5 and abc gives 0.
                        String quantityText = item.optString("cantidad", "0");
                        BigDecimal quantity = null;
                        try {
                            if (!StringHelpers.isBlank(quantityText)) {
                                quantity = new BigDecimal(quantityText);
                            }
                        } catch (NumberFormatException ignored) {}
                        if (quantity == null) {
                            quantity = BigDecimal.ZERO;
                        }

                        // Price follows the same rule as quantity: missing, blank or unparseable
                        // text becomes zero.
                        String priceText = item.optString("precioVenta", "0");
                        BigDecimal price;
                        try {
                            if (!StringHelpers.isBlank(priceText)) {
                                price = new BigDecimal(priceText);
                            } else {
                                price = null;
                            }
                        } catch (NumberFormatException ignored) {
                            price = null;
                        }
                        if (price == null) {
                            price = BigDecimal.ZERO;
                        }

                        // Unlike quantity and price, a missing, blank or unparseable minimum stock
                        // stays null.
                        String minStockText = item.optString("stockMinimo", "");
                        if (StringHelpers.isBlank(minStockText)) {
                            minStockText = null;
                        }
                        BigDecimal minStock = null;
                        if (minStockText != null) {
                            try {
                                if (!StringHelpers.isBlank(minStockText)) {
                                    minStock = new BigDecimal(minStockText);
                                }
                            } catch (NumberFormatException ignored) {
                                minStock = null;
                            }
                        }

                        // The image name is looked up among the extracted files; a name with no
                        // matching entry under imagenes/ gives a null path.
                        String imagePath = image != null ? extractedImages.get(image) : null;
                        productList.add(new TemplateProduct(name, categoryName, unitName, quantity, price, minStock, imagePath));
                    }
                    return new TemplateData(categories, productList);
                }
            }
            // Reached only when no productos.json entry was found.
            throw new IllegalStateException("El archivo seleccionado no es una plantilla v\u00e1lida (falta productos.json)");
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable propagates as is, with no
        // wrapping; throw rethrow(...) at the call site only tells the compiler the path ends.
        throw (T) thrown;
    }
}
