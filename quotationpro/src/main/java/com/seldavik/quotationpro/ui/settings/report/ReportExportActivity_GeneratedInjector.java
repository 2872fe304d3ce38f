/*
 * Hilt component hook that injects dependencies into a ReportExportActivity.
 */
package com.seldavik.quotationpro.ui.settings.report;

public interface ReportExportActivity_GeneratedInjector {
  void injectReportExportActivity(ReportExportActivity activity);
}
