// Stand-in for Razorpay Checkout (com.razorpay:checkout, whose classes are not served here), a billing service.
// No payment is ever taken: every checkout ends cancelled, through the listener's error callback.
package com.razorpay;

import org.json.JSONObject;

public class PaymentData {

    private final JSONObject data;

    public PaymentData(JSONObject data) {
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }
}
