package errors

/** A failure a screen shows instead of its content. */
class AppError(message: String, cause: Throwable? = null) : Exception(message, cause)
