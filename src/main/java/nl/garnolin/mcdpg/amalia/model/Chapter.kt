package nl.garnolin.mcdpg.amalia.model

import kotlinx.serialization.Serializable

/**
 * A chapter of an Omny Studio clip. Nothing reads its fields, so none are kept.
 */
@Serializable
class Chapter : java.io.Serializable
