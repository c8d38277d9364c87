/*
 * Subclass of Error, so a catch block for Exception does not catch it.
 */
package unnamed

class OperationNotImplementedError(message: String = "An operation is not implemented.") : Error(message)
