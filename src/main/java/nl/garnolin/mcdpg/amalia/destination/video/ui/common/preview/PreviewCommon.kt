/*
 * Builds fixed sample instances of the video data models. Each one is a getter-backed top-level
 * property, so every read constructs a fresh object rather than sharing one. Several samples are
 * built from others: the tag data reuses the internal link, and the tag list holds that tag twice.
 * The live event sample is the only one whose values change between reads, because it is computed
 * from the current system clock on each access.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview

import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.datetime.Clock
import nl.garnolin.mcdpg.amalia.common.compose.text.AmaliaLoremIpsum
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoLiveEventData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoMountpoint
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoTagData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoTeaserMetaData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoWallType
import nl.garnolin.mcdpg.amalia.model.Image
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoProduction

val previewVideoInternalLink: AmaliaVideoNavLink.Internal
    get() = AmaliaVideoNavLink.Internal(to = "https://media.example/")

val previewVideoProduction: AmaliaVideoProduction
    get() = AmaliaVideoProduction(
        id = "id",
        title = AmaliaLoremIpsum.short,
        origin = "origin",
        description = AmaliaLoremIpsum.short,
        aspectRatio = "16:9",
        playerSkin = "brand",
        authLevel = "free",
        shareUrl = "https://media.example/",
        image = Image()
    )

val previewVideoTagData: AmaliaVideoTagData
    get() = AmaliaVideoTagData(title = "Shows & Series", iconName = "shows", link = previewVideoInternalLink)

/**
 * Both entries are equal copies of the same sample tag, which gives a two-item list built from a
 * single definition.
 */
val previewVideoTags: PersistentList<AmaliaVideoTagData>
    get() = persistentListOf(
        previewVideoTagData,
        previewVideoTagData,
    )

val previewVideoTeaserMetaData: AmaliaVideoTeaserMetaData
    get() = AmaliaVideoTeaserMetaData(
        type = AmaliaVideoTeaserMetaData.Type.VideoItem,
        componentName = "Sam Verhoef",
        listTitle = null,
        listType = AmaliaVideoTeaserMetaData.ListType.Unknown
    )

/**
 * Recomputed on each read. The start lies 27 hours (1 day plus 3 hours) after the current instant,
 * and the end lies 6 hours after that, so the window is always in the future. For example, a read
 * at 12:00 gives a start of 15:00 the next day and an end of 21:00.
 */
val previewVideoLiveEventData: AmaliaVideoLiveEventData
    get() {
        val liveEventStart = Clock.System.now()
            .plus(1.days)
            .plus(3.hours)

        val liveEventEnd = liveEventStart.plus(6.hours)

        // Both bounds are converted from instants to epoch milliseconds before they go into the
        // model.
        return AmaliaVideoLiveEventData(
            startDateTime = liveEventStart.toEpochMilliseconds(),
            endDateTime = liveEventEnd.toEpochMilliseconds()
        )
    }

val previewVideoPageConfig: AmaliaVideoPageConfig
    get() = AmaliaVideoPageConfig(
        mountpoint = AmaliaVideoMountpoint.PLAY,
        wallType = AmaliaVideoWallType.MID_FORM
    )
