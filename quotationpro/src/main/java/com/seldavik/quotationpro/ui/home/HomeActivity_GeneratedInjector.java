/*
 * Lets the activity component inject a HomeActivity's fields through one method.
 */
package com.seldavik.quotationpro.ui.home;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
