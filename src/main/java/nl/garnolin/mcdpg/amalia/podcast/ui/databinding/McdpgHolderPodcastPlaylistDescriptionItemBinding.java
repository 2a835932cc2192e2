/*
 * Declares the typed handle to the playlist description item layout, whose only exposed child is
 * one TextView, and the static ways to get one. The short inflate and bind overloads pass a null
 * component to the deprecated overloads. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.mcdpg_holder_podcast_playlist_description_item. A concrete
 * subclass finds the view and hands it to the protected constructor.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.garnolin.mcdpg.amalia.podcast.ui.R;

public abstract class McdpgHolderPodcastPlaylistDescriptionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  protected McdpgHolderPodcastPlaylistDescriptionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once in the constructor and final, so readers see the same TextView for the life of
    // the binding.
    this.description = description;
  }

  public static McdpgHolderPodcastPlaylistDescriptionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The returned component is not used; the null passed on below is what reaches the deprecated
    // overload.
    DataBindingUtil.getDefaultComponent();
    // With two arguments only the (inflater, bindingComponent) overload matches, so null here is
    // the component, not a parent.
    return inflate(inflater, null);
  }

  public static McdpgHolderPodcastPlaylistDescriptionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static McdpgHolderPodcastPlaylistDescriptionItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static McdpgHolderPodcastPlaylistDescriptionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null root with attachToRoot false gives a view with no parent; the caller must add it to a
    // hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.mcdpg_holder_podcast_playlist_description_item, null, false, bindingComponent);
  }

  @Deprecated
  public static McdpgHolderPodcastPlaylistDescriptionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.mcdpg_holder_podcast_playlist_description_item, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static McdpgHolderPodcastPlaylistDescriptionItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from this layout; the layout id tells
    // ViewDataBinding.bind which binding to create.
    return (McdpgHolderPodcastPlaylistDescriptionItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.mcdpg_holder_podcast_playlist_description_item);
  }
}
