package nl.garnolin.mcdpg.amalia.util.platform.ext

import android.content.Intent
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

/**
 * Log the action, data and extras of an intent
 */
public fun Intent.logExtras() {
    log("Intent Details:")
    log("---------------")
    log("Action: $action")
    log("Data: $dataString")
    log("Extras:")
    // When the intent carries no extras, only the header and closing separator lines are logged.
    extras?.keySet()?.forEach { key ->
        log(" ● $key: ${extras?.get(key)}")
    }
    log("---------------")
}
