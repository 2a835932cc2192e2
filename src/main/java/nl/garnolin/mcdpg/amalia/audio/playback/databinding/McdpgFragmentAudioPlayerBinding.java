/*
 * Holds direct, final references to 25 views of the audio player fragment layout under a
 * ConstraintLayout root. inflate parses the layout and hands its root to bind, which looks the
 * views up one by one in a fixed order and either builds the binding or throws, naming the first
 * id it could not find. Every field is set once in the private constructor, so a binding never
 * changes after bind returns; callers reach the views through the public fields and the root
 * through getRoot.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import nl.garnolin.mcdpg.amalia.audio.playback.R;
import nl.garnolin.mcdpg.amalia.common.view.seekbar.AmaliaSeekbar;

public final class McdpgFragmentAudioPlayerBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final TextView controlDurationLeft;

    @NonNull
    public final AppCompatImageButton controlForward;

    @NonNull
    public final AppCompatImageButton controlPlayPause;

    @NonNull
    public final TextView controlPosition;

    @NonNull
    public final AppCompatImageButton controlRewind;

    @NonNull
    public final AmaliaSeekbar controlSeekbar;

    @NonNull
    public final TextView controlSpeed;

    /**
     * A second ConstraintLayout nested under the root, separate from rootView; views inside it are
     * still found by bind because each lookup searches the root's descendants at any depth.
     */
    @NonNull
    public final ConstraintLayout controlsContainer;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView descriptionHeader;

    @NonNull
    public final FrameLayout liveIndicator;

    @NonNull
    public final TextView liveIndicatorText;

    @NonNull
    public final AppCompatImageButton minimizeIcon;

    @NonNull
    public final ViewSwitcher playerDescriptionViewSwitcher;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final FrameLayout progressContainer;

    @NonNull
    public final AppCompatImageButton shareIcon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final FrameLayout thumbnailContainer;

    @NonNull
    public final ImageView thumbnailImage;

    /**
     * Typed as AppCompatTextView, unlike the TextView fields, so the view with id title must be an
     * AppCompatTextView or a subclass of it.
     */
    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatButton toDescriptionButton;

    @NonNull
    public final AppCompatButton toPlayerButton;

    @NonNull
    public final FrameLayout toPlayerButtonWrapper;

    /**
     * Private, so instances exist only after bind has found every view non-null. Many parameters
     * share a type (TextView, FrameLayout, AppCompatImageButton), so an argument swapped in the
     * call at the end of bind would still compile and would silently wire one field to the wrong
     * view.
     */
    private McdpgFragmentAudioPlayerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backgroundImage, @NonNull TextView controlDurationLeft,
            @NonNull AppCompatImageButton controlForward,
            @NonNull AppCompatImageButton controlPlayPause, @NonNull TextView controlPosition,
            @NonNull AppCompatImageButton controlRewind, @NonNull AmaliaSeekbar controlSeekbar,
            @NonNull TextView controlSpeed, @NonNull ConstraintLayout controlsContainer,
            @NonNull TextView description, @NonNull TextView descriptionHeader,
            @NonNull FrameLayout liveIndicator, @NonNull TextView liveIndicatorText,
            @NonNull AppCompatImageButton minimizeIcon,
            @NonNull ViewSwitcher playerDescriptionViewSwitcher, @NonNull ProgressBar progress,
            @NonNull FrameLayout progressContainer, @NonNull AppCompatImageButton shareIcon,
            @NonNull TextView subtitle, @NonNull FrameLayout thumbnailContainer,
            @NonNull ImageView thumbnailImage, @NonNull AppCompatTextView title,
            @NonNull AppCompatButton toDescriptionButton, @NonNull AppCompatButton toPlayerButton,
            @NonNull FrameLayout toPlayerButtonWrapper) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.controlDurationLeft = controlDurationLeft;
        this.controlForward = controlForward;
        this.controlPlayPause = controlPlayPause;
        this.controlPosition = controlPosition;
        this.controlRewind = controlRewind;
        this.controlSeekbar = controlSeekbar;
        this.controlSpeed = controlSpeed;
        this.controlsContainer = controlsContainer;
        this.description = description;
        this.descriptionHeader = descriptionHeader;
        this.liveIndicator = liveIndicator;
        this.liveIndicatorText = liveIndicatorText;
        this.minimizeIcon = minimizeIcon;
        this.playerDescriptionViewSwitcher = playerDescriptionViewSwitcher;
        this.progress = progress;
        this.progressContainer = progressContainer;
        this.shareIcon = shareIcon;
        this.subtitle = subtitle;
        this.thumbnailContainer = thumbnailContainer;
        this.thumbnailImage = thumbnailImage;
        this.title = title;
        this.toDescriptionButton = toDescriptionButton;
        this.toPlayerButton = toPlayerButton;
        this.toPlayerButtonWrapper = toPlayerButtonWrapper;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static McdpgFragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static McdpgFragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout's own root, not
        // parent; parent only supplies layout params. When attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.mcdpg_fragment_audio_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static McdpgFragmentAudioPlayerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to the error below, with its ID in id.
        int id;
        missingId: {
            // The lookup order decides which id is reported when several are missing; for example,
            // if both background_image and title are absent, the message names background_image.
            id = R.id.background_image;
            // findChildViewById asks each direct child of rootView in turn to search its own
            // subtree, so rootView itself is never matched, and with duplicate ids the first child
            // subtree holding the id wins.
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.control_duration_left;
            TextView controlDurationLeft = ViewBindings.findChildViewById(rootView, id);
            if (controlDurationLeft == null) {
                break missingId;
            }

            id = R.id.control_forward;
            AppCompatImageButton controlForward = ViewBindings.findChildViewById(rootView, id);
            if (controlForward == null) {
                break missingId;
            }

            id = R.id.control_play_pause;
            AppCompatImageButton controlPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (controlPlayPause == null) {
                break missingId;
            }

            id = R.id.control_position;
            TextView controlPosition = ViewBindings.findChildViewById(rootView, id);
            if (controlPosition == null) {
                break missingId;
            }

            id = R.id.control_rewind;
            AppCompatImageButton controlRewind = ViewBindings.findChildViewById(rootView, id);
            if (controlRewind == null) {
                break missingId;
            }

            id = R.id.control_seekbar;
            // The found view must really be an AmaliaSeekbar; a different widget under this id
            // throws ClassCastException, not the missing view error.
            AmaliaSeekbar controlSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (controlSeekbar == null) {
                break missingId;
            }

            id = R.id.control_speed;
            TextView controlSpeed = ViewBindings.findChildViewById(rootView, id);
            if (controlSpeed == null) {
                break missingId;
            }

            // The type on the left side is checked only on assignment, so a view of another type
            // under this id throws ClassCastException instead of breaking out of the block.
            id = R.id.controls_container;
            ConstraintLayout controlsContainer = ViewBindings.findChildViewById(rootView, id);
            if (controlsContainer == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.description_header;
            TextView descriptionHeader = ViewBindings.findChildViewById(rootView, id);
            if (descriptionHeader == null) {
                break missingId;
            }

            id = R.id.live_indicator;
            FrameLayout liveIndicator = ViewBindings.findChildViewById(rootView, id);
            if (liveIndicator == null) {
                break missingId;
            }

            id = R.id.live_indicator_text;
            TextView liveIndicatorText = ViewBindings.findChildViewById(rootView, id);
            if (liveIndicatorText == null) {
                break missingId;
            }

            id = R.id.minimize_icon;
            AppCompatImageButton minimizeIcon = ViewBindings.findChildViewById(rootView, id);
            if (minimizeIcon == null) {
                break missingId;
            }

            // Found like the others, through its own id; any children inside it are bound only
            // through their own ids and fields.
            id = R.id.player_description_view_switcher;
            ViewSwitcher playerDescriptionViewSwitcher = ViewBindings.findChildViewById(rootView,
                    id);
            if (playerDescriptionViewSwitcher == null) {
                break missingId;
            }

            // progress and progress_container are separate ids, looked up separately, and each
            // must be present.
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.progress_container;
            FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }

            id = R.id.share_icon;
            AppCompatImageButton shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.thumbnail_container;
            FrameLayout thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailContainer == null) {
                break missingId;
            }

            id = R.id.thumbnail_image;
            ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.to_description_button;
            AppCompatButton toDescriptionButton = ViewBindings.findChildViewById(rootView, id);
            if (toDescriptionButton == null) {
                break missingId;
            }

            id = R.id.to_player_button;
            AppCompatButton toPlayerButton = ViewBindings.findChildViewById(rootView, id);
            if (toPlayerButton == null) {
                break missingId;
            }

            // The last lookup; only when it succeeds does control reach the constructor call
            // below.
            id = R.id.to_player_button_wrapper;
            FrameLayout toPlayerButtonWrapper = ViewBindings.findChildViewById(rootView, id);
            if (toPlayerButtonWrapper == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all 25 lookups succeed, so a root of the
            // wrong type that is also missing a child reports the missing id rather than a
            // ClassCastException.
            return new McdpgFragmentAudioPlayerBinding((ConstraintLayout) rootView, backgroundImage,
                    controlDurationLeft, controlForward, controlPlayPause, controlPosition,
                    controlRewind, controlSeekbar, controlSpeed, controlsContainer, description,
                    descriptionHeader, liveIndicator, liveIndicatorText, minimizeIcon,
                    playerDescriptionViewSwitcher, progress, progressContainer, shareIcon, subtitle,
                    thumbnailContainer, thumbnailImage, title, toDescriptionButton, toPlayerButton,
                    toPlayerButtonWrapper);
        }
        // Each id is assigned before its lookup, so id holds exactly the one that failed;
        // getResourceName turns it into a "package:type/entry" name, for example one ending in
        // "id/title".
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException whose message is the fixed prefix followed by that
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
