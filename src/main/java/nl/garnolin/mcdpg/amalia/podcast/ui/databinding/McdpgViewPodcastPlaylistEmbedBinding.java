/*
 * Wraps one inflated podcast playlist embed layout and keeps a typed reference to each of its
 * sixteen ID-bearing views, so callers reach them as fields instead of by repeated ID lookups.
 * Both inflate overloads end in bind, which looks up every view, throws if any is absent, and only
 * then calls the private constructor. An instance holds nothing but these final references and the
 * root, so the fields keep pointing at the views found when bind ran.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import nl.garnolin.mcdpg.amalia.common.view.morphingbutton.MorphingButton;
import nl.garnolin.mcdpg.amalia.common.view.seekbar.AmaliaSeekbar;
import nl.garnolin.mcdpg.amalia.podcast.ui.R;
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component.AmaliaPodcastPlaylistRecyclerView;

/**
 * A view binding for the {@code mcdpg_view_podcast_playlist_embed.xml} layout.
 */
public final class McdpgViewPodcastPlaylistEmbedBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to CardView, so the layout's top element
   * must be a CardView or that cast throws ClassCastException.
   */
  private final CardView rootView;

  /**
   * Every public field is final and never null once an instance exists, because bind throws before
   * construction if any lookup fails.
   */
  public final ImageView backgroundImage;

  public final View backgroundImageShade;

  public final MorphingButton controlPlayPauseRetry;

  public final TextView controlPositionDuration;

  public final AmaliaSeekbar controlSeekbar;

  public final ConstraintLayout controlsContainer;

  public final ConstraintLayout infoContainer;

  public final CircularProgressIndicator loadingIndicator;

  public final ImageView overflow;

  public final ImageView pauseIcon;

  public final ImageView playIcon;

  public final AmaliaPodcastPlaylistRecyclerView playlistRecyclerView;

  public final ImageView retryIcon;

  public final TextView subtitleText;

  public final ImageView thumbnailImage;

  public final TextView titleText;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private McdpgViewPodcastPlaylistEmbedBinding(CardView rootView,
      ImageView backgroundImage, View backgroundImageShade,
      MorphingButton controlPlayPauseRetry, TextView controlPositionDuration,
      AmaliaSeekbar controlSeekbar, ConstraintLayout controlsContainer,
      ConstraintLayout infoContainer, CircularProgressIndicator loadingIndicator,
      ImageView overflow, ImageView pauseIcon, ImageView playIcon,
      AmaliaPodcastPlaylistRecyclerView playlistRecyclerView, ImageView retryIcon,
      TextView subtitleText, ImageView thumbnailImage,
      TextView titleText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.backgroundImageShade = backgroundImageShade;
    this.controlPlayPauseRetry = controlPlayPauseRetry;
    this.controlPositionDuration = controlPositionDuration;
    this.controlSeekbar = controlSeekbar;
    this.controlsContainer = controlsContainer;
    this.infoContainer = infoContainer;
    this.loadingIndicator = loadingIndicator;
    this.overflow = overflow;
    this.pauseIcon = pauseIcon;
    this.playIcon = playIcon;
    this.playlistRecyclerView = playlistRecyclerView;
    this.retryIcon = retryIcon;
    this.subtitleText = subtitleText;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means LayoutInflater has nothing to resolve the root's layout_
   * attributes against, so they are dropped; use the three-argument form when the container is
   * known.
   */
  public static McdpgViewPodcastPlaylistEmbedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static McdpgViewPodcastPlaylistEmbedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards makes inflate return the
    // layout root rather than the parent, while parent still supplies layout params; with
    // attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.mcdpg_view_podcast_playlist_embed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static McdpgViewPodcastPlaylistEmbedBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so after a failed lookup leaves the labeled block it
    // still names the absent view.
    int id;
    // Lookups run in alphabetical ID order and stop at the first absent view; if overflow and
    // retry_icon were both absent, only overflow would be reported.
    missingId: {
      id = R.id.background_image;
      // findChildViewById searches the views below rootView, not rootView itself; a view with this
      // ID but of another class makes the implicit cast to ImageView throw ClassCastException.
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.background_image_shade;
      View backgroundImageShade = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageShade == null) {
        break missingId;
      }

      id = R.id.control_play_pause_retry;
      MorphingButton controlPlayPauseRetry = ViewBindings.findChildViewById(rootView, id);
      if (controlPlayPauseRetry == null) {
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

      id = R.id.info_container;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.overflow;
      ImageView overflow = ViewBindings.findChildViewById(rootView, id);
      if (overflow == null) {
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

      id = R.id.playlist_recycler_view;
      AmaliaPodcastPlaylistRecyclerView playlistRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (playlistRecyclerView == null) {
        break missingId;
      }

      id = R.id.retry_icon;
      ImageView retryIcon = ViewBindings.findChildViewById(rootView, id);
      if (retryIcon == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new McdpgViewPodcastPlaylistEmbedBinding((CardView) rootView, backgroundImage,
          backgroundImageShade, controlPlayPauseRetry, controlPositionDuration, controlSeekbar,
          controlsContainer, infoContainer, loadingIndicator, overflow, pauseIcon, playIcon,
          playlistRecyclerView, retryIcon, subtitleText, thumbnailImage, titleText);
    }
    // getResourceName gives a package:type/entry string, so with only control_play_pause_retry
    // absent the message ends in id/control_play_pause_retry; throwing here keeps a binding with a
    // null field from ever being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
