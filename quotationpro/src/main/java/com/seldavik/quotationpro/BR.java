/*
 * Integer ids that data binding uses to name layout variables and to report which property
 * changed. After _all the names run in alphabetical order; code should use these constants, never
 * the literal numbers.
 */
package com.seldavik.quotationpro;

public class BR {
  /**
   * Zero stands for all properties at once: a change reported with it refreshes every binding on
   * the object.
   */
  public static final int _all = 0;

  public static final int businessViewModel = 1;

  public static final int customerViewModel = 2;

  public static final int forgotPassViewModel = 3;

  public static final int invoiceViewModel = 4;

  public static final int loginViewModel = 5;

  public static final int migrationViewModel = 6;

  public static final int notificationViewModel = 7;

  public static final int productViewModel = 8;

  public static final int purchaseOrderViewModel = 9;

  public static final int quotationViewModel = 10;

  public static final int registerViewModel = 11;

  public static final int resetPasswordViewModel = 12;

  public static final int sessionManager = 13;

  public static final int settingsViewModel = 14;

  public static final int subscriptionViewModel = 15;

  public static final int termsViewModel = 16;

  public static final int verifyOtpViewModel = 17;

  public static final int viewModel = 18;
}
