/*
 * Derives loading and ad visibility from a content state and its nested ad state.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.state.ext

import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState

fun ContentState.isLoading(): Boolean =
    this is ContentState.Fetching ||
        this is ContentState.Buffering ||
        this.adState is AdState.Fetching ||
        this.adState is AdState.Buffering

@Suppress("ComplexCondition")
fun ContentState.isShowingAd(): Boolean = adState is AdState.Ready || adState is AdState.Buffering

/**
 * This is also true while an ad is still in Fetching, because only Ready and Buffering count as
 * showing an ad.
 */
fun ContentState.isShowingContent(): Boolean = !isShowingAd()
