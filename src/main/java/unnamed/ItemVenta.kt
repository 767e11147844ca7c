package unnamed

import java.math.BigDecimal

/** A sold line as the sale registration takes it. */
data class ItemVenta(val productId: Long, val quantity: BigDecimal, val price: BigDecimal)
