package unnamed

/** A product-row handler of the inventory list: invoked with the row's ProductoConCategoria. */
interface ProductItemHandler : (Any?) -> Any?
