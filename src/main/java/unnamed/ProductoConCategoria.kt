package unnamed

import com.landenex.kiosko.data.model.Categoria
import com.landenex.kiosko.data.model.Producto

/** A product with its category (null when it has none). */
data class ProductoConCategoria(@JvmField val producto: Producto, @JvmField val categoria: Categoria?)
