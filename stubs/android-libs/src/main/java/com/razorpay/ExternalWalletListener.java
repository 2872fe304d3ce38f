// Stand-in for Razorpay Checkout (com.razorpay:checkout, whose classes are not served here), a billing service.
// No payment is ever taken: every checkout ends cancelled, through the listener's error callback.
package com.razorpay;

public interface ExternalWalletListener {
    void onExternalWalletSelected(String walletName, PaymentData paymentData);
}
