/*
 * An OperationResult variant that carries only a message string.
 */
package unnamed

class ErrorResult(@JvmField val message: String) : OperationResult()
