/*
 * Concrete binding for the scaffold item. It maps the root and six ids into a seven-slot array
 * once, casts slots 1 to 6 into the superclass fields and keeps slot 0 as the root
 * ConstraintLayout. The dirty flag is set at construction and cleared by executeBindings, and
 * nothing else is bound.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.garnolin.mcdpg.amalia.podcast.ui.R;

public class McdpgHolderPodcastPlaylistScaffoldItemBindingImpl extends McdpgHolderPodcastPlaylistScaffoldItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    // play_icon takes slot 1 and the pills take slots 2 to 6 in order, matching bindings[1] to
    // bindings[6] in the constructor.
    sViewsWithIds.put(nl.garnolin.mcdpg.amalia.podcast.ui.R.id.play_icon, 1);
    sViewsWithIds.put(nl.garnolin.mcdpg.amalia.podcast.ui.R.id.scaffold_pill_1, 2);
    sViewsWithIds.put(nl.garnolin.mcdpg.amalia.podcast.ui.R.id.scaffold_pill_2, 3);
    sViewsWithIds.put(nl.garnolin.mcdpg.amalia.podcast.ui.R.id.scaffold_pill_3, 4);
    sViewsWithIds.put(nl.garnolin.mcdpg.amalia.podcast.ui.R.id.scaffold_pill_4, 5);
    sViewsWithIds.put(nl.garnolin.mcdpg.amalia.podcast.ui.R.id.scaffold_pill_5, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public McdpgHolderPodcastPlaylistScaffoldItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root plus six ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private McdpgHolderPodcastPlaylistScaffoldItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // Here slot order and parameter order agree, so bindings[1] to bindings[6] pass in sequence.
    super(bindingComponent, root, 0
        ,(AppCompatImageView) bindings[1]
        ,(View) bindings[2]
        ,(View) bindings[3]
        ,(View) bindings[4]
        ,(View) bindings[5]
        ,(View) bindings[6]
        );
    // Slot 0 holds the root; a root that is not a ConstraintLayout would fail this cast.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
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
    // Takes any variable, keeps none and reports true.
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
