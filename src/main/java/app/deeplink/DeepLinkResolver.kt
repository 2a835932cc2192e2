/*
 * Turns an incoming deep link into a DeepLinkResult that names a menu item to select, a handler
 * name and a map of string parameters. It tests the path against an ordered chain of prefix,
 * substring and regex checks, and a few checks use the full URL instead; the first check that hits
 * returns. Section and region keys are compared with lists fetched from DeepLinkRepository the
 * first time they are needed, then cached in two sets for the life of the resolver. resolve is a
 * suspend function because those fetches may suspend. hasSection is the shared lookup, used both
 * for explicit section paths and for the first path segment near the end of the chain.
 */
package app.deeplink

import android.content.Context
import com.pritefen.R
import com.pritefen.SelectMenuItem
import com.zenvafen.core.model.data.RegionDeepLinkEntity
import com.zenvafen.core.model.data.SectionDeepLinkEntity
import podcast.PodcastDestination
import podcast.PodcastDestinationParser

/**
 * Maps a deep link URL and its path to a destination in the form
 * `(menu item, handler_name, params)`. Paths that don't match any pattern
 * fall through to the generic `inapp_browser` handler with the raw URL in
 * `deeplink_url`.
 */
class DeepLinkResolver(
  private val deepLinkRepository: DeepLinkRepository,
  private val context: Context?,
) {

  companion object

  /**
   * Region list cached after the first fetch. It is filled lazily, both by hasSection and by the
   * generic region detection in resolve. An empty fetch leaves it empty, so the next time it is
   * needed it is fetched again.
   */
  private val regionDeepLinks = HashSet<RegionDeepLinkEntity>()
  /**
   * Section list, cached the same way and filled only by hasSection.
   */
  private val sectionDeepLinks = HashSet<SectionDeepLinkEntity>()

  /**
   * Returns true if the key equals any section's sectionKey or deepLinkKey. Failing that, it
   * returns true if the key equals "most-recent-" plus a region's name or deepLinkKey in
   * lowercase. Regions are fetched only when no section matched. The key itself is not lowercased:
   * for a region named Utrecht, "most-recent-utrecht" matches but "most-recent-Utrecht" does not.
   */
  private suspend fun hasSection(sectionKey: String): Boolean {
    if (sectionDeepLinks.isEmpty()) {
      sectionDeepLinks.addAll(deepLinkRepository.fetchSections())
    }
    val direct = sectionDeepLinks.any { it.sectionKey == sectionKey || it.deepLinkKey == sectionKey }
    if (direct) return true

    if (regionDeepLinks.isEmpty()) {
      regionDeepLinks.addAll(deepLinkRepository.fetchRegions())
    }
    return regionDeepLinks.any { region ->
      sectionKey == "most-recent-${region.regionName.lowercase()}" ||
          sectionKey == "most-recent-${region.deepLinkKey.lowercase()}"
    }
  }

  suspend fun resolve(
    deepLinkUrl: String,
    path: String,
    sectionTitle: String?,
  ): DeepLinkResult {
    // Section deep link: the last segment of a path containing "sections".
    if (path.contains("sections")) {
      // split always yields at least one element, so the elvis never applies. A trailing slash
      // gives an empty key: "/sections/" yields "".
      val sectionKey = path.split("/").lastOrNull() ?: ""
      // An unknown key does not return here, and the path goes on through the checks below.
      if (hasSection(sectionKey)) {
        val params = hashMapOf<String, String?>("section_key" to sectionKey)
        // Without a supplied title the key is capitalized, so "sport" becomes "Sport".
        val finalTitle = sectionTitle ?: sectionKey.replaceFirstChar { it.uppercase() }
        params["section_title"] = finalTitle
        return DeepLinkResult(SelectMenuItem.NO_CHANGES_NEEDED, "HANDLE_SECTION_DEEPLINK", params)
      }
    }

    // Add Net Binnen widget.
    if (path.startsWith("/add_net_binnen_widget")) {
      return DeepLinkResult(SelectMenuItem.NO_CHANGES_NEEDED, "ADD_NET_BINNEN_WIDGET", hashMapOf())
    }

    // Video world paths, handed over with the full URL.
    if (path.startsWith("/videos") ||
      path.startsWith("/play") ||
      path.startsWith("/video/playlist/") ||
      path.startsWith("/video/kanaal/") ||
      path.startsWith("/video/serie/") ||
      path.startsWith("/video/hashtag/") ||
      path.startsWith("/video/sectie/") ||
      path.startsWith("/live-sport")
    ) {
      // These prefixes have to be tested before the generic "/video" and "/live" checks below,
      // because "/videos" and "/live-sport" also start with those prefixes.
      return DeepLinkResult(
        SelectMenuItem.NO_CHANGES_NEEDED,
        "HANDLE_VIDEO_WORLD_NATIVELY",
        hashMapOf("deeplink_videos" to deepLinkUrl),
      )
    }

    if (path.startsWith("/video")) {
      // Captures five or more digits that follow a dash or "~p" and end at the end of the path, a
      // slash or a question mark. For example, "/video/some-clip-1234567" yields "1234567". With
      // no match, videoId is sent as an empty string.
      val regex = Regex("(?:-|~p)(\\d{5,})(?:\$|/|\\?)")
      val videoId = regex.find(path)?.groupValues?.getOrNull(1)
      return DeepLinkResult(
        SelectMenuItem.NO_CHANGES_NEEDED,
        "HANDLE_VIDEO_WORLD_NATIVELY",
        hashMapOf("videoId" to (videoId ?: "")),
      )
    }

    if (path.startsWith("/live")) {
      return DeepLinkResult(
        SelectMenuItem.NO_CHANGES_NEEDED,
        "HANDLE_LIVE_BLOG_NATIVELY",
        hashMapOf("deeplink_url" to deepLinkUrl),
      )
    }

    if (path.startsWith("/productie")) {
      // Takes everything after the first dash, so "/productie-abc-12" gives "abc-12". With no
      // dash, substringAfter returns the whole path.
      val videoId = path.substringAfter("-")
      return DeepLinkResult(
        SelectMenuItem.NO_CHANGES_NEEDED,
        "HANDLE_VIDEO_WORLD_NATIVELY",
        hashMapOf("videoId" to videoId),
      )
    }

    if (path.startsWith("/fun")) {
      return DeepLinkResult(
        SelectMenuItem.NO_CHANGES_NEEDED,
        "HANDLE_FUN_WORLD_NATIVELY",
        hashMapOf("deeplink_games" to deepLinkUrl),
      )
    }

    // Matches the word anywhere in the path, not only as a prefix, and selects the region menu.
    if (path.contains("vacatures")) {
      return DeepLinkResult(
        SelectMenuItem.REGION,
        "HANDLE_VACANCIES_NATIVELY",
        hashMapOf(
          "deeplink_url" to deepLinkUrl,
          "section_title" to "Vacatures",
        ),
      )
    }

    if (path.startsWith("/podcasts")) {
      val parser = PodcastDestinationParser()
      val parsed = parser.parse(deepLinkUrl)
      val params = hashMapOf<String, String?>()
      // Both outcomes use the same handler. Only a Match passes the URL; a null parse sends an
      // empty map.
      return when (parsed) {
        is PodcastDestination.Match -> {
          params["deeplink_podcasts"] = deepLinkUrl
          DeepLinkResult(SelectMenuItem.PODCASTS, "HANDLE_PODCAST_DESTINATION_NATIVELY", params)
        }
        null -> {
          DeepLinkResult(SelectMenuItem.PODCASTS, "HANDLE_PODCAST_DESTINATION_NATIVELY", params)
        }
      }
    }

    // Football centre, under several alias paths.
    if (path.startsWith("/voetbalcenter") ||
      path.startsWith("/footballcentre") ||
      path.startsWith("/footballcenter")
    ) {
      // A missing title is sent as an empty string rather than left out of the map.
      return DeepLinkResult(
        SelectMenuItem.NEWS,
        "HANDLE_FOOTBALL_CENTER_NATIVELY",
        hashMapOf("deeplink_url" to deepLinkUrl, "section_title" to (sectionTitle ?: "")),
      )
    }

    // TV-gids
    if (path.startsWith("/tv-gids")) {
      return DeepLinkResult(
        SelectMenuItem.NEWS,
        "HANDLE_TVGUIDE_NATIVELY",
        hashMapOf("deeplink_url" to deepLinkUrl, "section_title" to (sectionTitle ?: "")),
      )
    }

    // Jaaroverzicht 2024
    if (path.startsWith("/mijn2024") || path.startsWith("/mijn-2024")) {
      return DeepLinkResult(
        SelectMenuItem.NEWS,
        "HANDLE_EOY_TOOL",
        hashMapOf("deeplink_url" to deepLinkUrl),
      )
    }

    // Familieberichten
    try {
      // Tested on the full URL, so only links with that exact scheme and host qualify, whatever
      // their path.
      if (deepLinkUrl.startsWith("https://www.regionalpaper.example/familieberichten")) {
        return DeepLinkResult(
          SelectMenuItem.STAY_ON_REGIO_OR_NEWS,
          "HANDLE_OBITUARIES_NATIVELY",
          hashMapOf("deeplink_url" to deepLinkUrl, "section_title" to (sectionTitle ?: "")),
        )
      }
    } catch (_: Exception) {
    }

    // Digital newspaper / krant
    if (deepLinkUrl.contains("inapp-krant")) {
      // Checks the whole URL, so the marker can appear in the host, the path or the query.
      return DeepLinkResult(
        SelectMenuItem.NEWS,
        "HANDLE_DIGITAL_PAPER",
        hashMapOf("deeplink_url" to deepLinkUrl),
      )
    }

    // Matches only "/regio" or "/regio/" exactly. Longer region paths such as "/regio/wijzigen" go
    // on to later checks.
    if (Regex("^/regio/?$").matches(path)) {
      return DeepLinkResult(
        SelectMenuItem.REGION,
        "HANDLE_REGION_NATIVELY",
        hashMapOf("deeplink_url" to deepLinkUrl),
      )
    }

    if (path.startsWith("/regio/wijzigen")) {
      return DeepLinkResult(
        SelectMenuItem.REGION,
        "HANDLE_CHANGE_REGION_NATIVELY",
        hashMapOf("deeplink_url" to deepLinkUrl),
      )
    }

    if (path.startsWith("/privacy")) {
      return DeepLinkResult(
        SelectMenuItem.NEWS,
        "HANDLE_PRIVACY_NATIVELY",
        hashMapOf("deeplink_url" to deepLinkUrl),
      )
    }

    // Push and dark-mode settings share one handler.
    if (path.startsWith("/detail/push-settings") || path.startsWith("/detail/dark-mode-settings")) {
      return DeepLinkResult(
        SelectMenuItem.NO_CHANGES_NEEDED,
        "HANDLE_PUSH_SETTING_NATIVELY",
        hashMapOf("deeplink_url" to deepLinkUrl),
      )
    }

    if (path.startsWith("/detail/login") || path.startsWith("/inloggen")) {
      return DeepLinkResult(SelectMenuItem.NO_CHANGES_NEEDED, "HANDLE_LOGIN", hashMapOf())
    }

    if (path.startsWith("/detail/tip-de-redactie")) {
      return DeepLinkResult(
        SelectMenuItem.NO_CHANGES_NEEDED,
        "HANDLE_REPORT_NEWS_NATIVELY",
        hashMapOf("deeplink_url" to deepLinkUrl),
      )
    }

    if (path.startsWith("/algemeen")) {
      return DeepLinkResult(
        SelectMenuItem.NEWS,
        "HANDLE_SECTION_DEEPLINK",
        hashMapOf("section_key" to "nieuws", "section_title" to "Algemeen"),
      )
    }

    // "/weer" has to match exactly, so "/weerbericht" does not land here, while any path starting
    // with "/meteo" does.
    if (path.startsWith("/weer/") || path == "/weer" || path.startsWith("/meteo")) {
      return DeepLinkResult(
        SelectMenuItem.NEWS,
        "HANDLE_SECTION_DEEPLINK",
        hashMapOf("section_key" to "weather"),
      )
    }

    if (path.startsWith("/mijngids")) {
      return DeepLinkResult(
        SelectMenuItem.NEWS,
        "deeplink_my_guide",
        hashMapOf("deeplink_url" to deepLinkUrl),
      )
    }

    // A substring test, so these words qualify anywhere in the path.
    if (path.contains("net-binnen") || path.contains("most-recent")) {
      val params = hashMapOf<String, String?>("section_key" to "most-recent")
      // The title falls back from the supplied one to a string resource, and to an empty string
      // when no Context was given.
      params["section_title"] = sectionTitle ?: context?.getString(R.string.volgend_nu) ?: ""
      return DeepLinkResult(SelectMenuItem.NEWS, "HANDLE_SECTION_DEEPLINK", params)
    }

    // Generic region/path detection — match `/<path>/...`.
    val pathMatch = Regex("^\\/((\\w|-)*)(\\/)?").find(path)
    // When the path starts with a slash the pattern always matches, even with an empty first
    // segment. groupValues then holds four entries: the whole match, the first segment, the last
    // character of that segment and the optional slash. A path that does not start with a slash
    // gives null.
    val groups = pathMatch?.groupValues
    var baseRegion: String? = null
    if (groups != null && groups.size > 1) {
      if (regionDeepLinks.isEmpty()) {
        regionDeepLinks.addAll(deepLinkRepository.fetchRegions())
      }
      // For "/utrecht/..." and a region whose deepLinkKey is "utrecht", baseRegion becomes that
      // region's name. For a path starting "/regio/", it is the literal segment "regio". An
      // unknown first segment leaves it null.
      baseRegion = if (groups[0] != "/regio/") {
        regionDeepLinks.firstOrNull { it.deepLinkKey == groups[1] }?.regionName
      } else {
        groups[1]
      }
    }

    // A null result means no article id was found in the path.
    val articleId = ArticleIds.extractor.extract(path)
    if (articleId != null) {
      // Without a recognised region, the article opens without changing the menu. With one, the
      // region menu is selected and the region name is passed as section_key.
      if (baseRegion == null) {
        return DeepLinkResult(
          SelectMenuItem.NO_CHANGES_NEEDED,
          "HANDLE_ARTICLE_DETAIL",
          hashMapOf("article_id" to articleId),
        )
      } else {
        return DeepLinkResult(
          SelectMenuItem.REGION,
          "HANDLE_ARTICLE_DETAIL",
          hashMapOf("article_id" to articleId, "section_key" to baseRegion),
        )
      }
    }

    // Captures letters, digits and dashes after "~d", so "/nieuws/brand~dab-12/" yields "ab-12".
    // This runs after the article check, so a path with an article id never reaches it.
    val dossierRegex = Regex("~d([a-zA-Z0-9-]+)").find(path)
    val dossierId = dossierRegex?.groupValues?.getOrNull(1)
    if (dossierId != null && dossierId.isNotEmpty()) {
      return DeepLinkResult(
        SelectMenuItem.NEWS,
        "deeplink_dossier",
        hashMapOf("dossierId" to dossierId),
      )
    }

    // The second dossier form: the segment after "/dossier/", with an optional trailing slash.
    val dossierRegex2 = Regex("/dossier/([a-zA-Z0-9-]+)/?").find(path)
    val dossierId2 = dossierRegex2?.groupValues?.getOrNull(1)
    if (dossierId2 != null && dossierId2.isNotEmpty()) {
      return DeepLinkResult(
        SelectMenuItem.NEWS,
        "deeplink_dossier",
        hashMapOf("dossierId" to dossierId2),
      )
    }

    if (path.startsWith("/detail/lees-later")) {
      return DeepLinkResult(
        SelectMenuItem.NEWS,
        "deeplink_read_later",
        hashMapOf("deeplink_url" to deepLinkUrl),
      )
    }

    if (path.startsWith("/detail/luister-later")) {
      return DeepLinkResult(
        SelectMenuItem.NEWS,
        "deeplink_listen_later",
        hashMapOf("deeplink_url" to deepLinkUrl),
      )
    }

    // Fall-back section check on first path segment.
    if (groups != null && groups.size > 1) {
      // The first segment, e.g. "sport" for "/sport/uitslagen". Article and dossier paths have
      // already returned above, so they take precedence over sections.
      val key = groups[1]
      if (hasSection(key)) {
        val params = hashMapOf<String, String?>("section_key" to key)
        val finalTitle = sectionTitle ?: key.replaceFirstChar { it.uppercase() }
        params["section_title"] = finalTitle
        return DeepLinkResult(
          SelectMenuItem.STAY_ON_REGIO_OR_NEWS,
          "HANDLE_SECTION_DEEPLINK",
          params,
        )
      }
    }

    // Reached only when "detail" is not a known section key, since the section check above runs
    // first. The same holds for "home" and "quiz" below.
    if (path.startsWith("/detail/home")) {
      val params = hashMapOf<String, String?>(
        "deeplink_url" to deepLinkUrl,
        "section_key" to "home",
      )
      return DeepLinkResult(SelectMenuItem.NEWS, "HANDLE_SECTION_DEEPLINK", params)
    }

    if (path.startsWith("/home")) {
      return DeepLinkResult(SelectMenuItem.NEWS, "HANDLE_HOME", hashMapOf())
    }

    if (path.startsWith("/quiz")) {
      val params = hashMapOf<String, String?>(
        "section_key" to "nieuws",
        "section_title" to "Quiz",
      )
      // If none of the checks above returns, the chain ends in the generic in-app browser handler
      // with the raw URL.
      return DeepLinkResult(SelectMenuItem.NEWS, "HANDLE_SECTION_DEEPLINK", params)
    }

    // Final fallback — in-app browser.
    return DeepLinkResult(
      SelectMenuItem.NO_CHANGES_NEEDED,
      "inapp_browser",
      hashMapOf("deeplink_url" to deepLinkUrl),
    )
  }
}
