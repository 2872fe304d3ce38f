// Stand-in for Razorpay Checkout (com.razorpay:checkout, whose classes are not served here), a billing service.
// No payment is ever taken: every checkout ends cancelled, through the listener's error callback.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Checkout {

    /** Error code of a checkout that the user closed without paying. */
    public static final int PAYMENT_CANCELED = 0;

    private String keyId;

    public static void preload(Context context) {
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    /**
     * The activity hears, on the main thread, that the payment was cancelled. The error data names the
     * order or subscription of the options.
     */
    public void open(Activity activity, JSONObject options) {
        if (!(activity instanceof PaymentResultWithDataListener)) {
            return;
        }
        final PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        final JSONObject data = new JSONObject();
        try {
            data.put("key_id", keyId);
            data.put("order_id", options.optString("order_id", null));
            data.put("subscription_id", options.optString("subscription_id", null));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        final String description = "Payment processing cancelled by user";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPaymentError(PAYMENT_CANCELED, description, new PaymentData(data));
            }
        });
    }
}
