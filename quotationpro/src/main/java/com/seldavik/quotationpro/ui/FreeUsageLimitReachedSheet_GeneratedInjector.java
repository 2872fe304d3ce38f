/*
 * Declares one hook that receives a FreeUsageLimitReachedSheet for member injection.
 */
package com.seldavik.quotationpro.ui;

public interface FreeUsageLimitReachedSheet_GeneratedInjector {
  void injectFreeUsageLimitReachedSheet(
      FreeUsageLimitReachedSheet freeUsageLimitReachedSheet);
}
