package unnamed

/** A sale that cannot be voided: missing, or voided already. */
class SaleReversalException(message: String) : Exception(message)
