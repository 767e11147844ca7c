package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import java.io.File
import java.math.BigDecimal
import kotlinx.coroutines.launch

/** One product of a template's productos.json; imagenUri is the extracted image's path, if any. */
class TemplateProduct(
    @JvmField val nombre: String,
    @JvmField val categoria: String?,
    @JvmField val unidadMedida: String,
    @JvmField val cantidad: BigDecimal,
    @JvmField val precioVenta: BigDecimal,
    @JvmField val stockMinimo: BigDecimal?,
    @JvmField val imagenUri: String?,
)

/** A parsed template: its category names and its products. */
class TemplateData(@JvmField val categories: List<String>, @JvmField val rows: List<TemplateProduct>)

/** Reads the template zip at uri (TemplateImportTask), reporting progress per zip entry. */
fun TemplateReader.parseTemplate(uri: Uri, progress: ProgressListener): TemplateData =
    TemplateImportTask(this, uri, progress, null).invokeSuspend(Unit) as TemplateData

/** A mutable count. */
class Counter {
    @JvmField var count: Int = 0
}

/** "Importar plantilla": merges the template at uri into the catalogue and the count rows. */
fun AperturaTurnoViewModel.importarPlantilla(importer: TemplateReader, uri: Uri, filesDir: File) {
    viewModelScope.launch { TemplateImporter(this@importarPlantilla, importer, uri, filesDir).importTemplate() }
}
