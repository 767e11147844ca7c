package unnamed

/** The shift was opened with this id. */
class TurnoSuccess(@JvmField val turnoId: Long)

/** Shown as a long toast. */
class TurnoWarning(@JvmField val message: String)

/** Shown as a short toast. */
class TurnoSuccessMessage(@JvmField val message: String)
