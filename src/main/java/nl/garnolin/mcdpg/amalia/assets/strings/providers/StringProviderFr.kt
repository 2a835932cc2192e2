/*
 * Maps every key to fixed French text, or to a template filled with the key's values, through one
 * when expression. Object keys match by equality. Data class keys match by type check, after which
 * the branch reads the key's fields through smart cast. The four Duration keys go through plural.
 * Episode counts and live countdowns rely on the caller having chosen the singular or plural key,
 * so EpisodesCount.Singular(3) would read "3 épisode".
 */
package nl.garnolin.mcdpg.amalia.assets.strings.providers

import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider

/**
 * French texts for every [StringKey].
 */
internal class StringProviderFr : StringProvider {

    /**
     * The when has no else branch and returns a value, so it must be exhaustive over the sealed
     * keys: a new key fails to compile here until it gets a text. The suppressions quiet the
     * length and complexity checks that this one large expression triggers.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun getString(key: StringKey): String =
        when (key) {
            StringKey.Car.MediaMetadata.RadioAdbreak -> "Publicité"

            // Spoken descriptions; the Duration branches in this group give e.g. "1 heure" or "2
            // heures" through plural.
            StringKey.Common.ContentDescription.Back -> "Retour"
            StringKey.Common.ContentDescription.Bookmark.Add -> "Enregistrer pour écouter plus tard"
            StringKey.Common.ContentDescription.Bookmark.Remove -> "Retirer de la liste à écouter plus tard"
            StringKey.Common.ContentDescription.Close -> "Fermer"
            is StringKey.Common.ContentDescription.Duration.Days -> plural(key.days, "jour", "jours")
            is StringKey.Common.ContentDescription.Duration.Hours -> plural(key.hours, "heure", "heures")
            is StringKey.Common.ContentDescription.Duration.Minutes -> plural(key.minutes, "minute", "minutes")
            is StringKey.Common.ContentDescription.Duration.Seconds -> plural(key.seconds, "seconde", "secondes")
            StringKey.Common.ContentDescription.Favourite -> "Favori"
            StringKey.Common.ContentDescription.Feedback -> "Donner votre avis"
            // Follow itself and Follow.Add share a text but need separate branches, since each is
            // its own key.
            StringKey.Common.ContentDescription.Follow -> "Suivre"
            StringKey.Common.ContentDescription.Follow.Add -> "Suivre"
            StringKey.Common.ContentDescription.Follow.Remove -> "Ne plus suivre"
            StringKey.Common.ContentDescription.MediaAction.Pause -> "Mettre en pause"
            StringKey.Common.ContentDescription.Premium -> "Premium"
            is StringKey.Common.ContentDescription.Progress -> "${key.position} sur ${key.duration}"
            StringKey.Common.ContentDescription.Reload -> "Recharger"
            StringKey.Common.ContentDescription.Share -> "Partager"

            // Full-sentence error messages; only NetworkShort is a bare phrase.
            StringKey.Common.Error.AudioEpisodePlayback -> "Cet épisode ne peut pas être lu pour le moment."
            StringKey.Common.Error.Generic -> "Une erreur s'est produite. Veuillez réessayer plus tard."
            StringKey.Common.Error.Geoblock -> "Ce contenu n'est pas disponible dans votre pays."
            StringKey.Common.Error.NetworkLong -> "Pas de connexion internet. Vérifiez votre connexion et réessayez."
            StringKey.Common.Error.NetworkShort -> "Pas de connexion internet"
            StringKey.Common.Error.VideoNotFound -> "Cette vidéo n'existe plus."

            // Labels are lone plural unit words with no number. GoBack has the same text as
            // ContentDescription.Back but stays a separate key.
            StringKey.Common.Label.Days -> "jours"
            StringKey.Common.Label.Disabled -> "Désactivé"
            StringKey.Common.Label.GoBack -> "Retour"
            StringKey.Common.Label.Hours -> "heures"
            StringKey.Common.Label.Minutes -> "minutes"
            StringKey.Common.Label.Seconds -> "secondes"
            StringKey.Common.Label.Understood -> "Compris"

            is StringKey.Destination.Common.EpisodesCount.Singular -> "${key.count} épisode"
            is StringKey.Destination.Common.EpisodesCount.Plural -> "${key.count} épisodes"
            StringKey.Destination.Podcast.Common.ShowMore -> "Afficher plus"
            StringKey.Destination.Video.Common.Favourites.Add -> "Ajouter aux favoris"
            StringKey.Destination.Video.Common.Favourites.Remove -> "Retirer des favoris"
            StringKey.Destination.Video.Common.Notifications -> "Notifications"
            StringKey.Destination.Video.Common.ReadMore -> "Lire la suite"
            StringKey.Destination.Video.Error.PageNotFound -> "Cette page n'existe plus."
            StringKey.Destination.Video.Error.PlaylistNotFound -> "Cette playlist n'existe plus."
            StringKey.Destination.Video.Error.ShowNotFound -> "Cette émission n'existe plus."
            StringKey.Destination.Video.Home.FavouriteShows -> "Émissions favorites"
            StringKey.Destination.Video.Home.FeedbackDialog.Title -> "Que pensez-vous de la vidéo ?"
            // One string, split over two source lines only because of its length.
            StringKey.Destination.Video.Home.FeedbackDialog.Body ->
                "Nous aimerions connaître votre avis sur cette page. Le court questionnaire ne prend que quelques minutes."
            StringKey.Destination.Video.Home.FeedbackDialog.Cta -> "Donner mon avis"
            is StringKey.Destination.Video.Live.Active -> "En direct depuis ${key.time}"
            is StringKey.Destination.Video.Live.ActiveToday -> "En direct depuis ${key.time}"
            is StringKey.Destination.Video.Live.ActiveRecently -> "En direct depuis le ${key.dateTime}"
            is StringKey.Destination.Video.Live.Past -> "Diffusé en direct le ${key.dateTime}"
            is StringKey.Destination.Video.Live.Today -> "En direct aujourd'hui à ${key.time}"
            is StringKey.Destination.Video.Live.Tomorrow -> "En direct demain à ${key.time}"
            is StringKey.Destination.Video.Live.Upcoming -> "En direct le ${key.date} à ${key.time}"
            is StringKey.Destination.Video.Live.WithinHours.SingularHour -> "En direct dans ${key.hours} heure"
            is StringKey.Destination.Video.Live.WithinHours.PluralHour -> "En direct dans ${key.hours} heures"
            is StringKey.Destination.Video.Live.WithinHours.SingularHourSingularMinute ->
                "En direct dans ${key.hours} heure et ${key.minutes} minute"
            is StringKey.Destination.Video.Live.WithinHours.SingularHourPluralMinute ->
                "En direct dans ${key.hours} heure et ${key.minutes} minutes"
            is StringKey.Destination.Video.Live.WithinHours.PluralHourSingularMinute ->
                "En direct dans ${key.hours} heures et ${key.minutes} minute"
            is StringKey.Destination.Video.Live.WithinHours.PluralHourPluralMinute ->
                "En direct dans ${key.hours} heures et ${key.minutes} minutes"
            is StringKey.Destination.Video.Live.WithinMinutes.Singular -> "En direct dans ${key.minutes} minute"
            is StringKey.Destination.Video.Live.WithinMinutes.Plural -> "En direct dans ${key.minutes} minutes"
            // The live branches before this one insert the preformatted values as they are. Active
            // and ActiveToday give the same sentence, and SingularHourPluralMinute(1, 5) reads "En
            // direct dans 1 heure et 5 minutes". Type.Play keeps the text "Play", as it does in
            // Dutch.
            StringKey.Destination.Video.Type.Play -> "Play"
            StringKey.Destination.Video.Type.Videos -> "Vidéos"

            // These Add and Remove texts are shorter than the spoken ones under
            // Common.ContentDescription.Bookmark for the same actions.
            StringKey.Media.Audio.Bookmark.Add -> "Écouter plus tard"
            StringKey.Media.Audio.Bookmark.Remove -> "Enregistré"
            StringKey.Media.Audio.Control.SeekBackwards -> "Reculer"
            StringKey.Media.Audio.Control.SeekForwards -> "Avancer"
            StringKey.Media.Audio.Control.Speed -> "Vitesse de lecture"
            is StringKey.Media.Audio.Embed.Article.DurationContentDescription -> "Durée d'écoute ${key.spokenMinutes}"
            StringKey.Media.Audio.Embed.Article.Error -> "Cet article ne peut pas être lu à voix haute pour le moment."
            StringKey.Media.Audio.Embed.Article.Start -> "Écouter cet article"
            StringKey.Media.Audio.Embed.Podcast.Description -> "Description"
            StringKey.Media.Audio.Embed.Podcast.Episodes -> "Épisodes"
            StringKey.Media.Audio.Embed.Podcast.Error -> "Ce podcast ne peut pas être chargé pour le moment."
            StringKey.Media.Audio.Embed.Podcast.Loading -> "Chargement du podcast…"
            StringKey.Media.Audio.Player.About -> "À propos de cet épisode"
            StringKey.Media.Audio.Player.OpenPlayer -> "Ouvrir le lecteur"
            // Playback.Live and Video.Live both read "En direct" but stay separate keys, so either
            // can change alone.
            StringKey.Media.Playback.Live -> "En direct"
            StringKey.Media.Video.CurrentVideo -> "En cours de lecture"
            StringKey.Media.Video.Live -> "En direct"
            StringKey.Media.Video.Quality.Auto -> "Automatique"
            StringKey.Media.Video.Quality.Title -> "Qualité"
            StringKey.Media.Video.Replay -> "Revoir"
            StringKey.Media.Video.Subtitles -> "Sous-titres"
            StringKey.Media.Video.UnMute -> "Activer le son"
        }

    /**
     * Only a count of exactly 1 takes the singular, so 0 and 2 both get the plural: plural(0,
     * "jour", "jours") returns "0 jours", and plural(1, ...) returns "1 jour". Count and word are
     * joined with one space.
     */
    private fun plural(count: Int, singular: String, plural: String): String =
        if (count == 1) "$count $singular" else "$count $plural"
}
