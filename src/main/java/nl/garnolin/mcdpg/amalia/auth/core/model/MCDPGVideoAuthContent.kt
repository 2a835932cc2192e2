/*
 * Models video content as one of three variants, each holding only a content id and made
 * Parcelable by generated code.
 */
package nl.garnolin.mcdpg.amalia.auth.core.model

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGAuthContent

/**
 * Sealed, so a when over its subclasses can be exhaustive without an else branch.
 */
sealed class MCDPGVideoAuthContent : MCDPGAuthContent {

    @Parcelize
    data class Subscribed(override val contentId: String) : MCDPGVideoAuthContent(), Parcelable

    @Parcelize
    data class Free(override val contentId: String) : MCDPGVideoAuthContent(), Parcelable

    @Parcelize
    data class Authenticated(override val contentId: String) : MCDPGVideoAuthContent(), Parcelable
}
