/*
 * Shows a video fullscreen from a playable and a rotate-to-exit flag carried in the launch intent.
 * onCreate hides the system UI, then composes the fullscreen content inside device-info, theme and
 * skin providers. Leaving through the content sets RESULT_OK and finishes the activity. Callers
 * build the intent with newIntent, because the extra keys are private.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.fullscreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import nl.garnolin.mcdpg.amalia.common.compose.device.AmaliaDeviceInfoProvider
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.util.platform.arguments.args
import nl.garnolin.mcdpg.amalia.util.platform.systemui.SystemUiVisibilityManager
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.skin.VideoPlayerSkinProvider
import nl.garnolin.mcdpg.amalia.video.modern.ui.theme.VideoThemeProvider
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerPlaybackState
import org.koin.android.ext.android.inject

internal class VideoFullscreenActivity : AppCompatActivity(), AmaliaKoinComponent {

    private val systemUiManager by inject<SystemUiVisibilityManager>()

    /**
     * Both delegates read intent extras under the keys that newIntent writes, so an intent built
     * any other way carries no values under these keys.
     */
    private val playable: AmaliaVideoPlayable by args(ARG_PLAYABLE)
    private val rotateToExit: Boolean by args(ARG_ROTATE_TO_EXIT)

    /**
     * The result is set before finish so the caller that launched this activity for a result
     * receives RESULT_OK; the content gets this as onExit.
     */
    private fun exitFullscreen() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every creation, including recreation after a configuration change, so the
        // system UI is hidden again each time.
        systemUiManager.hide(activity = this)
        setContent {
            AmaliaDeviceInfoProvider {
                VideoThemeProvider {
                    // The skin provider and the content get the same playable instance.
                    VideoPlayerSkinProvider(playable = playable) {
                        VideoFullscreenContent(
                            playable = playable,
                            rotateToExit = rotateToExit,
                            onExit = ::exitFullscreen,
                            onPlayerState = { state ->
                                if (state.playbackState is AmaliaVideoPlayerPlaybackState.Content.Completed) {
                                    // Completion ends fullscreen through the back action, so it
                                    // takes the content's exit path and gives the same RESULT_OK.
                                    onBackPressedDispatcher.onBackPressed()
                                }
                            },
                        )
                    }
                }
            }
        }
    }

    companion object {

        private const val ARG_PLAYABLE: String = "playable"
        private const val ARG_ROTATE_TO_EXIT: String = "rotateToExit"

        /**
         * putExtra only accepts the playable if AmaliaVideoPlayable is Parcelable or Serializable.
         */
        fun newIntent(context: Context, rotateToExit: Boolean, playable: AmaliaVideoPlayable): Intent =
            Intent(context, VideoFullscreenActivity::class.java)
                .putExtra(ARG_PLAYABLE, playable)
                .putExtra(ARG_ROTATE_TO_EXIT, rotateToExit)
    }
}
