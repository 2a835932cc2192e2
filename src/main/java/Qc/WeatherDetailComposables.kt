/*
 * Renders a weather detail screen in Jetpack Compose from a WeatherDetailUiModel. The public
 * WeatherDetail reads location permission from the current context, picks the place name to show
 * and hands both to the private WeatherDetail. That function always draws the summary, then either
 * the day parts, forecast text and table, or a call-to-action when permission is missing. Small
 * private composables build each section and share the same color resources and brand font. Clicks
 * are passed up to the caller: the logo sends the summary's clickout string to onClickout, and the
 * call-to-action invokes requestLocationTrackingAuthorization.
 */
package Qc

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pritefen.R
import com.pritefen.extension.hasLocationPermission
import com.pritefen.section.teasers.weather.weatherdetail.DayPart
import com.pritefen.section.teasers.weather.weatherdetail.Summary
import com.pritefen.section.teasers.weather.weatherdetail.Table
import com.pritefen.section.teasers.weather.weatherdetail.WeatherDetailUiModel
import components.ActionButton
import components.ButtonSize
import components.ButtonStyle
import typography.brandFont
import weather2.WeatherLocation

/**
 * A fully populated model with Dutch sample text and four day parts. Its values are preformatted
 * strings, which is the form the composables below expect, because they print fields as given and
 * only append a degree string to the temperature.
 */
private val sampleWeatherDetail = WeatherDetailUiModel(
    summary = Summary(
        location = "De Bilt",
        description = "Motregen",
        temperature = "15",
        maxMin = "Max 15° / Min 12°",
        icon = R.drawable.icon_shower,
        clickout = "https://www.weerplaza.nl/nederland/de-bilt/8500/"
    ),

    forecast = "Het is overwegend bewolkt en het regent of motregent van tijd tot tijd. Hier en daar plenst het even stevig. Van het westen uit wordt het geleidelijk droog en breekt mogelijk even de zon door. De temperatuur schommelt tussen 13 en 15 graden, daarbij waait een zwakke tot matige zuidwestenwind. Vannacht overheerst de bewolking, daardoor koelt het niet verder af dan 10 graden, op wat motregen na is het droog. Morgen heeft de bewolking weer de overhand, soms is het druilerig. Tijdens droge momenten wordt het maximaal 16 graden.",

    table = Table(
        sunRiseSunSet = "07:51 / 17:58",
        precipitationChance = "55%",
        precipitation = "0.4 cm",
        wind = "ZW 3",
        humidity = "80.3%"
    ),

    dayparts = listOf(
        DayPart("Avond", R.drawable.weather_shower, "4°"),
        DayPart("Nacht", R.drawable.weather_rainy_cloudy, "3°"),
        DayPart("Ochtend", R.drawable.weather_partly_cloudy, "3°"),
        DayPart("Middag", R.drawable.weather_shower, "6°")
    )
)

/**
 * Shows the label on the left and the bold value on the right, using SpaceBetween across the full
 * width inside 20dp of side padding. The divider is emitted after the Row as a sibling, so in a
 * Column every row, including the last, is followed by its own divider.
 */
@Composable
private fun TableRow(label: String, value: String) {
    Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        Text(label, style = TextStyle(colorResource(R.color.kubus_10a), fontSize = 14.sp))
        Text(value, style = TextStyle(colorResource(R.color.kubus_10a), fontSize = 14.sp, fontWeight = FontWeight.Bold))
    }
    HorizontalDivider(color = colorResource(R.color.divider))
}

/**
 * The permission flag is a plain Boolean parameter, so the layout switches between details and
 * call-to-action only when a caller recomposes this function with a new value.
 */
@Composable
private fun WeatherDetail(
    weatherDetailUiModel: WeatherDetailUiModel,
    // onClickout receive a link to a website containing weather information
    onClickout: (String) -> Unit,
    requestLocationTrackingAuthorization: () -> Unit,
    isLocationPermissionGranted: Boolean,
    location: String,
) {
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.gray_f0))
            .padding(horizontal = 10.dp, vertical = 30.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // summary
        weatherDetailUiModel.run {
            // The summary is drawn in both branches. location is non-null here, so
            // WeatherSummary's own fallback to summary.location is not reached from this call.
            WeatherSummary(summary = summary, isLocationPermissionGranted = isLocationPermissionGranted, overrideLocation = location, onClickout)
            // When permission is granted, the three detail sections are shown, separated by
            // dividers. Otherwise only the call-to-action is shown, and dayparts, forecast and
            // table are not rendered.
            when(isLocationPermissionGranted) {
                true -> {
                    HorizontalDivider(color = colorResource(R.color.divider))
                    DayPartsRow(dayparts)
                    HorizontalDivider(color = colorResource(R.color.divider))
                    Forecast(forecast)
                    HorizontalDivider(color = colorResource(R.color.divider))
                    Table(table)
                }
                else -> CallToAction(requestLocationTrackingAuthorization)
            }
        }
    }
}

@Composable
fun WeatherDetail(weather: WeatherLocation?, data: WeatherDetailUiModel, onClickout: (String) -> Unit, requestLocationTrackingAuthorization: () -> Unit) {
    // The permission check runs on each composition of this function and is not remembered. A
    // grant made elsewhere therefore shows up only after this composable recomposes.
    val context = LocalContext.current
    val isLocationPermissionGranted = context.hasLocationPermission()
    // The location falls back to the model's summary location when weather is null or
    // ressortName() returns null. For example, a null weather with the sample model shows "De
    // Bilt".
    WeatherDetail(weatherDetailUiModel = data, onClickout = onClickout, requestLocationTrackingAuthorization = requestLocationTrackingAuthorization, isLocationPermissionGranted = isLocationPermissionGranted, location = weather?.ressortName() ?: data.summary.location)
}

/**
 * Emits two Columns directly into the caller's Column, so they are separated by that parent's 20dp
 * spacing rather than by any spacing of their own.
 */
@Composable
private fun WeatherSummary(
    summary: Summary,
    isLocationPermissionGranted: Boolean,
    overrideLocation: String?,
    onClickout: (String) -> Unit
) {
    // The 12dp shift below is half of the location icon's footprint, which is its 10dp start
    // padding plus its 14dp size, 24dp in total.
    Column(verticalArrangement = Arrangement.spacedBy(5.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // the location icon is shown on the right, so the row is shifted to keep the name centered
        Row(modifier = Modifier.offset(x = if (isLocationPermissionGranted) 12.dp else 0.dp), verticalAlignment = Alignment.CenterVertically) {
            // An explicit null override falls back to the summary's own location.
            Text(text = overrideLocation ?: summary.location, style = TextStyle(color = colorResource(R.color.kubus_10), fontSize = 22.sp, fontFamily = FontFamily(brandFont())))
            // Only the true case draws the icon; false emits nothing, matching the 0dp offset
            // above.
            when(isLocationPermissionGranted) {
                true -> Image(
                    painter = painterResource(id = R.drawable.ic_location_on_black_24dp),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 10.dp).size(14.dp),
                    colorFilter = ColorFilter.tint(colorResource(R.color.kubus_10))
                )
                false -> Unit
            }
        }
        Text(text = summary.description, style = TextStyle(color = colorResource(R.color.kubus_11), fontSize = 14.sp))
    }
    Column(verticalArrangement = Arrangement.spacedBy(5.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            // The row uses zero spacing and top alignment so the drawn degree circle sits against
            // the top of the digits. Its 16dp y offset then lowers it to the digits' visual
            // height.
            Row(horizontalArrangement = Arrangement.spacedBy(0.dp), verticalAlignment = Alignment.Top) {
                val value = "${summary.temperature}${stringResource(id = R.string.degree)}"
                // Screen readers hear the temperature with the degree resource appended, because
                // the visible degree sign is only a drawn circle with no text.
                Text(text = summary.temperature, modifier = Modifier.semantics {
                        contentDescription = value
                    },
                    style = TextStyle(colorResource(R.color.kubus_10), fontSize = 70.sp, fontFamily = FontFamily(brandFont())))
                // small circle drawn as the degree sign
                Box(
                    modifier = Modifier
                        .offset(y = 16.dp)
                        .size(6.dp)
                        .clip(CircleShape)
                        .background(colorResource(R.color.gray_f0))
                        .border(BorderStroke(2.dp, colorResource(R.color.kubus_10)), CircleShape)
                )
            }
            // The weather icon is decorative, so it has no content description. It is sized by
            // height only, which is 80dp.
            Image(painter = painterResource(id = summary.icon), contentDescription = null, modifier = Modifier.padding(start = 10.dp).height(80.dp))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text = summary.maxMin, style = TextStyle(color = colorResource(R.color.kubus_10a), fontSize = 12.sp, fontFamily = FontFamily(brandFont())))
            // A HorizontalDivider given 1dp width and 14dp height acts as a short vertical
            // separator between the max/min text and the logo.
            HorizontalDivider(modifier = Modifier.height(14.dp).width(1.dp), color = colorResource(R.color.divider))
            // The logo is the only clickable element in the summary. Each tap passes
            // summary.clickout to onClickout unchanged.
            Image(painter = painterResource(id = R.drawable.logo_weerplaza), contentDescription = "Logo Weerplaza", modifier = Modifier
                .height(20.dp)
                .clickable { onClickout(summary.clickout) })
        }
    }
}

@Composable
private fun CallToAction(onClick: () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        val text = stringResource(R.string.direct_weather_info)
        // The Button role is added through the modifier, so accessibility services announce the
        // ActionButton as a button.
        val buttonSemantics = Modifier.semantics { role = Role.Button }
        ActionButton(
            modifier = buttonSemantics,
            text = text,
            style = ButtonStyle.Primary,
            fullWidth = true,
            size = ButtonSize.Large,
            onClick = { onClick() }
        )
        // Centered explanatory text below the button, inset 25dp on each side.
        Text(text = stringResource(R.string.enable_get_weather_by_current_location_position_details),
            modifier = Modifier.padding(horizontal = 25.dp),
            style = TextStyle(colorResource(R.color.kubus_10a), fontSize = 14.sp, textAlign = TextAlign.Center))
    }
}

@Composable
private fun DayPart(daypart: DayPart) {
    // clearAndSetSemantics replaces the semantics of the label, icon and temperature with one
    // node. A screen reader therefore reads, for example, "Avond, 4°" as a single item.
    Column(
        modifier = Modifier.clearAndSetSemantics {
            contentDescription = "${daypart.label}, ${daypart.temperature}"
        },
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(daypart.label, style = TextStyle(colorResource(R.color.kubus_10a), fontSize = 14.sp))
        Image(painter = painterResource(id = daypart.icon), modifier = Modifier.height(44.dp), contentDescription = null)
        Text(daypart.temperature, style = TextStyle(colorResource(R.color.kubus_10a), fontSize = 14.sp, fontFamily = FontFamily(brandFont())))
    }
}

@Composable
private fun DayPartsRow(dayParts: List<DayPart>) {
    // SpaceAround spreads however many day parts the list holds, four in the sample. An empty list
    // yields an empty full-width row.
    Row(horizontalArrangement = Arrangement.SpaceAround, modifier = Modifier.fillMaxWidth()) {
        dayParts.forEach { dayPart -> DayPart(dayPart) }
    }
}

@Composable
private fun Forecast(text: String) {
    // The forecast is shown as one text block with the same 20dp side inset as the table rows, so
    // both line up.
    Text(text, modifier = Modifier.padding(horizontal = 20.dp),
        style = TextStyle(colorResource(R.color.kubus_10a), fontSize = 14.sp))
}

@Composable
private fun Table(table: Table) {
    // Each TableRow emits two children, its row and its divider, so the 10dp spacing also falls
    // between every row and its divider.
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        val zonOpkomst = stringResource(R.string.sun_rise_and_set_time)
        // The five rows follow a fixed order in which wind comes before precipitation amount. The
        // labels are string resources, while the values are printed exactly as given in the model.
        TableRow(zonOpkomst, table.sunRiseSunSet)
        val neerslagkans = stringResource(R.string.rain_chance)
        TableRow(neerslagkans, table.precipitationChance)
        val wind = stringResource(R.string.wind)
        TableRow(wind, table.wind)
        val neerslaghoeveelheid = stringResource(R.string.precipitation_sum)
        TableRow(neerslaghoeveelheid, table.precipitation)
        val luchtvochtigheid = stringResource(R.string.rh)
        TableRow(luchtvochtigheid, table.humidity)
    }
}
