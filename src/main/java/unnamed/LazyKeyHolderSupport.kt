package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.landenex.kiosko.data.database.AppDatabase_Impl
import com.landenex.kiosko.data.model.Categoria
import com.landenex.kiosko.data.model.Venta
import java.util.function.Function

// The parts LazyKeyHolder's four kinds call.

interface TaskHandle

/** What LazyKeyHolder's kind 3 (the view-model lazy) gives: the model, made on first call. */
interface LazyGetter {
    fun getValue(): Any?
}

// Kind 3: a view model made through androidx's ViewModelProvider.
typealias ValueProducer = () -> Any?

fun KClassRef.toJavaClass(): Class<*> = kotlinClass.java

@Suppress("UNCHECKED_CAST")
fun ViewModelProvider.getModel(modelClass: Class<*>): ViewModel = get(modelClass as Class<ViewModel>)

// Kind 2: venta's statements (8 voids a sale, 9 deletes a shift's sales) and its insert adapter.

/** kind 6: the venta insert (as the venta DAO's). */
fun EntityAdapter(owner: LazyKeyHolder, database: AppDatabase_Impl, kind: Int) = insertAdapter<Venta>(database,
    "INSERT OR ABORT INTO `venta` (`id`,`fechaHora`,`metodoPago`,`total`,`montoEfectivo`,`montoTransferencia`,`anulada`,`fechaAnulacion`,`turnoId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)") { s, v ->
    bindArgs(s, arrayOf(v.id, v.dateTime, v.paymentMethod, v.total, v.cashAmount, v.transferAmount, v.voided, v.voidDate, v.shiftId))
}

/** Room's update adapter, binding a venta (its nine columns, then the id) or a categoria (id, nombre, then the id). */
abstract class EntityUpdateAdapterBase(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<Any>(database) {
    override fun bind(statement: SupportSQLiteStatement, entity: Any) = bindArgs(statement, when (entity) {
        is Venta -> arrayOf(entity.id, entity.dateTime, entity.paymentMethod, entity.total, entity.cashAmount,
            entity.transferAmount, entity.voided, entity.voidDate, entity.shiftId, entity.id)
        else -> (entity as Categoria).let { arrayOf(it.id, it.nombre, it.id) }
    })
}

// Kind 1: a cell range's style setter. Each cell's value is the index of its style in the grid.

class GridCell {
    var value: Any? = null
}

class CellGrid {
    private val cells = HashMap<Long, GridCell>()
    val styles = arrayListOf(FormatOptions.DEFAULTS)

    fun getCell(row: Int, column: Int): GridCell = cells.getOrPut((row.toLong() shl 32) or column.toLong()) { GridCell() }

    /** The index of this style, added when the grid does not have it yet. */
    fun styleIndex(options: FormatOptions): Int {
        val index = styles.indexOf(options)
        if (index >= 0) return index
        styles.add(options)
        return styles.size - 1
    }
}

/** Rows and columns, both bounds inclusive. */
class CellRange(val grid: CellGrid, val firstRow: Int, val lastRow: Int, val firstColumn: Int, val lastColumn: Int)

/** A cell style. A null part keeps the part of the style it is laid over. */
data class FormatOptions(
    val bold: Boolean?,
    val italic: Boolean?,
    val underlined: Boolean?,
    val fontName: String?,
    val fontSize: Double?,
    val fontColor: String?,
    val fillColor: String?
) {
    fun over(base: FormatOptions) = FormatOptions(bold ?: base.bold, italic ?: base.italic,
        underlined ?: base.underlined, fontName ?: base.fontName, fontSize ?: base.fontSize,
        fontColor ?: base.fontColor, fillColor ?: base.fillColor)

    companion object {
        @JvmField
        val DEFAULTS = FormatOptions(false, false, false, null, null, null, null)

        @JvmStatic
        fun create(bold: Boolean?, italic: Boolean?, underlined: Boolean?, fontName: String?, fontSize: Double?,
                   fontColor: String?, fillColor: String?) =
            FormatOptions(bold, italic, underlined, fontName, fontSize, fontColor, fillColor)
    }
}

enum class MappingMode { DEFAULT }

/** A cell's old style index to the index of that style with settings laid over it. */
class CellValueMapper(private val holder: LazyKeyHolder, private val settings: FormatOptions) : Function<Any?, Any?> {
    override fun apply(value: Any?): Any? {
        val grid = holder.source as CellGrid
        return grid.styleIndex(settings.over(grid.styles[(value as Int?) ?: 0]))
    }
}
