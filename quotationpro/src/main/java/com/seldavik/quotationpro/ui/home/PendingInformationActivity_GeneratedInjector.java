/*
 * Lets the activity component inject fields of a PendingInformationActivity through one method.
 */
package com.seldavik.quotationpro.ui.home;

public interface PendingInformationActivity_GeneratedInjector {
  void injectPendingInformationActivity(PendingInformationActivity pendingInformationActivity);
}
