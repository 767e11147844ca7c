package unnamed

import com.landenex.kiosko.data.model.Turno

/** The open shift, or null, as SuspendSwitchRouter kind 1 passes it on. */
data class TurnoHolder(@JvmField val turno: Turno?)
