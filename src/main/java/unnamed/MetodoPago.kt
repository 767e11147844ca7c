package unnamed

/** Payment method of a sale, stored in venta.metodoPago by constant name; ordinal 0 cash, 1 transfer, 2 split. */
enum class MetodoPago {
    CASH,
    TRANSFER,
    MIXED,
}
