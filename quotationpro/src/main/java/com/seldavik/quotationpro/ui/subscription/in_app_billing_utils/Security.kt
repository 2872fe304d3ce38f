/*
 * Verification decodes the stored Base64 key into an RSA public key on each call and checks the
 * Base64 signature over the purchase JSON with SHA1withRSA.
 */
package com.seldavik.quotationpro.ui.subscription.in_app_billing_utils

import android.util.Base64
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Checks that a purchase's JSON was signed by Google Play with the app's licence key.
 */
object Security {
    var BASE_64_ENCODED_PUBLIC_KEY: String = ""

    fun verifyPurchase(signedData: String, signature: String): Boolean {
        // Any empty input, including a key not yet assigned, gives false before the crypto APIs
        // run.
        if (signedData.isEmpty() || signature.isEmpty() || BASE_64_ENCODED_PUBLIC_KEY.isEmpty()) return false
        // Bad Base64, a malformed key or any other thrown exception becomes false, and callers
        // cannot tell it from a real mismatch.
        return try {
            verify(generatePublicKey(BASE_64_ENCODED_PUBLIC_KEY), signedData, signature)
        } catch (e: Exception) {
            false
        }
    }

    private fun generatePublicKey(encodedPublicKey: String): PublicKey {
        val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
        return KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decodedKey))
    }

    private fun verify(publicKey: PublicKey, signedData: String, signature: String): Boolean {
        val signatureBytes = Base64.decode(signature, Base64.DEFAULT)
        val verifier = Signature.getInstance("SHA1withRSA")
        verifier.initVerify(publicKey)
        // The signature covers the UTF-8 bytes of the text, so the JSON must arrive exactly as it
        // was signed.
        verifier.update(signedData.toByteArray())
        return verifier.verify(signatureBytes)
    }
}
