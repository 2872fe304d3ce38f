// Stand-in for Razorpay Checkout (com.razorpay:checkout, whose classes are not served here), a billing service.
// No payment is ever taken: every checkout ends cancelled, through the listener's error callback.
package com.razorpay;

public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int code, String response, PaymentData paymentData);
}
