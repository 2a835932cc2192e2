package nl.garnolin.mcdpg.amalia.destination.video.data.model

/**
 * Data representation of a toolbar title in Video
 */
internal data class AmaliaVideoToolbarTitleData(
    val title: String,
) : AmaliaVideoComponent
