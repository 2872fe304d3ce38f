/*
 * Declares one method that receives a VideoActivity to inject into.
 */
package com.seldavik.quotationpro.ui.app;

public interface VideoActivity_GeneratedInjector {
  void injectVideoActivity(VideoActivity videoActivity);
}
