package app.payment

/** Thrown by the SDK's screens when their view binding is read while it is not set. */
object MissingBindingException : IllegalStateException("The view binding is not set")
