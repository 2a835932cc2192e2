package nl.garnolin.mcdpg.amalia.monitoring.generic

/**
 * Reports what happens in the SDK to a monitoring backend: exceptions, timed measurements of
 * transactions (such as loading content or an ad), breadcrumbs and extra context.
 */
interface Monitor {
    /**
     * Attaches a tag to every later report.
     */
    fun setTag(
        key: String,
        value: String,
    )

    /**
     * Reports a handled exception.
     */
    fun sendException(exception: Throwable)

    /**
     * Starts timing [task] of [transaction] for the item [key]; without a task the transaction
     * itself is the task.
     */
    fun startMeasurement(
        key: String,
        transaction: String,
        task: String = transaction,
    )

    /**
     * Ends the timing started for [key] and [transaction], with its outcome.
     */
    fun endMeasurement(
        key: String,
        transaction: String,
        status: EventStatus? = null,
        throwable: Throwable? = null,
    )

    /**
     * Adds a group of extra context values under [category].
     */
    fun addOthers(
        category: String,
        map: Map<String, Any?>,
    )

    /**
     * Leaves a breadcrumb, so later reports show what led up to them.
     */
    fun addBreadcrumb(
        message: String,
        category: String? = null,
    )

    /**
     * The monitor's current state, for emitting to listeners.
     */
    fun toMap(): Map<String, Any?>

    /**
     * Starts a new monitoring session.
     */
    fun startSession()
}
