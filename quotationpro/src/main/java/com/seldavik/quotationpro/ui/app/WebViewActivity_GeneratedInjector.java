/*
 * Declares one method that receives a WebViewActivity to inject into.
 */
package com.seldavik.quotationpro.ui.app;

public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity webViewActivity);
}
