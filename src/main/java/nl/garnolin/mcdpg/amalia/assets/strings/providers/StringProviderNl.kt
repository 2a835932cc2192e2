/*
 * Maps every key to Dutch text in one exhaustive when, with the same matching as the French
 * provider. Hours never change form here. Duration.Hours is built directly as "<n> uur" instead of
 * through plural, and every WithinHours variant also uses "uur", so only the minute word varies
 * between singular and plural.
 */
package nl.garnolin.mcdpg.amalia.assets.strings.providers

import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider

/**
 * Dutch texts for every [StringKey].
 */
internal class StringProviderNl : StringProvider {

    /**
     * No else branch: a new StringKey leaf breaks compilation here, as in every provider, until a
     * Dutch text is added.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun getString(key: StringKey): String =
        when (key) {
            StringKey.Car.MediaMetadata.RadioAdbreak -> "Reclame"

            // The Duration branches in this group turn formatter input (1, 2, 5) into "1 uur", "2
            // minuten" and "5 seconden", which the formatter joins with spaces.
            StringKey.Common.ContentDescription.Back -> "Terug"
            StringKey.Common.ContentDescription.Bookmark.Add -> "Bewaren om later te luisteren"
            StringKey.Common.ContentDescription.Bookmark.Remove -> "Verwijderen uit later luisteren"
            StringKey.Common.ContentDescription.Close -> "Sluiten"
            is StringKey.Common.ContentDescription.Duration.Days -> plural(key.days, "dag", "dagen")
            is StringKey.Common.ContentDescription.Duration.Hours -> "${key.hours} uur"
            is StringKey.Common.ContentDescription.Duration.Minutes -> plural(key.minutes, "minuut", "minuten")
            is StringKey.Common.ContentDescription.Duration.Seconds -> plural(key.seconds, "seconde", "seconden")
            StringKey.Common.ContentDescription.Favourite -> "Favoriet"
            StringKey.Common.ContentDescription.Feedback -> "Feedback geven"
            // Follow, Follow.Add and Follow.Remove are three keys; the first two share "Volgen".
            StringKey.Common.ContentDescription.Follow -> "Volgen"
            StringKey.Common.ContentDescription.Follow.Add -> "Volgen"
            StringKey.Common.ContentDescription.Follow.Remove -> "Niet meer volgen"
            StringKey.Common.ContentDescription.MediaAction.Pause -> "Pauzeren"
            StringKey.Common.ContentDescription.Premium -> "Premium"
            is StringKey.Common.ContentDescription.Progress -> "${key.position} van ${key.duration}"
            StringKey.Common.ContentDescription.Reload -> "Opnieuw laden"
            StringKey.Common.ContentDescription.Share -> "Delen"

            StringKey.Common.Error.AudioEpisodePlayback -> "Deze aflevering kan nu niet worden afgespeeld."
            StringKey.Common.Error.Generic -> "Er is iets misgegaan. Probeer het later opnieuw."
            StringKey.Common.Error.Geoblock -> "Dit is niet beschikbaar in jouw land."
            StringKey.Common.Error.NetworkLong -> "Geen internetverbinding. Controleer je verbinding en probeer het opnieuw."
            StringKey.Common.Error.NetworkShort -> "Geen internetverbinding"
            StringKey.Common.Error.VideoNotFound -> "Deze video bestaat niet meer."

            // Labels hold only plural unit words; unlike Duration.Hours, Label.Hours uses "uren".
            StringKey.Common.Label.Days -> "dagen"
            StringKey.Common.Label.Disabled -> "Uit"
            StringKey.Common.Label.GoBack -> "Ga terug"
            StringKey.Common.Label.Hours -> "uren"
            StringKey.Common.Label.Minutes -> "minuten"
            StringKey.Common.Label.Seconds -> "seconden"
            StringKey.Common.Label.Understood -> "Begrepen"

            is StringKey.Destination.Common.EpisodesCount.Singular -> "${key.count} aflevering"
            is StringKey.Destination.Common.EpisodesCount.Plural -> "${key.count} afleveringen"
            // The episode count branches before this one print the count they are given without
            // checking it, because the caller picks Singular or Plural.
            StringKey.Destination.Podcast.Common.ShowMore -> "Meer tonen"
            StringKey.Destination.Video.Common.Favourites.Add -> "Toevoegen aan favorieten"
            StringKey.Destination.Video.Common.Favourites.Remove -> "Verwijderen uit favorieten"
            StringKey.Destination.Video.Common.Notifications -> "Meldingen"
            StringKey.Destination.Video.Common.ReadMore -> "Lees meer"
            StringKey.Destination.Video.Error.PageNotFound -> "Deze pagina bestaat niet meer."
            StringKey.Destination.Video.Error.PlaylistNotFound -> "Deze afspeellijst bestaat niet meer."
            StringKey.Destination.Video.Error.ShowNotFound -> "Dit programma bestaat niet meer."
            StringKey.Destination.Video.Home.FavouriteShows -> "Favoriete programma's"
            StringKey.Destination.Video.Home.FeedbackDialog.Title -> "Wat vind je van video?"
            // One string, split over two source lines only because of its length.
            StringKey.Destination.Video.Home.FeedbackDialog.Body ->
                "We horen graag wat je van deze pagina vindt. Het invullen van de korte vragenlijst duurt maar een paar minuten."
            StringKey.Destination.Video.Home.FeedbackDialog.Cta -> "Feedback geven"
            is StringKey.Destination.Video.Live.Active -> "Live sinds ${key.time}"
            is StringKey.Destination.Video.Live.ActiveToday -> "Live sinds ${key.time}"
            is StringKey.Destination.Video.Live.ActiveRecently -> "Live sinds ${key.dateTime}"
            is StringKey.Destination.Video.Live.Past -> "Was live op ${key.dateTime}"
            is StringKey.Destination.Video.Live.Today -> "Vandaag live om ${key.time}"
            is StringKey.Destination.Video.Live.Tomorrow -> "Morgen live om ${key.time}"
            is StringKey.Destination.Video.Live.Upcoming -> "Live op ${key.date} om ${key.time}"
            is StringKey.Destination.Video.Live.WithinHours.SingularHour -> "Live over ${key.hours} uur"
            is StringKey.Destination.Video.Live.WithinHours.PluralHour -> "Live over ${key.hours} uur"
            is StringKey.Destination.Video.Live.WithinHours.SingularHourSingularMinute ->
                "Live over ${key.hours} uur en ${key.minutes} minuut"
            is StringKey.Destination.Video.Live.WithinHours.SingularHourPluralMinute ->
                "Live over ${key.hours} uur en ${key.minutes} minuten"
            is StringKey.Destination.Video.Live.WithinHours.PluralHourSingularMinute ->
                "Live over ${key.hours} uur en ${key.minutes} minuut"
            is StringKey.Destination.Video.Live.WithinHours.PluralHourPluralMinute ->
                "Live over ${key.hours} uur en ${key.minutes} minuten"
            is StringKey.Destination.Video.Live.WithinMinutes.Singular -> "Live over ${key.minutes} minuut"
            is StringKey.Destination.Video.Live.WithinMinutes.Plural -> "Live over ${key.minutes} minuten"
            // In the live branches before this one, ActiveRecently reads "Live sinds" with no date
            // article. SingularHour and PluralHour give the same pattern, e.g. PluralHour(3) reads
            // "Live over 3 uur".
            StringKey.Destination.Video.Type.Play -> "Play"
            StringKey.Destination.Video.Type.Videos -> "Video's"

            // Short audio bookmark texts; the spoken forms are under
            // Common.ContentDescription.Bookmark.
            StringKey.Media.Audio.Bookmark.Add -> "Later luisteren"
            StringKey.Media.Audio.Bookmark.Remove -> "Bewaard"
            StringKey.Media.Audio.Control.SeekBackwards -> "Terugspoelen"
            StringKey.Media.Audio.Control.SeekForwards -> "Vooruitspoelen"
            StringKey.Media.Audio.Control.Speed -> "Afspeelsnelheid"
            is StringKey.Media.Audio.Embed.Article.DurationContentDescription -> "Luistertijd ${key.spokenMinutes}"
            StringKey.Media.Audio.Embed.Article.Error -> "Dit artikel kan nu niet worden voorgelezen."
            StringKey.Media.Audio.Embed.Article.Start -> "Luister naar dit artikel"
            StringKey.Media.Audio.Embed.Podcast.Description -> "Beschrijving"
            StringKey.Media.Audio.Embed.Podcast.Episodes -> "Afleveringen"
            StringKey.Media.Audio.Embed.Podcast.Error -> "Deze podcast kan nu niet worden geladen."
            StringKey.Media.Audio.Embed.Podcast.Loading -> "Podcast laden…"
            StringKey.Media.Audio.Player.About -> "Over deze aflevering"
            StringKey.Media.Audio.Player.OpenPlayer -> "Naar de speler"
            // Playback.Live and Video.Live both read "Live" but stay separate keys.
            StringKey.Media.Playback.Live -> "Live"
            StringKey.Media.Video.CurrentVideo -> "Nu aan het kijken"
            StringKey.Media.Video.Live -> "Live"
            StringKey.Media.Video.Quality.Auto -> "Automatisch"
            StringKey.Media.Video.Quality.Title -> "Kwaliteit"
            StringKey.Media.Video.Replay -> "Opnieuw afspelen"
            StringKey.Media.Video.Subtitles -> "Ondertiteling"
            StringKey.Media.Video.UnMute -> "Geluid aan"
        }

    /**
     * Exactly 1 takes the singular and anything else the plural: plural(1, "dag", "dagen") gives
     * "1 dag", and plural(0, ...) gives "0 dagen". Hours do not use this helper.
     */
    private fun plural(count: Int, singular: String, plural: String): String =
        if (count == 1) "$count $singular" else "$count $plural"
}
