package nl.garnolin.mcdpg.amalia.tracking.interaction.data

/**
 * Data class representing push notification interaction event data.
 *
 * @param notificationId - The unique identifier for the push notification.
 * @param channel - The channel through which the push notification was sent.
 * @param topic - The topic of the push notification.
 * @param title - The title of the push notification.
 * @param body - The body of the push notification.
 * @param url - The URL to which the push notification directs the user.
 */
public data class AmaliaPushNotificationTrackingRequest(
    val notificationId: String,
    val channel: String,
    val topic: String,
    val title: String,
    val body: String,
    val url: String
)
