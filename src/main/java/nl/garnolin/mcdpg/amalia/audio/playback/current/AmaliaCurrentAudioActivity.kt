/*
 * Shows a Compose page for the current audio, backed by a Koin-provided view model. onCreate
 * starts two collectors before setting content: error events open an alert dialog whose dismissal
 * closes the activity, and dismiss events close it directly. finish is overridden to use the still
 * animation when closing.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.current

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.model.exception.HumanReadableErrorMessage
import nl.garnolin.mcdpg.amalia.overlay.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class AmaliaCurrentAudioActivity : AppCompatActivity(), AmaliaKoinComponent{

    private val viewModel: CurrentAudioViewModel by viewModel()

    private fun close() {
        finish()
    }

    private fun observeViewModel() {
        // Each flow gets its own launch because collect suspends until the scope, which is tied to
        // the lifecycle, is cancelled.
        lifecycle.coroutineScope.launch {
            viewModel.errorEventFlow.collect {
                showAlertDialog(it)
            }
        }

        lifecycle.coroutineScope.launch {
            viewModel.dismissEventFlow.collect {
                close()
            }
        }
    }

    private fun showAlertDialog(errorMessage: HumanReadableErrorMessage) {
        AlertDialog.Builder(this)
            .setTitle(errorMessage.title)
            .setMessage(errorMessage.message)
            .setPositiveButton(errorMessage.buttonText, null)
            .setOnDismissListener { close() }
            .create()
            .show()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.still, R.anim.still)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
        setContent {
            CurrentAudioPage(
                viewModel = viewModel,
                onDismiss = ::close
            )
        }
    }

    companion object {

        fun createIntent(context: Context): Intent {
            // SINGLE_TOP reuses an instance already on top instead of creating another.
            return Intent(context, AmaliaCurrentAudioActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }

    }
}
