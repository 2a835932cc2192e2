/*
 * Holds the latest forecast in a state flow. refresh downloads the news API's weather JSON on the
 * IO dispatcher, parse turns it into a Weather, and the result replaces the flow's value. Readers
 * watch state, which starts as null, or locationFlow, which skips that null. A failed download or
 * parse is logged and keeps the previous value.
 */
package weather

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.pritefen.extension.newsApiUrl
import com.pritefen.section.teasers.weather.weatherdetail.DayPart
import com.pritefen.section.teasers.weather.weatherdetail.Summary
import com.pritefen.section.teasers.weather.weatherdetail.Table
import com.pritefen.section.teasers.weather.weatherdetail.WeatherDetailUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import location.Address
import org.json.JSONObject
import weather2.WeatherIconKt
import weather2.WeatherLocation
import java.net.URL

/** The forecast for a place and the place it is for. */
class Weather(private val location: WeatherLocation?, val detail: WeatherDetailUiModel) {
    fun location(): WeatherLocation? = location
}

/**
 * The weather section's forecast, loaded from the news API ("weather"); a failed load keeps the
 * last forecast.
 */
class WeatherViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Only this class writes the value; state exposes it read-only.
     */
    private val weather = MutableStateFlow<Weather?>(null)

    val state: StateFlow<Weather?> = weather

    /** The forecast's place, each time a forecast loads. */
    fun locationFlow(): Flow<Weather> = weather.filterNotNull()

    fun refresh(context: Context) {
        val url = context.newsApiUrl("weather")
        viewModelScope.launch {
            try {
                // The download and the parse both run on IO, and the assignment happens back on
                // the view model scope's dispatcher.
                weather.value = withContext(Dispatchers.IO) { parse(JSONObject(URL(url).readText())) }
            } catch (e: Exception) {
                // A missing JSON key, a bad URL or a network error all land here, and the state
                // keeps its old value.
                e.printStackTrace()
            }
        }
    }

    /**
     * Every field is required except ressortName, because each get call throws on a missing key
     * and that fails the whole parse.
     */
    private fun parse(json: JSONObject): Weather {
        val location = json.getJSONObject("location")
        val summary = json.getJSONObject("summary")
        val table = json.getJSONObject("table")
        val dayparts = json.getJSONArray("dayparts")
        val detail = WeatherDetailUiModel(
            Summary(
                summary.getString("location"), summary.getString("description"), summary.getString("temperature"),
                summary.getString("maxMin"), WeatherIconKt.iconFor(summary.getString("condition")), summary.getString("clickout"),
            ),
            json.getString("forecast"),
            Table(table.getString("sunRiseSunSet"), table.getString("precipitationChance"), table.getString("precipitation"),
                table.getString("wind"), table.getString("humidity")),
            (0 until dayparts.length()).map { dayparts.getJSONObject(it) }.map {
                // Day parts keep the array's order, and each condition string becomes an icon
                // through WeatherIconKt.
                DayPart(it.getString("label"), WeatherIconKt.iconFor(it.getString("condition")), it.getString("temperature"))
            },
        )
        // optString gives "" for a missing or empty ressortName, and ifEmpty turns that into null.
        // For example, {"ressortName":""} yields a null area name.
        return Weather(WeatherLocation(location.optString("ressortName").ifEmpty { null },
            Address(location.getString("city"), location.getString("postalCode"))), detail)
    }
}
