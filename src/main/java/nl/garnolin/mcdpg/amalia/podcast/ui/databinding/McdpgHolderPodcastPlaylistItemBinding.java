/*
 * Typed handle to the playlist item layout, exposing six child views as final fields: an icon
 * container, a play icon, a circular progress indicator, an audio indicator of the package's own
 * component type, and title and subtitle texts. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.mcdpg_holder_podcast_playlist_item. The short forms get there by passing a null
 * component to the deprecated forms. A concrete subclass finds each view and passes all six to the
 * protected constructor.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import nl.garnolin.mcdpg.amalia.podcast.ui.R;
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component.AmaliaPodcastPlaylistAudioIndicator;

public abstract class McdpgHolderPodcastPlaylistItemBinding extends ViewDataBinding {
  @NonNull
  public final AmaliaPodcastPlaylistAudioIndicator audioIndicatorIcon;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final CircularProgressIndicator progressCircular;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameters come in alphabetical field order, not layout order, so a subclass must pass each
   * view in exactly this position. subtitleText and titleText share a type, so swapping them would
   * compile but put text in the wrong view.
   */
  protected McdpgHolderPodcastPlaylistItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AmaliaPodcastPlaylistAudioIndicator audioIndicatorIcon,
      FrameLayout iconContainer, AppCompatImageView playIcon,
      CircularProgressIndicator progressCircular, AppCompatTextView subtitleText,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioIndicatorIcon = audioIndicatorIcon;
    this.iconContainer = iconContainer;
    this.playIcon = playIcon;
    this.progressCircular = progressCircular;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static McdpgHolderPodcastPlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is fetched and ignored; null is what reaches inflateInternal.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static McdpgHolderPodcastPlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes root and attachToRoot through unchanged; with attachToRoot true the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static McdpgHolderPodcastPlaylistItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static McdpgHolderPodcastPlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached: root is null and attachToRoot is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.mcdpg_holder_podcast_playlist_item, null, false, bindingComponent);
  }

  @Deprecated
  public static McdpgHolderPodcastPlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.mcdpg_holder_podcast_playlist_item, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static McdpgHolderPodcastPlaylistItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from this layout; the layout id selects the binding
    // that ViewDataBinding.bind creates.
    return (McdpgHolderPodcastPlaylistItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.mcdpg_holder_podcast_playlist_item);
  }
}
