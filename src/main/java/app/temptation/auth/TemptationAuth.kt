/*
 * Builds a `LoginDrivers` value from two fixed strings followed by the given template id.
 */
package app.temptation.auth

import com.drasalor.auth.authentication.LoginDrivers
import com.pellatix.temptationsdk.data.model.Action

fun Action.createLoginDrivers(templateId: String) : LoginDrivers {
    return LoginDrivers(
        "DS",
        "temptation_cb",
        templateId
    )
}
