/*
 * Translates platform messages into bookmark states, then bookmark states into button labels.
 * toBookmarkState collapses every PodcastBookmark add, load or remove failure into a single
 * BookmarkFailure. toBookmarkLabel then picks a string resource for the state, plus a site URL for
 * the followed-player-series, added and link-opened states. The wording for the pending and
 * link-opened states depends on the listen-later feature flag, which is read again on every call.
 */
package app.evralio

import androidx.annotation.StringRes
import com.pritefen.R
import featureflags.FeatureFlags
import nl.garnolin.mcdpg.amalia.messaging.message.MCDPGPlatformMessage
import nl.garnolin.mcdpg.amalia.messaging.message.MCDPGPlatformMessage.Favourite
import nl.garnolin.mcdpg.amalia.messaging.message.MCDPGPlatformMessage.PodcastBookmark
import nl.garnolin.mcdpg.amalia.messaging.message.MCDPGPlatformMessage.PushSubscription

/**
 * The when is used as the return value, so each BookmarkState case needs a branch here.
 */
internal fun BookmarkState.toBookmarkLabel(): ButtonLabel {
  return when (this) {
      PodcastSeriesFavourited -> {
          ButtonLabel(labelRes = R.string.podcast_series_followed)
      }

      PodcastSeriesUnfavourited -> {
          ButtonLabel(labelRes = R.string.podcast_series_unfollowed)
      }

      PlayerSeriesFavourited -> {
          // Of the four follow/unfollow states, only this one carries a link, to the
          // favourite-series page.
          ButtonLabel(labelRes = R.string.player_series_followed, url = buildSiteUrl("/podcasts/favoriteseries"))
      }

      PlayerSeriesUnfavourited -> {
          ButtonLabel(labelRes = R.string.player_series_unfollowed)
      }

      SeriesPushSubscribed -> {
          ButtonLabel(labelRes = R.string.player_series_push_subscribed)
      }

      SeriesPushUnsubscribed -> {
          ButtonLabel(labelRes = R.string.player_series_push_unsubscribed)
      }

      is BookmarkState.BookmarkSuccess -> {
          when (this) {
              BookmarkState.BookmarkSuccess.BookmarkAdded -> {
                  ButtonLabel(labelRes = R.string.bookmark_added, url = buildSiteUrl("/detail/luister-later"))
              }

              BookmarkState.BookmarkSuccess.BookmarkRemoved -> {
                  ButtonLabel(
                      labelRes = R.string.bookmark_removed,
                  )
              }

              BookmarkState.BookmarkSuccess.BookmarkPending -> {
                  // A pending bookmark shows the remove wording, listen_later_remove or
                  // bookmark_remove depending on the flag.
                  ButtonLabel(labelRes = getRemoveLabelRes())
              }

              // Shows the add wording while linking to the listen-later page, as BookmarkAdded
              // does.
              BookmarkState.BookmarkSuccess.PodcastLinkOpened -> {
                  ButtonLabel(labelRes = getAddLabelRes(), url = buildSiteUrl("/detail/luister-later"))
              }
          }
      }

      BookmarkState.BookmarkFailure -> {
          ButtonLabel(labelRes = R.string.bookmark_failure)
      }
  }
}

@StringRes
private fun getAddLabelRes(): Int {
    // The flag is not cached, so a flag change shows up on the next label that is built.
    return if (isEvraLioEnabled()) {
        R.string.listen_later_add
    } else {
        R.string.bookmark_add
    }
}

@StringRes
private fun getRemoveLabelRes(): Int {
    return if (isEvraLioEnabled()) {
        R.string.listen_later_remove
    } else {
        R.string.bookmark_remove
    }
}

private fun buildSiteUrl(path: String): String = "https://www.newspaper.example$path"

private fun isEvraLioEnabled(): Boolean {
    return FeatureFlags.isEnabled(
        feature = "FEATURE_LISTEN_LATER",
        option = "enabled",
    )
}

internal fun MCDPGPlatformMessage.toBookmarkState(): BookmarkState {
    // With no else branch, a new message subtype will not compile until it gets a mapping here.
    return when (this) {
        is PodcastBookmark.AddFailure -> BookmarkState.BookmarkFailure
        is PodcastBookmark.AddSuccess -> BookmarkState.BookmarkSuccess.BookmarkAdded
        is PodcastBookmark.LoadFailure -> BookmarkState.BookmarkFailure
        is PodcastBookmark.RemoveFailure -> BookmarkState.BookmarkFailure
        is PodcastBookmark.RemoveSuccess -> BookmarkState.BookmarkSuccess.BookmarkRemoved
        is Favourite.PodcastDestinationSeries.Added -> PodcastSeriesFavourited
        is Favourite.PodcastDestinationSeries.Removed -> PodcastSeriesUnfavourited
        is Favourite.FullscreenAudioPlayerSeries.Added -> PlayerSeriesFavourited
        is Favourite.FullscreenAudioPlayerSeries.Removed -> PlayerSeriesUnfavourited
        is PushSubscription.Series.Added -> SeriesPushSubscribed
        is PushSubscription.Series.Removed -> SeriesPushUnsubscribed
    }
}
