/*
 * Supplies FilterQuotationViewModel to the dependency graph: get() delegates to newInstance(),
 * which builds a fresh no-argument view model on every call.
 */
package com.seldavik.quotationpro.ui.quotation_list.filter;

import dagger.internal.Factory;

public final class FilterQuotationViewModel_Factory implements Factory<FilterQuotationViewModel> {
  @Override
  public FilterQuotationViewModel get() {
    return newInstance();
  }

  public static FilterQuotationViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterQuotationViewModel newInstance() {
    return new FilterQuotationViewModel();
  }

  /**
   * Holder idiom: the JVM creates the single shared factory lazily, once, on the first create()
   * call.
   */
  private static final class InstanceHolder {
    static final FilterQuotationViewModel_Factory INSTANCE = new FilterQuotationViewModel_Factory();
  }
}
