/*
 * An immutable holder whose two nullable values are read through accessor functions.
 */
package weather2

import location.Address

/** The place a forecast is for: the weather service's area name ("ressort") and its address. */
class WeatherLocation(private val ressortName: String?, private val address: Address?) {
    fun ressortName(): String? = ressortName
    fun address(): Address? = address
}
