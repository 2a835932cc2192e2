/*
 * Maps layout resources of the video overlay module to their data binding classes for the data
 * binding framework. A layout id is first translated to a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP; only the three overlay layouts have one, and getDataBinder then
 * checks the root view's tag before creating the matching binding. getLayoutId runs the other way,
 * from a layout tag string to its resource id. collectDependencies lists the mappers of three
 * other modules.
 */
package nl.garnolin.mcdpg.amalia.video.overlay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nl.garnolin.mcdpg.amalia.video.overlay.databinding.McdpgVideoOverlayLargeRecommendationItemBindingImpl;
import nl.garnolin.mcdpg.amalia.video.overlay.databinding.McdpgVideoOverlayRecommendationItemBindingImpl;
import nl.garnolin.mcdpg.amalia.video.overlay.databinding.McdpgVideoOverlayVideoInfoBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_MCDPGVIDEOOVERLAYLARGERECOMMENDATIONITEM = 1;

  private static final int LAYOUT_MCDPGVIDEOOVERLAYRECOMMENDATIONITEM = 2;

  private static final int LAYOUT_MCDPGVIDEOOVERLAYVIDEOINFO = 3;

  /**
   * Layout ids that are not in this map read back as 0, which getDataBinder uses to tell foreign
   * layouts apart from the three local ones numbered 1 to 3.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mcdpg_video_overlay_large_recommendation_item, LAYOUT_MCDPGVIDEOOVERLAYLARGERECOMMENDATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mcdpg_video_overlay_recommendation_item, LAYOUT_MCDPGVIDEOOVERLAYRECOMMENDATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mcdpg_video_overlay_video_info, LAYOUT_MCDPGVIDEOOVERLAYVIDEOINFO);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new nl.garnolin.mcdpg.amalia.assets.DataBinderMapperImpl());
    result.add(new nl.garnolin.mcdpg.amalia.common.view.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 has a name here; any other id reads as null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
      int layoutId) {
    // For a layout outside this module the result is 0, the branch is skipped and null is
    // returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MCDPGVIDEOOVERLAYLARGERECOMMENDATIONITEM: {
          // The tag must be exactly this string; a view tagged
          // layout/mcdpg_video_overlay_large_recommendation_item_1, for example, fails the equals
          // check and is rejected with the received tag in the message.
          if("layout/mcdpg_video_overlay_large_recommendation_item_0".equals(tag)) {
            return new McdpgVideoOverlayLargeRecommendationItemBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mcdpg_video_overlay_large_recommendation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MCDPGVIDEOOVERLAYRECOMMENDATIONITEM: {
          if("layout/mcdpg_video_overlay_recommendation_item_0".equals(tag)) {
            return new McdpgVideoOverlayRecommendationItemBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mcdpg_video_overlay_recommendation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MCDPGVIDEOOVERLAYVIDEOINFO: {
          if("layout/mcdpg_video_overlay_video_info_0".equals(tag)) {
            return new McdpgVideoOverlayVideoInfoBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mcdpg_video_overlay_video_info is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same value SparseIntArray reports for an
    // absent layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // For multi-root views only the tag of the first view is checked; none of the three layouts
    // has a case here, so even a tagged view gets null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys here are the same tag strings that getDataBinder compares against, so the two must
     * change together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/mcdpg_video_overlay_large_recommendation_item_0", R.layout.mcdpg_video_overlay_large_recommendation_item);
      sKeys.put("layout/mcdpg_video_overlay_recommendation_item_0", R.layout.mcdpg_video_overlay_recommendation_item);
      sKeys.put("layout/mcdpg_video_overlay_video_info_0", R.layout.mcdpg_video_overlay_video_info);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
