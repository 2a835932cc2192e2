/*
 * Gives the smallest screen width in dp, read again from the system configuration on every access.
 */
package device

import android.content.res.Resources

/** The size of the device's display, in dp, read from the system resources. */
object DisplayInfo {

    val smallestWidthDp: Int
        get() = Resources.getSystem().configuration.smallestScreenWidthDp
}
