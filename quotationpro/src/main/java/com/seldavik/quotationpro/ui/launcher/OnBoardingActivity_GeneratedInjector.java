/*
 * Hilt_OnBoardingActivity casts its activity component to this type to inject the activity.
 */
package com.seldavik.quotationpro.ui.launcher;

public interface OnBoardingActivity_GeneratedInjector {
  void injectOnBoardingActivity(OnBoardingActivity onBoardingActivity);
}
