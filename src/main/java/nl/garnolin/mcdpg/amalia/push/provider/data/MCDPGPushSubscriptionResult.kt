/*
 * Lets the host app report success or failure without throwing. Failure is typed Nothing, so one
 * instance fits any result type. The two inline helpers run their action only for the matching
 * case and return the same result, so onSuccess and onFailure can be chained.
 */
package nl.garnolin.mcdpg.amalia.push.provider.data

/**
 * Result of a call to the host app's push subscription provider.
 */
public sealed class MCDPGPushSubscriptionResult<out T> {
    public data class Success<out T>(val data: T) : MCDPGPushSubscriptionResult<T>()

    public data class Failure(val exception: Throwable) : MCDPGPushSubscriptionResult<Nothing>()
}

/**
 * Runs [action] with the data on success; returns the result itself for chaining.
 */
public inline fun <T> MCDPGPushSubscriptionResult<T>.onSuccess(action: (T) -> Unit): MCDPGPushSubscriptionResult<T> {
    if (this is MCDPGPushSubscriptionResult.Success) action(data)
    return this
}

/**
 * Runs [action] with the exception on failure; returns the result itself for chaining.
 */
public inline fun <T> MCDPGPushSubscriptionResult<T>.onFailure(action: (Throwable) -> Unit): MCDPGPushSubscriptionResult<T> {
    if (this is MCDPGPushSubscriptionResult.Failure) action(exception)
    return this
}
