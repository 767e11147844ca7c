package unnamed

import com.landenex.kiosko.data.model.Turno
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The IPV workbook (ShiftInventoryReport) as a coroutine body, in the closing screen's argument order. */
@Suppress("UNCHECKED_CAST")
fun ExcelExportBlock(
    exporter: ReportFiles,
    turno: Turno,
    products: List<*>,
    movements: List<*>,
    salesDetail: List<*>,
    events: List<*>,
    attendantName: String?,
    progreso: Function2<Any?, Any?, Any?>,
    startCounts: List<*>,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Any? =
    ShiftInventoryReport(exporter, turno, products, startCounts, movements, reportSaleLines(salesDetail, products),
        attendantName, progreso, reportEvents(events, products), completion)
        as suspend CoroutineScope.() -> Any?

/** The product template (TemplateZipExport) as a coroutine body; progress goes to [progreso]. */
@Suppress("UNCHECKED_CAST")
fun PlantillaExportBlock(
    exporter: ReportFiles,
    turno: Turno,
    categories: List<*>,
    products: List<*>,
    progreso: Function2<Any?, Any?, Any?>,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Any? =
    TemplateZipExport(exporter, turno, categories as List<com.landenex.kiosko.data.model.Categoria>,
        products as List<com.landenex.kiosko.data.model.Producto>, BiCallback { done, total -> progreso(done, total) }, completion)
        as suspend CoroutineScope.() -> Any?
