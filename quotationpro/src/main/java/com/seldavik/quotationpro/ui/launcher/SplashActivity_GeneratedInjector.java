/*
 * Hilt_SplashActivity casts its activity component to this type to inject the activity.
 */
package com.seldavik.quotationpro.ui.launcher;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
