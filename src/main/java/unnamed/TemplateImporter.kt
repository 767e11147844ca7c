/*
 * Merges a parsed template into the shift's product rows. The template is parsed on the IO
 * dispatcher and its categories are synced. Then each template row either overwrites the quantity
 * of the row whose product name matches, or inserts a new product and appends it. Progress text is
 * published at each phase and cleared in finally, and any exception becomes a warning message
 * instead of propagating.
 */
package unnamed

import android.net.Uri
import com.landenex.kiosko.data.model.Producto
import java.io.File
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TemplateImporter(
    private val owner: AperturaTurnoViewModel,
    private val scope: TemplateReader,
    private val uri: Uri,
    private val baseDir: File,
) {
    suspend fun importTemplate() {
        val messages = owner.messages
        val rows = owner.rows
        val repository = owner.repository
        val progress = owner.progress
        try {
            progress.value = ProgressInfo("Preparando importaci\u00f3n...", 0, 0, true)
            val parsed = withContext(Dispatchers.IO) {
                scope.parseTemplate(uri, ProgressListener(owner, 0))
            }
            progress.value = ProgressInfo("Sincronizando categor\u00edas...", 0, 0, true)
            repository.syncCategories(parsed.categories)
            progress.value = ProgressInfo("Fusionando cat\u00e1logo...", 0, 0, true)
            val updatesCounter = Counter()
            val insertsCounter = Counter()
            // Categories are read after syncCategories so that names introduced by the template
            // resolve to ids, and a name with no match leaves categoriaId null.
            val categoryCache = repository.getAllCategories()
            val updatedRows = CollectionUtils.toMutableList(rows.value)

            parsed.rows.forEach { row ->
                val index = updatedRows.indexOfFirst { StringUtils.sameText(it.producto.nombre, row.nombre) }
                if (index >= 0) {
                    val currentRow = updatedRows[index]
                    updatedRows[index] = currentRow.copy(
                        cantidad = row.cantidad,
                    )
                    updatesCounter.count++
                } else {
                    val categoriaId = row.categoria?.let { categoryName ->
                        categoryCache.firstOrNull { StringUtils.sameText(it.nombre, categoryName) }?.id
                    }

                    // Id 0L is set before insertion, and the stored row copies in the id that
                    // insertProduct returns. The minimum stock defaults to 10 when absent.
                    val productToCreate = Producto(
                        0L,
                        row.nombre,
                        row.imagenUri,
                        categoriaId,
                        row.unidadMedida,
                        row.precioVenta,
                        row.cantidad,
                        row.stockMinimo ?: BigDecimal("10"),
                        true,
                    )

                    val newId = repository.insertProduct(productToCreate)
                    updatedRows.add(ProductRow(productToCreate.copy(id = newId), row.cantidad, row.precioVenta))
                    insertsCounter.count++
                }
            }
            // Rows are published once after the loop, so observers never see a partly merged list.
            rows.value = updatedRows

            withContext(Dispatchers.IO) {
                repository.cleanupImages(File(baseDir, "product_images"))
            }
            // Updates and inserts are counted separately, so 3 matched and 2 new rows give "3
            // productos actualizados, 2 nuevos".
            val successMessage = "Plantilla importada: ${parsed.categories.size} categor\u00edas, ${updatesCounter.count} productos actualizados, ${insertsCounter.count} nuevos"
            messages.value = TurnoSuccessMessage(successMessage)
        } catch (e: Exception) {
            messages.value = TurnoWarning(e.message ?: "No se pudo importar la plantilla")
        } finally {
            progress.value = null
        }
    }
}
