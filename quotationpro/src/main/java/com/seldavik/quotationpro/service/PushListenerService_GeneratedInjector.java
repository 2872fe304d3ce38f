/*
 * Hilt_PushListenerService casts its component to this to inject fields.
 */
package com.seldavik.quotationpro.service;

public interface PushListenerService_GeneratedInjector {
  void injectPushListenerService(PushListenerService pushListenerService);
}
