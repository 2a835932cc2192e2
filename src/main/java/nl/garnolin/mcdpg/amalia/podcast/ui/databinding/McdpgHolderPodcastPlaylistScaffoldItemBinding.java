/*
 * Typed handle to the playlist scaffold item layout, exposing a play icon and five plain Views,
 * scaffoldPill1 to scaffoldPill5, as final fields. The short inflate and bind overloads pass a
 * null component to the deprecated ones. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.mcdpg_holder_podcast_playlist_scaffold_item. A concrete
 * subclass resolves the six views and hands them to the protected constructor.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.garnolin.mcdpg.amalia.podcast.ui.R;

public abstract class McdpgHolderPodcastPlaylistScaffoldItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final View scaffoldPill1;

  @NonNull
  public final View scaffoldPill2;

  @NonNull
  public final View scaffoldPill3;

  @NonNull
  public final View scaffoldPill4;

  @NonNull
  public final View scaffoldPill5;

  /**
   * The five pill parameters are all plain View, so the compiler cannot catch a swapped order; a
   * subclass must pass them as pill 1 to pill 5.
   */
  protected McdpgHolderPodcastPlaylistScaffoldItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView playIcon, View scaffoldPill1, View scaffoldPill2,
      View scaffoldPill3, View scaffoldPill4, View scaffoldPill5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playIcon = playIcon;
    this.scaffoldPill1 = scaffoldPill1;
    this.scaffoldPill2 = scaffoldPill2;
    this.scaffoldPill3 = scaffoldPill3;
    this.scaffoldPill4 = scaffoldPill4;
    this.scaffoldPill5 = scaffoldPill5;
  }

  @NonNull
  public static McdpgHolderPodcastPlaylistScaffoldItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The fetched default component is ignored; the call below passes null as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static McdpgHolderPodcastPlaylistScaffoldItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // root and attachToRoot go through unchanged to LayoutInflater's usual parent handling.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static McdpgHolderPodcastPlaylistScaffoldItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Short form of bind: passes a null component to the deprecated overload below.
    return bind(view, null);
  }

  @Deprecated
  public static McdpgHolderPodcastPlaylistScaffoldItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.mcdpg_holder_podcast_playlist_scaffold_item, null, false, bindingComponent);
  }

  @Deprecated
  public static McdpgHolderPodcastPlaylistScaffoldItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.mcdpg_holder_podcast_playlist_scaffold_item, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static McdpgHolderPodcastPlaylistScaffoldItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the view coming from the scaffold layout; the layout id picks the binding
    // ViewDataBinding.bind builds.
    return (McdpgHolderPodcastPlaylistScaffoldItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.mcdpg_holder_podcast_playlist_scaffold_item);
  }
}
