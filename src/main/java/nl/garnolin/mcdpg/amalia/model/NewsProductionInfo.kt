/*
 * Pairs production info with share info; holds data only and is kotlinx-serializable.
 */
package nl.garnolin.mcdpg.amalia.model

import kotlinx.serialization.Serializable

@Serializable
data class NewsProductionInfo(
    val production: ProductionInfo,
    val shareInfo: ShareInfo
)
