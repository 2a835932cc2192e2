/*
 * Maps a weather condition key to the drawable resource id of its icon, falling back to a fixed
 * icon for anything unrecognised.
 */
package weather

import com.pritefen.R

object WeatherIconMapper {

    /**
     * Matching is exact and case-sensitive, so "clear" or "Clear" reach the else branch. Any
     * unknown key, including an empty one, returns the clear-day icon, so an unfamiliar condition
     * shows as clear weather instead of failing. Only some conditions have a night variant; SNOW,
     * FOG, SLEET, RAIN and several others map to one icon whatever the time of day.
     */
    fun iconResId(key: String): Int {
        return when (key) {
            "CLEAR" -> R.drawable.ic_weather_clear
            "CLEAR_NIGHT" -> R.drawable.ic_weather_clearn
            "PARTLY_CLOUDY" -> R.drawable.ic_weather_cloudy
            "HEAVILY_CLOUDY" -> R.drawable.ic_weather_heavilyclowdy
            "LIGHT_SNOW" -> R.drawable.ic_weather_ligth_snow
            "LIGHT_SNOW_NIGHT" -> R.drawable.ic_weather_ligth_snown
            "PARTLY_CLOUDY_NIGHT" -> R.drawable.ic_weather_clowdyn
            "RAIN_HAIL" -> R.drawable.ic_weather_rain_hail
            "RAIN_HAIL_NIGHT" -> R.drawable.ic_weather_rain_hailn
            "SLEET" -> R.drawable.ic_weather_sleet
            "SLIPPERY" -> R.drawable.ic_weather_slippery
            "SNOW" -> R.drawable.ic_weather_snow
            "THUNDER_SHOWERS" -> R.drawable.ic_weather_thunder_showers
            "THUNDER_SHOWERS_NIGHT" -> R.drawable.ic_weather_thunder_showern
            "WINDY" -> R.drawable.ic_weather_windy
            "HAIL_THUNDER" -> R.drawable.ic_weather_hail_thunder
            "HAZE" -> R.drawable.ic_weather_haze
            "HAIL_THUNDER_SHOWERS" -> R.drawable.ic_weather_hail_thunder_showers
            "HAIL_THUNDER_SHOWERS_NIGHT" -> R.drawable.ic_weather_hail_thunder_showern
            "HAZE_NIGHT" -> R.drawable.ic_weather_hazen
            "FOG" -> R.drawable.ic_weather_fog
            "FEW_SHOWERS" -> R.drawable.ic_weather_few_showers
            "FEW_SHOWERS_NIGHT" -> R.drawable.ic_weather_few_showern
            "FEW_FLURRIES" -> R.drawable.ic_weather_few_flurries
            "FEW_FLURRIES_NIGHT" -> R.drawable.ic_weather_few_flurrisun
            "RAIN" -> R.drawable.ic_weather_rain
            "DRIZZLE" -> R.drawable.ic_weather_eloquently
            else -> R.drawable.ic_weather_clear
        }
    }
}
