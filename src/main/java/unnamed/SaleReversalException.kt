package unnamed

/** A sale that cannot be voided: it does not exist or was voided already. */
class SaleReversalException(message: String) : Exception(message)
