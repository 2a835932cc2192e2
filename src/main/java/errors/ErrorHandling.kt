/*
 * Links each error type to its message resource and draws a centred error screen with that message
 * and a retry button. ErrorType is sealed and has only Generic, so every error shown here uses the
 * generic text.
 */
package errors

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pritefen.R

/** What went wrong, with the text a screen shows for it. */
sealed class ErrorType(@StringRes val messageRes: Int) {
    /**
     * Generic is a class, not an object, so each use makes a new instance and two of them are not
     * equal by ==.
     */
    class Generic : ErrorType(R.string.error_generic)
}

/** A screen's error state: the error's text and a button that calls [onClick] to try again. */
@Composable
fun ErrorHandling(onClick: () -> Unit, errorType: ErrorType) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(errorType.messageRes))
        // The button always uses the article retry label, whatever the error type. A tap calls
        // onClick unchanged, so the caller decides what retrying means.
        Button(onClick = onClick) { Text(stringResource(R.string.article_retry)) }
    }
}
