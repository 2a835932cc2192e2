package com.pritefen.section.teasers.weather.weatherdetail

import androidx.annotation.DrawableRes

/** The weather section's forecast: summary, forecast text, table of values and day parts. */
data class WeatherDetailUiModel(val summary: Summary, val forecast: String, val table: Table, val dayparts: List<DayPart>)

data class Summary(
    val location: String,
    val description: String,
    val temperature: String,
    val maxMin: String,
    @DrawableRes val icon: Int,
    val clickout: String,
)

data class Table(val sunRiseSunSet: String, val precipitationChance: String, val precipitation: String, val wind: String, val humidity: String)

data class DayPart(val label: String, @DrawableRes val icon: Int, val temperature: String)
