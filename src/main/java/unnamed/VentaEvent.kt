package unnamed

/** One-off events of the sale screen. */
sealed class VentaEvent

/** A message the screen shows once, as a long toast. */
class ShowMessageEvent(@JvmField val message: String) : VentaEvent()
