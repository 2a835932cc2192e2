/*
 * Stand-in for the backends the Amalia SDK and the app call, which can't be reached here: the
 * text-to-speech clips API of article audio (EnvironmentProvider.tts), the MyChannels content API
 * (mcWorld: videos, widgets, podcasts, car), the games BFF and the news API's menus. A small HTTP server on
 * 127.0.0.1 with a free port serves JSON files kept beside it (stub/server/data/..., on the class
 * path), picked by path and ids. start() points the SDK at it through the system property
 * EnvironmentProvider.LOCAL_SERVER_PROPERTY.
 */
package stub.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import nl.garnolin.mcdpg.amalia.network.environment.EnvironmentProvider

object StubServer {

    /**
     * A served path: [method] and [path] (a regex whose groups are ids) pick the data file
     * [file], in which "{1}", "{2}", ... stand for the ids.
     */
    private class Route(val method: String, val path: Regex, val file: String)

    private const val ID = "([A-Za-z0-9_-]+)"

    private val routes = listOf(
        // Video production (mcWorld): {mcWorld}/v1/embed/video/{id}, the query holds the playback options.
        Route("GET", Regex("/v1/embed/video/$ID"), "mcworld/video/{1}.json"),
        // Video recommendations (mcWorld): {mcWorld}/v1/embed/video/{id}/recommendations?recommender=avidci.
        Route("GET", Regex("/v1/embed/video/$ID/recommendations"), "mcworld/video/{1}-recommendations.json"),
        // Video overlay recommendations (mcWorld): {mcWorld}/v2/news/productions/{id}/recommendations.
        Route("GET", Regex("/v2/news/productions/$ID/recommendations"), "mcworld/news/{1}-recommendations.json"),
        // Game preroll ad tag (ad targeting API): POST {advertising}/games/{brand}; the ads stand-in answers the tag with no ads.
        Route("POST", Regex("/games/$ID"), "ads/games/{1}.json"),
        // Video preroll ad tag (ad targeting API): POST {advertising}/video/{brand}, answered the same way.
        Route("POST", Regex("/video/$ID"), "ads/video/{1}.json"),
        // The brand's ad settings (ad targeting API): POST {advertising}/video/settings/{brand}.
        Route("POST", Regex("/video/settings/$ID"), "ads/settings/{1}.json"),
        // TTS clip of an article: {tts}/api/v1/clips/{id}
        Route("GET", Regex("/api/v1/clips/$ID"), "tts/clips/{1}.json"),
        // Games BFF (BffEnvironment.Local on this server): the first commit holds no games
        // endpoint, so any GET /bff/{name} answers bff/{name}.json (an AmaliaBffResponse envelope).
        Route("GET", Regex("/bff/$ID"), "bff/{1}.json"),
        // MyChannels video widgets (video destination): /widgets/v1|v2/{wall}/featured and the
        // wall's pages by kind and id, e.g. /widgets/v1/midform/shows/42.
        Route("GET", Regex("/widgets/v[12]/$ID/featured"), "widgets/{1}/featured.json"),
        Route("GET", Regex("/widgets/v[12]/$ID/$ID/$ID"), "widgets/{1}/{2}/{3}.json"),
        Route("GET", Regex("/widgets/v[12]/$ID/shows"), "widgets/{1}/shows.json"),
        // Podcast destination (mcWorld): home, a podcast's first page, its next episodes and an episode's page.
        Route("GET", Regex("/v4/podcast/featured"), "podcast/featured.json"),
        Route("GET", Regex("/v4/podcast/podcasts/$ID"), "podcast/podcasts/{1}.json"),
        Route("GET", Regex("/v4/podcast/podcasts/$ID/next"), "podcast/podcasts/{1}-next.json"),
        Route("GET", Regex("/v4/podcast/episodes/$ID"), "podcast/episodepages/{1}.json"),
        // A podcast episode by its id (mcWorld): /v2/podcast/episodes/{id}.
        Route("GET", Regex("/v2/podcast/episodes/$ID"), "podcast/episodes/{1}.json"),
        // A podcast playlist by its slug "{show}-{playlist}" (mcWorld): /v2/podcast/playlists/{slug}.
        Route("GET", Regex("/v2/podcast/playlists/$ID"), "podcast/playlists/{1}.json"),
        // News API (mobile): the app's menus, GET {api}/mobile/supermenu and /mobile/profilemenu.
        Route("GET", Regex("/mobile/(supermenu|profilemenu)"), "mobile/{1}.json"),
        // News API articles: the free part of an article, GET {api}/mobile/articles/{id}, and its paid rest.
        Route("GET", Regex("/mobile/articles/$ID"), "mobile/articles/{1}.json"),
        Route("GET", Regex("/mobile/articles/$ID/paid"), "mobile/articles/{1}-paid.json"),
        // News API (mobile): the sections and regions links may name, a section's teasers by key
        // ({api}/mobile/sections/{key}) and a region's promotion block.
        Route("GET", Regex("/mobile/deeplinks/(sections|regions)"), "mobile/deeplinks/{1}.json"),
        Route("GET", Regex("/mobile/sections/$ID"), "mobile/sections/{1}.json"),
        // News API (mobile): the push categories and the followable push topics ({api}/mobile/push/...).
        Route("GET", Regex("/mobile/push/(categories|tags)"), "mobile/push/{1}.json"),
        // News API (mobile): the weather section's forecast ({api}/mobile/weather).
        Route("GET", Regex("/mobile/(weather)"), "mobile/weather/forecast.json"),
        // News API (mobile): the brand's popular search queries ({api}/mobile/popular-queries).
        Route("GET", Regex("/mobile/(popular-queries)"), "mobile/search/{1}.json"),
        // Android Auto browse tree (mcWorld): the podcasts home, {mcWorld}/v2/car/home, a podcast's episodes,
        // the recent episodes and the radio stations by section.
        Route("GET", Regex("/v2/car/home"), "car/home.json"),
        Route("GET", Regex("/v2/car/podcasts/$ID"), "car/podcasts/{1}.json"),
        Route("GET", Regex("/v2/car/episodes/recent"), "car/episodes/recent.json"),
        Route("GET", Regex("/v2/car/radio"), "car/radio.json"),
    )

    /** Video streams named in the production files ("{server}/media/{id}.wav"): one second of silent PCM audio each. */
    private val media = Regex("/media/$ID\\.wav")

    /** Article pictures ("{server}/images/{name}.png"): small PNG files kept in data/images/. */
    private val image = Regex("/images/$ID\\.png")

    private var server: HttpServer? = null
    private var baseUrl = ""

    /** Requests answered so far and requests being answered now (the start command waits for these to settle). */
    val served = java.util.concurrent.atomic.AtomicInteger()
    val inFlight = java.util.concurrent.atomic.AtomicInteger()

    /** The body of the last request with one, by "METHOD path" (e.g. an ad tag request's targeting and consent). */
    val lastBodies = java.util.concurrent.ConcurrentHashMap<String, String>()

    /**
     * Starts the server once and returns its base URL, e.g. "http://127.0.0.1:40123".
     */
    @Synchronized
    fun start(): String {
        val running = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                inFlight.incrementAndGet()
                try { handle(exchange) } finally { exchange.close(); served.incrementAndGet(); inFlight.decrementAndGet() }
            }
            start()
        }
        server = running
        baseUrl = "http://127.0.0.1:${running.address.port}"
        System.setProperty(EnvironmentProvider.LOCAL_SERVER_PROPERTY, baseUrl)
        return baseUrl
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        System.clearProperty(EnvironmentProvider.LOCAL_SERVER_PROPERTY)
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        exchange.requestBody.readBytes().takeIf { it.isNotEmpty() }?.let { lastBodies["${exchange.requestMethod} $path"] = String(it) }
        if (media.matches(path)) return send(exchange, 200, "audio/wav", silentWav())
        if (image.matches(path)) StubServer::class.java.getResource("/stub/server/data$path")?.readBytes()?.let { return send(exchange, 200, "image/png", it) }
        val body = if (path == "/mobile/lists/search") search(exchange.requestURI.rawQuery) else routes.firstNotNullOfOrNull { route ->
            route.path.matchEntire(path)
                ?.takeIf { route.method == exchange.requestMethod }
                ?.let { match -> load(match.groupValues.drop(1).foldIndexed(route.file) { index, file, id -> file.replace("{${index + 1}}", id) }) }
        }
        val status = if (body != null) 200 else 404
        send(exchange, status, "application/json", (body ?: """{"message":"No stub data for ${exchange.requestMethod} $path"}""").toByteArray())
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /**
     * News API search ({api}/mobile/lists/search?query=...): the articles of data/mobile/search/articles.json
     * whose title or intro holds the query (case-insensitive), as {"totalResults", "items"}.
     */
    private fun search(query: String?): String {
        val term = query.orEmpty().split('&').map { it.split('=', limit = 2) }
            .firstOrNull { it[0] == "query" }?.getOrNull(1)?.let { java.net.URLDecoder.decode(it, "UTF-8") }.orEmpty()
        val articles = org.json.JSONArray(load("mobile/search/articles.json") ?: "[]")
        val hits = org.json.JSONArray()
        for (i in 0 until articles.length()) {
            val article = articles.getJSONObject(i)
            val text = article.optString("title") + " " + article.optString("introText")
            if (term.isNotBlank() && text.contains(term, ignoreCase = true)) hits.put(article)
        }
        return org.json.JSONObject().put("totalResults", hits.length()).put("items", hits).toString()
    }

    /** A WAV file: 44-byte header, then 8000 samples of 8-bit mono PCM at 8 kHz (128 is silence). */
    private fun silentWav(): ByteArray {
        val samples = 8000
        val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + samples).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8)
            .put("data".toByteArray()).putInt(samples)
        return header.array() + ByteArray(samples) { 128.toByte() }
    }

    private fun load(file: String): String? =
        StubServer::class.java.getResource("/stub/server/data/$file")?.readText()?.replace("{server}", baseUrl)
}
