/*
 * Lays out a centred column of image, title and text, with an optional button under them; the
 * plain variant delegates with a null action, so both share one layout.
 */
package readlater

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pritefen.R
import typography.h1TextStyle

/** A list's empty state: image, title and text, centred. */
@Composable
fun EmptyScreenState(@StringRes titleRes: Int, @StringRes textRes: Int, @DrawableRes imageRes: Int) {
    EmptyScreenStateWithAction(titleRes, textRes, imageRes, buttonAction = null)
}

/** The empty state with a login button under its text (none when [buttonAction] is null). */
@Composable
fun EmptyScreenStateWithAction(@StringRes titleRes: Int, @StringRes textRes: Int, @DrawableRes imageRes: Int, buttonAction: (() -> Unit)?) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null content description marks the image as decorative to accessibility services.
        Image(painterResource(imageRes), contentDescription = null)
        Text(stringResource(titleRes), style = h1TextStyle(), textAlign = TextAlign.Center)
        Text(stringResource(textRes), textAlign = TextAlign.Center)
        // The label is always the sign-in string; only the click handler comes from the caller.
        if (buttonAction != null) Button(onClick = buttonAction) { Text(stringResource(R.string.my_list_sign_in_button)) }
    }
}
