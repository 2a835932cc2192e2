/*
 * Gives SDK errors a common shape. The name, code and fatality also form the exception message,
 * for example "AmaliaVideoNetworkException (-1000)". Subclasses extend the base toMap by adding
 * keys to the map it returns.
 */
package nl.garnolin.mcdpg.amalia.model.exception

import nl.garnolin.mcdpg.amalia.model.Emittable

/**
 * Base of the SDK's own errors. Each subclass has a fixed name and numeric code (video codes, with
 * audio codes 10000 lower); a fatal exception stops playback, a non-fatal one is only reported.
 *
 * @property exceptionName the name emitted to listeners and trackers
 * @property errorCode the numeric code shown to the user and sent to tracking
 * @property isFatal whether the error ends playback
 */
public abstract class AmaliaException(
    public val exceptionName: String,
    public val errorCode: Int,
    public val isFatal: Boolean,
    cause: Throwable? = null,
) : Exception("$exceptionName ($errorCode)", cause), Emittable {

    /**
     * Emits the name, code and fatality; subclasses add their own details to this map.
     */
    override fun toMap(): HashMap<String, Any?> {
        // Returns a new mutable map on each call, which is what lets subclasses put extra keys
        // into it.
        return hashMapOf(
            "exceptionName" to exceptionName,
            "errorCode" to errorCode,
            "isFatal" to isFatal,
        )
    }
}
