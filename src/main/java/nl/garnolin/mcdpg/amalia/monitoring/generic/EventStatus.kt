package nl.garnolin.mcdpg.amalia.monitoring.generic

/**
 * Represents the status of an event.
 */
sealed interface EventStatus {

    /**
     * Represents the status of an event.
     */
    enum class Type : EventStatus {
        /**
         * The event is successful.
         */
        Ok,
        /**
         * The event is a general error.
         */
        ErrorInternal,
        /**
         * The event is an error with an unknown cause.
         */
        ErrorUnknown,
    }

    /**
     * Represents the status of an event, based on an http code.
     * @property code the http code
     * @property default the fallback event status, defaults to [EventStatus.Type.ErrorUnknown]
     */
    class HttpCode(
        val code: Int,
        val default: EventStatus = Type.ErrorUnknown,
    ) : EventStatus
}
