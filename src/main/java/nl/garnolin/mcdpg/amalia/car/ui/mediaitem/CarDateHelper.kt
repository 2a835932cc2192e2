/*
 * Formats epoch milliseconds with the device's medium date format, so the text follows the user's
 * locale settings.
 */
package nl.garnolin.mcdpg.amalia.car.ui.mediaitem

import android.content.Context
import android.text.format.DateFormat
import java.util.Date

/**
 * Formats publication dates for the car's list rows in the device's date format.
 */
class CarDateHelper(private val context: Context) {
    fun format(timestampMs: Long): String = DateFormat.getMediumDateFormat(context).format(Date(timestampMs))
}
