package nl.garnolin.mcdpg.amalia.destination.common.data.model

import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.destination.common.data.model.assets.Link
import nl.garnolin.mcdpg.amalia.model.Image

/**
 * LinkBarComponent is a component that represents a link bar.
 */
@Serializable
data class LinkBarComponent constructor(
    override val componentName: Component.ComponentName,
    /**
     * The id of the content which accompanies the link.
     */
    val contentId: String? = null,
    /**
     * The urn of the content which accompanies the link.
     */
    val urn: String? = null,
    val icon: String? = null,
    /**
     * The image to be shown with the link
     */
    val image: Image? = null,
    /**
     * The link
     */
    val link: Link? = null,
    /**
     * An optional count of productions.
     */
    val productionCount: Int? = null,
    /**
     * Indicates whether push functionality has been enabled.
     */
    val pushEnabled: Boolean = false,
    /**
     * Indicates whether favourite functionality has been enabled.
     */
    val favouriteEnabled: Boolean = false
) : Component()
