package unnamed

/**
 * Type of a movimiento_stock row, stored by constant name. The history list colors rows by
 * ordinal (0 entrada, 1 merma, 3 ajuste, 4 inicio, 5-6 dinero, 7/9/11 alta, 8/10/12/13 baja);
 * the order of the constants without a color of their own is inferred.
 */
enum class MovementType {
    ENTRADA,
    MERMA,
    REVERSO_VENTA_ANULADA,
    AJUSTE_PRODUCTO,
    INICIO,
    AJUSTE_DINERO_EFECTIVO,
    AJUSTE_DINERO_TRANSFERENCIA,
    ALTA_PRODUCTO,
    BAJA_PRODUCTO,
    ALTA_CATEGORIA,
    BAJA_CATEGORIA,
    APERTURA_TURNO,
    CIERRE_TURNO,
    EDICION_PRODUCTO,
}
