/*
 * Typed handle to the playlist divider layout, which exposes no child views, only the root that
 * ViewDataBinding keeps. The short inflate and bind overloads pass a null component to the
 * deprecated forms. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.mcdpg_view_podcast_playlist_divider.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.garnolin.mcdpg.amalia.podcast.ui.R;

public abstract class McdpgViewPodcastPlaylistDividerBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, so a subclass passes only the component, the root and the local field
   * count.
   */
  protected McdpgViewPodcastPlaylistDividerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static McdpgViewPodcastPlaylistDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is fetched but unused; null goes on as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static McdpgViewPodcastPlaylistDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static McdpgViewPodcastPlaylistDividerBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static McdpgViewPodcastPlaylistDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root and attachToRoot false give a detached view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.mcdpg_view_podcast_playlist_divider, null, false, bindingComponent);
  }

  @Deprecated
  public static McdpgViewPodcastPlaylistDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.mcdpg_view_podcast_playlist_divider, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static McdpgViewPodcastPlaylistDividerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the view coming from the divider layout.
    return (McdpgViewPodcastPlaylistDividerBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.mcdpg_view_podcast_playlist_divider);
  }
}
