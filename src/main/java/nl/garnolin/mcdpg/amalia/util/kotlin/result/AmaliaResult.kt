/*
 * Carries success or failure as a sealed value, so errors travel as data. map and mapFailure each
 * change only one side and return the other side as the same instance. valueOrNull and
 * applyOnSuccess read the success side at the end of a chain or inside it. Failure is an
 * AmaliaResult<Nothing>, so through the out variance it fits any AmaliaResult<T>.
 */
package nl.garnolin.mcdpg.amalia.util.kotlin.result

/**
 * The outcome of an operation that can fail: either a [Success] with its value or a [Failure]
 * with the throwable that caused it. Callers map and unwrap it instead of catching exceptions.
 */
public sealed class AmaliaResult<out T> {

    /**
     * The operation succeeded with [value].
     */
    public data class Success<out T>(val value: T) : AmaliaResult<T>()

    /**
     * The operation failed with [e].
     */
    public data class Failure(val e: Throwable) : AmaliaResult<Nothing>()

    /**
     * Maps the value of a [Success]; a [Failure] is passed on unchanged.
     */
    public inline fun <R> map(transform: (T) -> R): AmaliaResult<R> = when (this) {
        is Success -> Success(transform(value))
        is Failure -> this
    }

    /**
     * Maps the throwable of a [Failure]; a [Success] is passed on unchanged.
     */
    public inline fun mapFailure(transform: (Throwable) -> Throwable): AmaliaResult<T> = when (this) {
        is Success -> this
        is Failure -> Failure(transform(e))
    }
}

/**
 * The value of a [AmaliaResult.Success], or null for a [AmaliaResult.Failure].
 */
public fun <T> AmaliaResult<T>.valueOrNull(): T? = when (this) {
    is AmaliaResult.Success -> value
    is AmaliaResult.Failure -> null
}

/**
 * Runs [block] on the value of a [AmaliaResult.Success] and returns this result unchanged, so a
 * caller can act on (for example cache) a successful value inside a call chain.
 */
public inline fun <T> AmaliaResult<T>.applyOnSuccess(block: T.() -> Unit): AmaliaResult<T> {
    // The block runs with the value as receiver, and an exception it throws propagates out of this
    // call.
    if (this is AmaliaResult.Success) value.block()
    // Returns this and not a copy, so a Failure passes through untouched.
    return this
}
