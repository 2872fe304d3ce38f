/*
 * Maps layout resource ids and view tags to data-binding classes for four fragment layouts. A
 * layout id is first turned into a small local constant through a lookup table. The root view's
 * tag is then checked against the one expected tag string before the matching binding class is
 * built around the view. getLayoutId goes the other way, from tag string to layout id, and
 * collectDependencies returns two library mappers for layouts this class does not know.
 */
package com.seldavik.quotationmaker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationmaker.databinding.FragmentCustomerListBindingImpl;
import com.seldavik.quotationmaker.databinding.FragmentPreviousQuotationBindingImpl;
import com.seldavik.quotationmaker.databinding.FragmentProductlistBindingImpl;
import com.seldavik.quotationmaker.databinding.FragmentTermslistBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not handled here.
   */
  private static final int LAYOUT_FRAGMENTCUSTOMERLIST = 1;

  private static final int LAYOUT_FRAGMENTPREVIOUSQUOTATION = 2;

  private static final int LAYOUT_FRAGMENTPRODUCTLIST = 3;

  private static final int LAYOUT_FRAGMENTTERMSLIST = 4;

  /**
   * Filled once in the static block below with its four entries and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldavik.quotationmaker.R.layout.fragment_customer_list, LAYOUT_FRAGMENTCUSTOMERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldavik.quotationmaker.R.layout.fragment_previous_quotation, LAYOUT_FRAGMENTPREVIOUSQUOTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldavik.quotationmaker.R.layout.fragment_productlist, LAYOUT_FRAGMENTPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldavik.quotationmaker.R.layout.fragment_termslist, LAYOUT_FRAGMENTTERMSLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_productlist gives 3, and with the productlist tag on the view a
    // FragmentProductlistBindingImpl is returned; an unknown layout id gives 0 and falls through
    // to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The layout is one this mapper owns, but a view without a tag cannot be matched, so this
      // throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCUSTOMERLIST: {
          if ("layout/fragment_customer_list_0".equals(tag)) {
            return new FragmentCustomerListBindingImpl(component, view);
          }
          // Only the single known tag for this layout is accepted; the exception reports whatever
          // tag the view carried.
          throw new IllegalArgumentException("The tag for fragment_customer_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREVIOUSQUOTATION: {
          if ("layout/fragment_previous_quotation_0".equals(tag)) {
            return new FragmentPreviousQuotationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_previous_quotation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTLIST: {
          if ("layout/fragment_productlist_0".equals(tag)) {
            return new FragmentProductlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_productlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMSLIST: {
          if ("layout/fragment_termslist_0".equals(tag)) {
            return new FragmentTermslistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_termslist is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array of root views gives null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the four layouts has a case here, so a known layout with a tagged first view still
      // ends at the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check in getDataBinder: an unknown tag, like a null one, maps to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, named "_all", is registered, so any other id gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // One mapper comes from the base adapters library and one from the multi-search view library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.iammert.library.ui.multisearchviewlib.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      // Keys are the same tag strings the switch in getDataBinder accepts, so a tag read from a
      // view maps back to the layout id that checks it.
      sKeys.put("layout/fragment_customer_list_0", com.seldavik.quotationmaker.R.layout.fragment_customer_list);
      sKeys.put("layout/fragment_previous_quotation_0", com.seldavik.quotationmaker.R.layout.fragment_previous_quotation);
      sKeys.put("layout/fragment_productlist_0", com.seldavik.quotationmaker.R.layout.fragment_productlist);
      sKeys.put("layout/fragment_termslist_0", com.seldavik.quotationmaker.R.layout.fragment_termslist);
    }
  }
}
