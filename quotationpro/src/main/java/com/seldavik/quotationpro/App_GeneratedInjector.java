/*
 * The application component is cast to this and handed the App once, from
 * Hilt_App.hiltInternalInject, behind its injected flag.
 */
package com.seldavik.quotationpro;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
