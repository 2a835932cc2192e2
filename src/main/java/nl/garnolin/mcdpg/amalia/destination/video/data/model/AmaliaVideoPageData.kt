package nl.garnolin.mcdpg.amalia.destination.video.data.model

import kotlinx.collections.immutable.ImmutableList

/**
 * Video page model.
 */
public data class AmaliaVideoPageData(
    public val title: String?,
    public val content: ImmutableList<AmaliaVideoWidgetComponent>,
    public val featured: ImmutableList<AmaliaVideoWidgetComponent>,
    public val metaData: AmaliaVideoMetaData? = null,
    public val topNavigationItems: ImmutableList<AmaliaVideoTagData>? = null,
)
