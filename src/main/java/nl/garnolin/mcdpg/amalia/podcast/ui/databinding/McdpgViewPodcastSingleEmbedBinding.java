/*
 * Wraps one inflated single podcast embed layout and keeps a typed reference to each of its twenty
 * ID-bearing views, so callers use fields instead of repeated ID lookups. Either inflate overload
 * inflates the layout and passes its root to bind, which resolves all twenty views in a fixed
 * order and hands them to the private constructor only when none is absent. Nothing is cached
 * beyond these final references and the root, and no method changes them after construction. A
 * missing view ends bind with a NullPointerException naming its ID, and a view of the wrong class
 * ends it with a ClassCastException.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import nl.garnolin.mcdpg.amalia.common.view.morphingbutton.MorphingButton;
import nl.garnolin.mcdpg.amalia.common.view.seekbar.AmaliaSeekbar;
import nl.garnolin.mcdpg.amalia.podcast.ui.R;

/**
 * A view binding for the {@code mcdpg_view_podcast_single_embed.xml} layout.
 */
public final class McdpgViewPodcastSingleEmbedBinding implements ViewBinding {
  /**
   * The layout's top element must be a CardView, since bind casts its argument to that type before
   * constructing the binding.
   */
  private final CardView rootView;

  /**
   * Like every public field here, final and guaranteed non-null, because bind refuses to construct
   * an instance while any lookup has failed.
   */
  public final ImageView backgroundImage;

  public final TextView bookmarkSeparator;

  public final TextView bookmarkStatus;

  public final LinearLayoutCompat bottomInfoBar;

  public final MorphingButton controlPlayPause;

  public final TextView controlPositionDuration;

  public final AmaliaSeekbar controlSeekbar;

  public final ConstraintLayout controlsContainer;

  public final FrameLayout liveIndicator;

  /**
   * Looked up from the root like every other field, not from inside liveIndicator, so the
   * reference is found wherever this view sits in the tree.
   */
  public final TextView liveIndicatorText;

  public final FrameLayout loadingForeground;

  public final CircularProgressIndicator loadingIndicator;

  public final ImageView pauseIcon;

  public final ImageView playIcon;

  public final FrameLayout playPauseIconContainer;

  public final ImageView premiumIndicator;

  public final ImageView stopIcon;

  public final TextView subtitle;

  public final ImageView thumbnailImage;

  public final TextView title;

  /**
   * Private, so the only way to obtain an instance is through bind, which has checked all twenty
   * views.
   */
  private McdpgViewPodcastSingleEmbedBinding(CardView rootView,
      ImageView backgroundImage, TextView bookmarkSeparator,
      TextView bookmarkStatus, LinearLayoutCompat bottomInfoBar,
      MorphingButton controlPlayPause, TextView controlPositionDuration,
      AmaliaSeekbar controlSeekbar, ConstraintLayout controlsContainer,
      FrameLayout liveIndicator, TextView liveIndicatorText,
      FrameLayout loadingForeground,
      CircularProgressIndicator loadingIndicator, ImageView pauseIcon,
      ImageView playIcon, FrameLayout playPauseIconContainer,
      ImageView premiumIndicator, ImageView stopIcon, TextView subtitle,
      ImageView thumbnailImage, TextView title) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.bookmarkSeparator = bookmarkSeparator;
    this.bookmarkStatus = bookmarkStatus;
    this.bottomInfoBar = bottomInfoBar;
    this.controlPlayPause = controlPlayPause;
    this.controlPositionDuration = controlPositionDuration;
    this.controlSeekbar = controlSeekbar;
    this.controlsContainer = controlsContainer;
    this.liveIndicator = liveIndicator;
    this.liveIndicatorText = liveIndicatorText;
    this.loadingForeground = loadingForeground;
    this.loadingIndicator = loadingIndicator;
    this.pauseIcon = pauseIcon;
    this.playIcon = playIcon;
    this.playPauseIconContainer = playPauseIconContainer;
    this.premiumIndicator = premiumIndicator;
    this.stopIcon = stopIcon;
    this.subtitle = subtitle;
    this.thumbnailImage = thumbnailImage;
    this.title = title;
  }

  /**
   * Narrows the View return type of ViewBinding to CardView, so callers can use card methods on
   * the root without casting.
   */
  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so layout_ attributes on the root are not applied; prefer
   * the three-argument form when a container exists.
   */
  public static McdpgViewPodcastSingleEmbedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static McdpgViewPodcastSingleEmbedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps the inflated root as the value handed to
    // bind, because inflate with attach set to true would return the parent instead; parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mcdpg_view_podcast_single_embed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static McdpgViewPodcastSingleEmbedBinding bind(View rootView) {
    // Updated before every lookup so that, once the labeled block is left early, it identifies the
    // view that could not be found.
    int id;
    // IDs are checked in alphabetical order and the first absent one ends the search; with
    // bookmark_status and title both absent, bookmark_status is the one reported.
    missingId: {
      id = R.id.background_image;
      // findChildViewById searches below rootView rather than rootView itself, and its result is
      // cast to the declared type, so an ID on a view of another class throws ClassCastException.
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.bookmark_separator;
      TextView bookmarkSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkSeparator == null) {
        break missingId;
      }

      id = R.id.bookmark_status;
      TextView bookmarkStatus = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkStatus == null) {
        break missingId;
      }

      id = R.id.bottom_info_bar;
      LinearLayoutCompat bottomInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfoBar == null) {
        break missingId;
      }

      id = R.id.control_play_pause;
      // The view with ID control_play_pause must be a MorphingButton or a subclass of it; any
      // other button type fails the cast.
      MorphingButton controlPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (controlPlayPause == null) {
        break missingId;
      }

      id = R.id.control_position_duration;
      TextView controlPositionDuration = ViewBindings.findChildViewById(rootView, id);
      if (controlPositionDuration == null) {
        break missingId;
      }

      id = R.id.control_seekbar;
      AmaliaSeekbar controlSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (controlSeekbar == null) {
        break missingId;
      }

      id = R.id.controls_container;
      ConstraintLayout controlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlsContainer == null) {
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

      id = R.id.loading_foreground;
      FrameLayout loadingForeground = ViewBindings.findChildViewById(rootView, id);
      if (loadingForeground == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.pause_icon;
      ImageView pauseIcon = ViewBindings.findChildViewById(rootView, id);
      if (pauseIcon == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.play_pause_icon_container;
      FrameLayout playPauseIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (playPauseIconContainer == null) {
        break missingId;
      }

      id = R.id.premium_indicator;
      ImageView premiumIndicator = ViewBindings.findChildViewById(rootView, id);
      if (premiumIndicator == null) {
        break missingId;
      }

      id = R.id.stop_icon;
      ImageView stopIcon = ViewBindings.findChildViewById(rootView, id);
      if (stopIcon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned a view.
      return new McdpgViewPodcastSingleEmbedBinding((CardView) rootView, backgroundImage,
          bookmarkSeparator, bookmarkStatus, bottomInfoBar, controlPlayPause,
          controlPositionDuration, controlSeekbar, controlsContainer, liveIndicator,
          liveIndicatorText, loadingForeground, loadingIndicator, pauseIcon, playIcon,
          playPauseIconContainer, premiumIndicator, stopIcon, subtitle, thumbnailImage, title);
    }
    // getResourceName returns a package:type/entry name, so a missing title view yields a message
    // ending in id/title; throwing keeps callers from ever receiving a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
