package unnamed

/** State of a shift, stored in turno.estado by constant name. */
enum class EstadoTurno {
    ABIERTO,
    CERRADO,
}
