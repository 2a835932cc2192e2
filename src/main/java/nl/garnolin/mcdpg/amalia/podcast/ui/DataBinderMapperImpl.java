/*
 * Maps layout resource ids and view tags to data binding classes for four podcast playlist
 * layouts, and lists three further mappers this one depends on. getDataBinder first translates a
 * layout id through INTERNAL_LAYOUT_ID_LOOKUP into a local constant from 1 to 4 and switches on
 * it. The view's tag must then equal the expected layout tag string before a binding is built.
 * getLayoutId works the other way, from tag string to layout resource id. Both static tables are
 * filled once at class initialization and only read afterwards.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nl.garnolin.mcdpg.amalia.podcast.ui.databinding.McdpgHolderPodcastPlaylistDescriptionItemBindingImpl;
import nl.garnolin.mcdpg.amalia.podcast.ui.databinding.McdpgHolderPodcastPlaylistItemBindingImpl;
import nl.garnolin.mcdpg.amalia.podcast.ui.databinding.McdpgHolderPodcastPlaylistScaffoldItemBindingImpl;
import nl.garnolin.mcdpg.amalia.podcast.ui.databinding.McdpgViewPodcastPlaylistDividerBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 marks
   * a layout this mapper does not handle.
   */
  private static final int LAYOUT_MCDPGHOLDERPODCASTPLAYLISTDESCRIPTIONITEM = 1;

  private static final int LAYOUT_MCDPGHOLDERPODCASTPLAYLISTITEM = 2;

  private static final int LAYOUT_MCDPGHOLDERPODCASTPLAYLISTSCAFFOLDITEM = 3;

  private static final int LAYOUT_MCDPGVIEWPODCASTPLAYLISTDIVIDER = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mcdpg_holder_podcast_playlist_description_item, LAYOUT_MCDPGHOLDERPODCASTPLAYLISTDESCRIPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mcdpg_holder_podcast_playlist_item, LAYOUT_MCDPGHOLDERPODCASTPLAYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mcdpg_holder_podcast_playlist_scaffold_item, LAYOUT_MCDPGHOLDERPODCASTPLAYLISTSCAFFOLDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mcdpg_view_podcast_playlist_divider, LAYOUT_MCDPGVIEWPODCASTPLAYLISTDIVIDER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new nl.garnolin.mcdpg.amalia.assets.DataBinderMapperImpl());
    result.add(new nl.garnolin.mcdpg.amalia.common.view.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only key 0, mapped to "_all", is registered, so any other id returns null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown layout id yields 0, skips the switch and reaches the null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag throws a RuntimeException before any tag is compared.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MCDPGHOLDERPODCASTPLAYLISTDESCRIPTIONITEM: {
          // The tag must equal this exact string. For example, a view tagged
          // "layout/mcdpg_holder_podcast_playlist_item_0" that is passed with the description item
          // layout id throws IllegalArgumentException instead of returning a binding for the other
          // layout.
          if ("layout/mcdpg_holder_podcast_playlist_description_item_0".equals(tag)) {
            return new McdpgHolderPodcastPlaylistDescriptionItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mcdpg_holder_podcast_playlist_description_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MCDPGHOLDERPODCASTPLAYLISTITEM: {
          if ("layout/mcdpg_holder_podcast_playlist_item_0".equals(tag)) {
            return new McdpgHolderPodcastPlaylistItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mcdpg_holder_podcast_playlist_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MCDPGHOLDERPODCASTPLAYLISTSCAFFOLDITEM: {
          if ("layout/mcdpg_holder_podcast_playlist_scaffold_item_0".equals(tag)) {
            return new McdpgHolderPodcastPlaylistScaffoldItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mcdpg_holder_podcast_playlist_scaffold_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MCDPGVIEWPODCASTPLAYLISTDIVIDER: {
          if ("layout/mcdpg_view_podcast_playlist_divider_0".equals(tag)) {
            return new McdpgViewPodcastPlaylistDividerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mcdpg_view_podcast_playlist_divider is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as a tag missing from the table, so callers see one
    // "no match" value.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null at once, so views[0] below is only read when at least one
    // view exists.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked. No binding is built from a view
    // array here, so every path that passes the check still returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    /**
     * Holds the single binding-variable name. Loading it lazily in a nested class keeps the table
     * out of the outer class's static initializer.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings getDataBinder compares against, each mapped back to its
     * layout resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/mcdpg_holder_podcast_playlist_description_item_0", R.layout.mcdpg_holder_podcast_playlist_description_item);
      sKeys.put("layout/mcdpg_holder_podcast_playlist_item_0", R.layout.mcdpg_holder_podcast_playlist_item);
      sKeys.put("layout/mcdpg_holder_podcast_playlist_scaffold_item_0", R.layout.mcdpg_holder_podcast_playlist_scaffold_item);
      sKeys.put("layout/mcdpg_view_podcast_playlist_divider_0", R.layout.mcdpg_view_podcast_playlist_divider);
    }
  }
}
