/*
 * Shows the tracks of one type from a TrackManagerDelegate as radio entries in a bottom-sheet
 * dialog, optionally preceded by a "disabled" entry and an "auto" entry. Tapping any entry applies
 * that choice to the manager and then dismisses the dialog. Callers build a picker through
 * Factory.create and then call show, which sets the content view and shows the dialog before
 * populating it. The lazy view lookups rely on that order. Video choices, including auto, are also
 * reported to interaction tracking together with the content id.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.tracks

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.player.compat.trackmanager.TrackManagerDelegate
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfo
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfoType
import nl.garnolin.mcdpg.amalia.util.platform.ext.setExpandedState
import nl.garnolin.mcdpg.amalia.video.ui.R
import nl.garnolin.mcdpg.amalia.video.ui.tracking.VideoUiInteractionTracking

/**
 * The constructor is private, so instances come from Factory. The tracking and string dependencies
 * default to instances taken from the Koin container.
 */
class TrackPicker private constructor(
    private val dialog: BottomSheetDialog,
    private val context: Context,
    private val contentId: String,
    private val title: String,
    private val trackManager: TrackManagerDelegate,
    private val trackType: AmaliaTrackInfoType,
    private val disableEnabled: Boolean,
    private val autoEnabled: Boolean,
    private val interactionTracking: VideoUiInteractionTracking = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get(),
    private val stringProvider: StringProvider = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get()
) {

    class Factory() {

        /**
         * Each call builds a new BottomSheetDialog, and both optional entries are off unless
         * requested.
         */
        fun create(
            context: Context,
            contentId: String,
            trackManager: TrackManagerDelegate,
            title: String,
            tracksType: AmaliaTrackInfoType,
            disableEnabled: Boolean = false,
            autoEnabled: Boolean = false
        ): TrackPicker {
            return TrackPicker(
                dialog = BottomSheetDialog(context),
                context = context,
                contentId = contentId,
                trackType = tracksType,
                trackManager = trackManager,
                title = title,
                disableEnabled = disableEnabled,
                autoEnabled = autoEnabled
            )
        }
    }

    /**
     * The view lookups resolve on first access during updateViews and are cached after that. If
     * they are read before setContentView, a null lookup makes requireNotNull throw.
     */
    private val titleView: TextView by lazy {
        requireNotNull(dialog.findViewById<TextView>(R.id.title))
    }

    private val trackContainer: LinearLayoutCompat by lazy {
        requireNotNull(dialog.findViewById<LinearLayoutCompat>(R.id.tracks_container))
    }

    private val inflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    /**
     * Audio and Unknown give no track entries, so for those types the sheet holds at most the
     * disabled and auto entries.
     */
    private val tracks: List<AmaliaTrackInfo> by lazy {
        when (trackType) {
            AmaliaTrackInfoType.Video -> trackManager.videoTrackInfos
            AmaliaTrackInfoType.Subtitle -> trackManager.subtitleTrackInfos
            AmaliaTrackInfoType.Audio,
            AmaliaTrackInfoType.Unknown -> emptyList()
        }
    }

    /**
     * Read once and cached. The state reflects the manager at the moment the sheet is populated,
     * and is not refreshed after later changes.
     */
    private val isAutoSelected: Boolean by lazy {
        trackManager.isAutoSelected(trackType)
    }

    private fun addAutoOption() {
        val view = inflater.inflate(R.layout.mcdpg_track_picker_entry, trackContainer, false)
        val button = view.findViewById<AppCompatRadioButton>(R.id.switch_view)
        button.text = stringProvider.getString(StringKey.Media.Video.Quality.Auto)
        button.isChecked = isAutoSelected

        trackContainer.addView(view)
        view.setOnClickListener {
            selectAdaptiveTracks()
        }
    }

    private fun addDisabledOption() {
        val view = inflater.inflate(R.layout.mcdpg_track_picker_entry, trackContainer, false)
        val button = view.findViewById<AppCompatRadioButton>(R.id.switch_view)
        button.text = stringProvider.getString(StringKey.Common.Label.Disabled)
        view.setOnClickListener {
            disableTrack()
        }
        // This entry is checked only when the manager reports no selected track for this type.
        button.isChecked = trackManager.getSelectedTrackInfo(trackType) == null

        trackContainer.addView(view)
    }

    private fun addTrack(info: AmaliaTrackInfo) {
        val view = inflater.inflate(R.layout.mcdpg_track_picker_entry, trackContainer, false)
        val button = view.findViewById<AppCompatRadioButton>(R.id.switch_view)
        button.text = info.name
        view.setOnClickListener {
            selectTrack(info)
        }
        // With adaptive video selected, no single quality entry is checked
        if (!isAutoSelected || trackType != AmaliaTrackInfoType.Video) {
            val selectedTrackInfo = trackManager.getSelectedTrackInfo(trackType)
            // Tracks are matched by name, so two tracks with the same name would both be checked.
            // A null selection leaves every track entry unchecked.
            button.isChecked = selectedTrackInfo?.name == info.name
        }
        trackContainer.addView(view)
    }

    private fun disableTrack() {
        trackManager.disableTrack(trackType)
        dialog.dismiss()
    }

    private fun selectAdaptiveTracks() {
        // For types other than Video, the auto entry leaves the manager unchanged and only closes
        // the sheet.
        when (trackType) {
            AmaliaTrackInfoType.Video -> {
                trackManager.selectAdaptiveVideo()
                interactionTracking.onVideoQualityClicked(contentId, Quality.auto)
            }

            else -> {}
        }

        dialog.dismiss()
    }

    private fun selectTrack(info: AmaliaTrackInfo) {
        trackManager.selectTrack(info)

        when (trackType) {
            AmaliaTrackInfoType.Video -> interactionTracking.onVideoQualityClicked(contentId, info.name)
            else -> {}
        }

        dialog.dismiss()
    }

    private fun updateTitle() {
        titleView.text = title
    }

    private fun updateTracks() {
        // Clearing the container first stops repeated calls from adding duplicate entries. The
        // order of entries is disabled, then auto, then each track in list order.
        trackContainer.removeAllViews()

        if (disableEnabled) {
            addDisabledOption()
        }

        if (autoEnabled) {
            addAutoOption()
        }

        tracks.forEach {
            addTrack(it)
        }
    }

    private fun updateViews() {
        updateTitle()
        updateTracks()
    }

    /**
     * setContentView must come before updateViews, because the lazy lookups search the dialog's
     * content.
     */
    fun show() {
        dialog.setContentView(R.layout.mcdpg_track_picker)
        dialog.setExpandedState()
        dialog.setDismissWithAnimation(true)
        dialog.show()
        updateViews()
    }

    /**
     * The label passed to tracking when adaptive video is chosen, in place of a track name.
     */
    private object Quality {
        const val auto = "auto"
    }
}
