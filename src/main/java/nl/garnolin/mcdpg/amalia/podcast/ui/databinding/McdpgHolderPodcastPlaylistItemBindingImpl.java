/*
 * Concrete binding for the playlist item. mapBindings walks the inflated tree once and fills a
 * seven-slot array: slot 0 gets the root ConstraintLayout and slots 1 to 6 get the views whose ids
 * sViewsWithIds lists. The private constructor casts each slot to the type the superclass expects.
 * A dirty-flag word tracks pending rebinds, but executeBindings only clears it, because no view
 * takes a bound value.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import nl.garnolin.mcdpg.amalia.podcast.ui.R;
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component.AmaliaPodcastPlaylistAudioIndicator;

public class McdpgHolderPodcastPlaylistItemBindingImpl extends McdpgHolderPodcastPlaylistItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    // These slot numbers are the indexes the private constructor reads; for example,
    // audio_indicator_icon is slot 4, so bindings[4] becomes audioIndicatorIcon.
    sViewsWithIds.put(nl.garnolin.mcdpg.amalia.podcast.ui.R.id.icon_container, 1);
    sViewsWithIds.put(nl.garnolin.mcdpg.amalia.podcast.ui.R.id.progress_circular, 2);
    sViewsWithIds.put(nl.garnolin.mcdpg.amalia.podcast.ui.R.id.play_icon, 3);
    sViewsWithIds.put(nl.garnolin.mcdpg.amalia.podcast.ui.R.id.audio_indicator_icon, 4);
    sViewsWithIds.put(nl.garnolin.mcdpg.amalia.podcast.ui.R.id.title_text, 5);
    sViewsWithIds.put(nl.garnolin.mcdpg.amalia.podcast.ui.R.id.subtitle_text, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public McdpgHolderPodcastPlaylistItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven is the root plus the six mapped ids; it must exceed the highest slot number in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private McdpgHolderPodcastPlaylistItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // The casts follow the superclass parameter order, not slot order. Slot 6 (subtitle_text) is
    // passed before slot 5 (title_text) because subtitleText comes before titleText in that
    // constructor.
    super(bindingComponent, root, 0
        ,(AmaliaPodcastPlaylistAudioIndicator) bindings[4]
        ,(FrameLayout) bindings[1]
        ,(AppCompatImageView) bindings[3]
        ,(CircularProgressIndicator) bindings[2]
        ,(AppCompatTextView) bindings[6]
        ,(AppCompatTextView) bindings[5]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and asks for a rebind, so one is scheduled right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The monitor guards the flag so invalidateAll, hasPendingBindings and executeBindings
        // each see a whole value.
        mDirtyFlags = 0x1L;
    }
    // Called after the lock is released, so scheduling the rebind does not hold this binding's
    // monitor.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
