package weather

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Numeric resource ids written in the code (weather2/WeatherIconKt, app/imagegallery) resolve to what they mean. */
@RunWith(RobolectricTestRunner::class)
class WeatherIconMapperTest {
    private val resources = ApplicationProvider.getApplicationContext<Context>().resources

    @Test
    fun weatherIconKtLiteralsAreTheMapperIcons() {
        // WeatherIconKt returns 2131231590 for DRIZZLE and 2131231613 for THUNDER_SHOWERS_NIGHT.
        assertEquals(2131231590, WeatherIconMapper.iconResId("DRIZZLE"))
        assertEquals(2131231613, WeatherIconMapper.iconResId("THUNDER_SHOWERS_NIGHT"))
        assertEquals("ic_weather_eloquently", resources.getResourceEntryName(2131231590))
    }

    @Test
    fun imageGalleryPageIndicatorFormatsThePage() {
        assertEquals("2 van 5", resources.getString(2132017358, 2, 5))
    }
}
