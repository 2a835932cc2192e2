/*
 * Tags a teaser with its content type and with the component and list that hold it; listTitle may
 * be null.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.model

data class AmaliaVideoTeaserMetaData(
    val type: Type,
    val componentName: String,
    val listTitle: String?,
    val listType: ListType,
) {
    enum class Type {
        AudioSeries,
        VideoSeries,
        VideoItem,
    }

    enum class ListType {
        Swimlane,
        List,
        Unknown,
    }
}
