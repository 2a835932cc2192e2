package nl.garnolin.mcdpg.amalia.destination.video.ui.ads

/**
 * Additional ad properties for the video destination.
 */
public data class MCDPGVideoDestinationAdProperties(
    val cxsenseSeg: String? = null,
    val cxsenseSegM: String? = null,
    val advertisingId: String? = null,
    val dmpId: String? = null
)
