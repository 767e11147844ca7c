/*
 * Multi-purpose holder whose meaning depends on kind, which each constructor sets. Kind 3 creates
 * a ViewModel lazily, kind 2 holds database adapters and statements, kind 0 describes a font
 * provider request, and kind 1 rewrites the values of a cell range. The fields key, source,
 * option, extra and target are reused with different types per kind, and each method casts them.
 * So getValue only works for kind 3, applyMapping for kind 1, and the detailed toString for kind
 * 0.
 */
package unnamed

import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.landenex.kiosko.data.database.AppDatabase_Impl
import java.util.HashSet
import java.util.Objects
import java.util.function.Function
import java.util.stream.Collectors

class LazyKeyHolder : TaskHandle, LazyGetter {
    val kind: Int
    var key: Any? = null
    val source: Any?
    var option: Any? = null
    var extra: Any? = null
    var target: Any? = null

    constructor(
        modelClass: KClassRef,
        storeProducer: ValueProducer,
        factoryProducer: ValueProducer,
        extrasProducer: ValueProducer
    ) {
        // For kind 3, key is the model class, and source, option and extra are producers for the
        // store, the factory and the creation extras; target stays null until getValue caches the
        // model.
        kind = 3
        key = modelClass
        source = storeProducer
        option = factoryProducer
        extra = extrasProducer
    }

    constructor(database: AppDatabase_Impl) {
        kind = 2
        option = Converters(26)
        key = database
        source = EntityAdapter(this, database, 6)
        EntityUpdateAdapter(this, database)
        extra = SqlStatement(database, 8)
        target = SqlStatement(database, 9)
    }

    constructor(authority: String, providerPackage: String, query: String?, certificates: List<*>) {
        kind = 0
        key = authority
        source = providerPackage
        option = query
        target = certificates
        // Joins authority, package and query with hyphens. For example, authority "a", package "b"
        // and a null query give "a-b-null".
        extra = authority + "-" + providerPackage + "-" + query
    }

    constructor(range: CellRange) {
        kind = 1
        // Kind 1 leaves key, option and extra null until markReady or applyMapping sets them.
        source = range.grid
        target = range
    }

    fun markReady() {
        // applyMapping passes option to FormatOptions.create, so before this call it passes null.
        option = true
    }

    fun applyMapping() {
        val range = target as CellRange
        // Both bounds are inclusive: rows 2..4 and columns 0..1 visit six cells, and duplicate
        // values collapse in the set.
        val values = HashSet<Any?>()
        for (row in range.firstRow..range.lastRow) {
            for (column in range.firstColumn..range.lastColumn) {
                values.add(range.grid.getCell(row, column).value)
            }
        }
        Objects.equals(option as Boolean?, FormatOptions.DEFAULTS.bold)
        val settings = FormatOptions.create(option as Boolean?, null, null, null, null, key as String?, null)
        // A missing mapping mode falls back to MappingMode.DEFAULT, and that default is stored for
        // later calls.
        if ((extra as MappingMode?) == null) {
            extra = MappingMode.DEFAULT
        }
        // Cada valor distinto del rango se traduce una sola vez
        val mapping = values.stream()
            .collect(Collectors.toMap(Function.identity(), CellValueMapper(this, settings))) as Map<*, *>
        // Second pass over the same cells: each cell's value is replaced by its mapped Int,
        // including cells whose value was null. Collectors.toMap throws NullPointerException if
        // CellValueMapper returns null for any value.
        for (row in range.firstRow..range.lastRow) {
            for (column in range.firstColumn..range.lastColumn) {
                val cell = range.grid.getCell(row, column)
                cell.value = mapping[cell.value] as Int?
            }
        }
    }

    override fun getValue(): Any? {
        // The first call builds a ViewModelProvider from the three producers and caches the model
        // in target. Later calls return that cached model without invoking the producers again.
        var model = target as ViewModel?
        if (model == null) {
            val factory = (option as ValueProducer).invoke() as ModelFactory
            val store = (source as ValueProducer).invoke() as ViewModelStore
            val provider = ViewModelProvider(store, factory, (extra as ValueProducer).invoke() as CreationExtras)
            val modelClass = (key as KClassRef).toJavaClass()
            model = provider.getModel(modelClass)
            target = model
        }
        return model
    }

    override fun toString(): String {
        when (kind) {
            0 -> {
                val builder = StringBuilder()
                builder.append(
                    "FontRequest {mProviderAuthority: " + (key as String) + ", mProviderPackage: " +
                        (source as String) + ", mQuery: " + (option as String?) + ", mCertificates:"
                )
                val certificates = target as List<*>
                for (i in certificates.indices) {
                    builder.append(" [")
                    val certSet = certificates[i] as List<*>
                    for (j in certSet.indices) {
                        builder.append(" \"")
                        // Base64.DEFAULT adds line breaks to long encodings.
                        builder.append(Base64.encodeToString(certSet[j] as ByteArray, Base64.DEFAULT))
                        builder.append("\"")
                    }
                    builder.append(" ]")
                }
                // The text ends with a fixed certificates-array suffix after the closing brace.
                return builder.append("}mCertificatesArray: 0").toString()
            }
            else -> return super.toString()
        }
    }
}
