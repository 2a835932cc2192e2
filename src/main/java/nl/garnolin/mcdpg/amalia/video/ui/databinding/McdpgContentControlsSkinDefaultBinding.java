/*
 * Binds the default control skin layout: a ConstraintLayout root and eighteen child views for
 * playback buttons, time labels, a seekbar, a live indicator, toggles and unmute views. inflate
 * builds the tree and always ends in bind. bind resolves the eighteen ids one by one in
 * alphabetical order, breaks out at the first miss and reports that resource name, so either every
 * field is set or no holder exists. The private constructor only stores the references. The holder
 * keeps no other state and never queries the tree again.
 */
package nl.garnolin.mcdpg.amalia.video.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import nl.garnolin.mcdpg.amalia.common.view.seekbar.AmaliaSeekbar;
import nl.garnolin.mcdpg.amalia.video.ui.R;

public final class McdpgContentControlsSkinDefaultBinding implements ViewBinding {
  /**
   * The outer layout that getRoot returns; it is kept private so callers reach it only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout controlsContainer;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView fullscreen;

  /**
   * Typed as plain View, so any widget class carrying this id satisfies the lookup; shader is
   * typed the same way.
   */
  @NonNull
  public final View hotspot;

  @NonNull
  public final LinearLayout liveContainer;

  @NonNull
  public final TextView liveIndicatorText;

  /**
   * Both playPause and replay are FloatingActionButtons. If the layout used another widget type
   * for either, the typed assignment in bind would throw ClassCastException at that lookup.
   */
  @NonNull
  public final FloatingActionButton playPause;

  @NonNull
  public final TextView progress;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final TextView progressionSeperator;

  @NonNull
  public final FloatingActionButton replay;

  /**
   * Typed as AmaliaSeekbar, so the view with this id must be that class or a subclass, or the
   * assignment in bind fails.
   */
  @NonNull
  public final AmaliaSeekbar seekbar;

  @NonNull
  public final View shader;

  @NonNull
  public final ImageView toggleMute;

  @NonNull
  public final ImageView toggleQuality;

  @NonNull
  public final ImageView toggleSubtitles;

  @NonNull
  public final FrameLayout unmuteAlt;

  @NonNull
  public final TextView unmuteText;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Five TextViews and
   * four ImageViews share types, so swapping two arguments in the call would still compile and
   * bind the wrong views.
   */
  private McdpgContentControlsSkinDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout controlsContainer, @NonNull TextView duration,
      @NonNull ImageView fullscreen, @NonNull View hotspot, @NonNull LinearLayout liveContainer,
      @NonNull TextView liveIndicatorText, @NonNull FloatingActionButton playPause,
      @NonNull TextView progress, @NonNull LinearLayout progressContainer,
      @NonNull TextView progressionSeperator, @NonNull FloatingActionButton replay,
      @NonNull AmaliaSeekbar seekbar, @NonNull View shader, @NonNull ImageView toggleMute,
      @NonNull ImageView toggleQuality, @NonNull ImageView toggleSubtitles,
      @NonNull FrameLayout unmuteAlt, @NonNull TextView unmuteText) {
    this.rootView = rootView;
    this.controlsContainer = controlsContainer;
    this.duration = duration;
    this.fullscreen = fullscreen;
    this.hotspot = hotspot;
    this.liveContainer = liveContainer;
    this.liveIndicatorText = liveIndicatorText;
    this.playPause = playPause;
    this.progress = progress;
    this.progressContainer = progressContainer;
    this.progressionSeperator = progressionSeperator;
    this.replay = replay;
    this.seekbar = seekbar;
    this.shader = shader;
    this.toggleMute = toggleMute;
    this.toggleQuality = toggleQuality;
    this.toggleSubtitles = toggleSubtitles;
    this.unmuteAlt = unmuteAlt;
    this.unmuteText = unmuteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McdpgContentControlsSkinDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form with no parent and no attach; layout parameters on the root are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McdpgContentControlsSkinDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching waits for
    // attachToParent, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mcdpg_content_controls_skin_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McdpgContentControlsSkinDefaultBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.controls_container;
      // Each lookup searches the root's children and their subtrees in child order and returns the
      // first match, so a duplicated id binds whichever copy comes first.
      ConstraintLayout controlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // Example: if controls_container and duration exist but fullscreen is absent, this check
      // breaks out with id still equal to R.id.fullscreen, and none of the later fifteen lookups
      // run.
      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.hotspot;
      View hotspot = ViewBindings.findChildViewById(rootView, id);
      if (hotspot == null) {
        break missingId;
      }

      id = R.id.live_container;
      LinearLayout liveContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveContainer == null) {
        break missingId;
      }

      id = R.id.live_indicator_text;
      TextView liveIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicatorText == null) {
        break missingId;
      }

      id = R.id.play_pause;
      FloatingActionButton playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_container;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progression_seperator;
      TextView progressionSeperator = ViewBindings.findChildViewById(rootView, id);
      if (progressionSeperator == null) {
        break missingId;
      }

      id = R.id.replay;
      FloatingActionButton replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AmaliaSeekbar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.shader;
      View shader = ViewBindings.findChildViewById(rootView, id);
      if (shader == null) {
        break missingId;
      }

      id = R.id.toggle_mute;
      ImageView toggleMute = ViewBindings.findChildViewById(rootView, id);
      if (toggleMute == null) {
        break missingId;
      }

      id = R.id.toggle_quality;
      ImageView toggleQuality = ViewBindings.findChildViewById(rootView, id);
      if (toggleQuality == null) {
        break missingId;
      }

      id = R.id.toggle_subtitles;
      ImageView toggleSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (toggleSubtitles == null) {
        break missingId;
      }

      id = R.id.unmute_alt;
      FrameLayout unmuteAlt = ViewBindings.findChildViewById(rootView, id);
      if (unmuteAlt == null) {
        break missingId;
      }

      id = R.id.unmute_text;
      TextView unmuteText = ViewBindings.findChildViewById(rootView, id);
      if (unmuteText == null) {
        break missingId;
      }

      // The root cast is checked only here, after all lookups. A root that is not a
      // ConstraintLayout passes them all and then throws ClassCastException.
      return new McdpgContentControlsSkinDefaultBinding((ConstraintLayout) rootView,
          controlsContainer, duration, fullscreen, hotspot, liveContainer, liveIndicatorText,
          playPause, progress, progressContainer, progressionSeperator, replay, seekbar, shader,
          toggleMute, toggleQuality, toggleSubtitles, unmuteAlt, unmuteText);
    }
    // Reached only through a break, so id holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
