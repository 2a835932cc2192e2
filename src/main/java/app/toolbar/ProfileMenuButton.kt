/*
 * Draws the toolbar profile button, which calls onLoginClicked on every tap whatever its look. Two
 * paths exist: icon-only mode returns early with a fixed square button, and otherwise the drawable
 * and width come from login state and the current button style.
 */
package app.toolbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttonstyle.ButtonStyle
import buttonstyle.currentButtonStyle
import com.pritefen.R
import display.useIconOnlyProfileButton
import settings.Settings

/**
 * Profile menu button component.
 * In icon-only mode it always shows a 48dp teddy icon; otherwise the ButtonStyle setting
 * (Icon, Icon+Tooltip, or Text) determines the logged-out icon and the button width.
 */
@Composable
fun ProfileMenuButton(
    isLoggedIn: Boolean,
    onLoginClicked: () -> Unit,
) {
    if (useIconOnlyProfileButton()) {
        IconButton(
            onClick = onLoginClicked,
            modifier = Modifier.size(48.dp),
        ) {
            Image(
                painter = painterResource(id = if (isLoggedIn) R.drawable.ic_icon_teddy else R.drawable.ic_icon_teddy_empty),
                contentDescription = stringResource(R.string.profile_button_content_desc),
            )
        }
        // Returning here keeps the styled button below from being emitted as well.
        return
    }

    val teddyIcon = if (isLoggedIn) {
        R.drawable.ic_icon_teddy
    } else {
        // Logged-out users are the only case where the style matters; e.g. TEXT selects the login
        // label drawable.
        when (currentButtonStyle(Settings)) {
            ButtonStyle.ICON, ButtonStyle.ICON_TOOLTIP -> R.drawable.ic_icon_teddy_empty
            ButtonStyle.TEXT -> R.drawable.ic_teddy_label_login
        }
    }

    // The width rule mirrors the icon choice: only logged out plus TEXT gets 96x48 to fit the
    // label drawable; all other cases stay 48dp square. Both reads of currentButtonStyle must
    // agree for the drawable and width to match.
    IconButton(
        onClick = onLoginClicked,
        modifier = if (isLoggedIn || currentButtonStyle(Settings) != ButtonStyle.TEXT) Modifier.size(48.dp) else Modifier.size(width = 96.dp,height = 48.dp),
    ) {
        Image(
            painter = painterResource(id = teddyIcon),
            contentDescription = stringResource(R.string.profile_button_content_desc),
        )
    }
}
