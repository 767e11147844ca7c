package unnamed

import com.landenex.kiosko.data.model.Categoria
import com.landenex.kiosko.data.model.Producto

/** A product with its category (null: none), as the product list queries return it. */
class CacheEntry(@JvmField val producto: Producto, @JvmField val categoria: Categoria?)
