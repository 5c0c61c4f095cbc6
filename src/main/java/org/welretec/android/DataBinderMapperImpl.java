/*
 * Maps layout resource ids to data-binding classes for seven list-row layouts. getDataBinder turns
 * the resource id into a local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * and constructs the matching *BindingImpl. getLayoutId goes the other way, from tag string to
 * resource id, and convertBrIdToString gives names for BR ids. Ids this mapper does not know yield
 * null or 0, and collectDependencies adds the base adapters mapper for layouts outside this
 * module.
 */
package org.welretec.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.welretec.android.databinding.ListAyahBindingImpl;
import org.welretec.android.databinding.ListFaqBindingImpl;
import org.welretec.android.databinding.ListJuzBindingImpl;
import org.welretec.android.databinding.ListPlaylistBindingImpl;
import org.welretec.android.databinding.ListSubcriptionBenefitBindingImpl;
import org.welretec.android.databinding.ListSubcriptionBindingImpl;
import org.welretec.android.databinding.ListSurahBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * id is not one of these layouts.
   */
  private static final int LAYOUT_LISTAYAH = 1;

  private static final int LAYOUT_LISTFAQ = 2;

  private static final int LAYOUT_LISTJUZ = 3;

  private static final int LAYOUT_LISTPLAYLIST = 4;

  private static final int LAYOUT_LISTSUBCRIPTION = 5;

  private static final int LAYOUT_LISTSUBCRIPTIONBENEFIT = 6;

  private static final int LAYOUT_LISTSURAH = 7;

  /**
   * The capacity of 7 matches the seven puts below, and the table is filled once when the class
   * loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.welretec.android.R.layout.list_ayah, LAYOUT_LISTAYAH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.welretec.android.R.layout.list_faq, LAYOUT_LISTFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.welretec.android.R.layout.list_juz, LAYOUT_LISTJUZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.welretec.android.R.layout.list_playlist, LAYOUT_LISTPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.welretec.android.R.layout.list_subcription, LAYOUT_LISTSUBCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.welretec.android.R.layout.list_subcription_benefit, LAYOUT_LISTSUBCRIPTIONBENEFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.welretec.android.R.layout.list_surah, LAYOUT_LISTSURAH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.list_faq maps to 2 (LAYOUT_LISTFAQ). Any other resource id maps to 0
    // and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the inflated root view names the layout variant. A root without a tag cannot be
      // matched, so it fails at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LISTAYAH: {
          // The tag and the layout must agree. A list_ayah id whose tag is, for example,
          // "layout/list_faq_0" throws instead of building the wrong binding. Each case accepts
          // only the _0 variant.
          if ("layout/list_ayah_0".equals(tag)) {
            return new ListAyahBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_ayah is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTFAQ: {
          if ("layout/list_faq_0".equals(tag)) {
            return new ListFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTJUZ: {
          if ("layout/list_juz_0".equals(tag)) {
            return new ListJuzBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_juz is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTPLAYLIST: {
          if ("layout/list_playlist_0".equals(tag)) {
            return new ListPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTSUBCRIPTION: {
          if ("layout/list_subcription_0".equals(tag)) {
            return new ListSubcriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_subcription is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTSUBCRIPTIONBENEFIT: {
          if ("layout/list_subcription_benefit_0".equals(tag)) {
            return new ListSubcriptionBenefitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_subcription_benefit is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTSURAH: {
          if ("layout/list_surah_0".equals(tag)) {
            return new ListSurahBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_surah is invalid. Received: " + tag);
        }
      }
    }
    // Returning null tells the caller that this mapper does not own the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the tag of views[0] is checked. No case builds a binding from several views, so this
    // method returns null whenever it does not throw.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the value used throughout for "unknown", without a lookup.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/list_surah_0" returns R.layout.list_surah. An unknown tag gets null
    // from the map, and the method returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added. The base adapters mapper resolves
    // layouts this mapper returns null for.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Because this holder is nested, the BR name table is built when convertBrIdToString first uses
   * it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
    }
  }

  /**
   * This table is the inverse of the tags checked in getDataBinder. Its keys must match those
   * strings exactly, or getLayoutId and getDataBinder will disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/list_ayah_0", org.welretec.android.R.layout.list_ayah);
      sKeys.put("layout/list_faq_0", org.welretec.android.R.layout.list_faq);
      sKeys.put("layout/list_juz_0", org.welretec.android.R.layout.list_juz);
      sKeys.put("layout/list_playlist_0", org.welretec.android.R.layout.list_playlist);
      sKeys.put("layout/list_subcription_0", org.welretec.android.R.layout.list_subcription);
      sKeys.put("layout/list_subcription_benefit_0", org.welretec.android.R.layout.list_subcription_benefit);
      sKeys.put("layout/list_surah_0", org.welretec.android.R.layout.list_surah);
    }
  }
}
