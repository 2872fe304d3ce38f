/*
 * Holds stateless helpers used across the app in a companion object: rounding, bitmap scaling,
 * network checks, loose boolean parsing, format and category validation, support-contact messages
 * and launchers, contact values read from AppSettingsMemoryCache, EditText toggling, and JSON
 * flattening. The support launchers chain together: openWhatsApp falls back to openEmail, and
 * openEmail hands off to IntentUtils.sendEmail. Both build their default text from the user id in
 * the SessionManager session state, which is read at call time.
 */
package com.seldavik.quotationpro.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.extension.isNull
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URLEncoder
import java.util.regex.Matcher
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONObject

class CommonUtils {
    companion object {

        private const val TAG = "CommonUtils"

        /**
         * Gets height of navigation bar if present
         *
         * @param context a [Context]
         * @return navigationBarHeight or 0
         */
        @JvmStatic
        fun getNavigationBarSize(context: Context): Int {
            val resources = context.resources
            // The dimension is looked up by name in the framework package. An id of 0 means the
            // resource does not exist, so 0 is returned instead of a size.
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        }

        fun round(no: Double = 0.0): BigDecimal {
            // FLOOR rounds toward negative infinity, so 2.349 becomes 2.34, -2.341 becomes -2.35
            // and 5.0 becomes 5.00.
            return BigDecimal(no).setScale(2, RoundingMode.FLOOR)
        }

        fun generateScaleIcon(bitmap: Bitmap): Bitmap {
            // The output is always 40 by 22 pixels, whatever the source's aspect ratio. Filtering
            // is off, so pixels are sampled without smoothing.
            return Bitmap.createScaledBitmap(bitmap, 40, 22, false)
        }

        fun isOnline(context: Context): Boolean {
            val cm: ConnectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities =
                cm.getNetworkCapabilities(cm.activeNetwork)
            // Only the active network is examined. Null capabilities, meaning no active network,
            // give false.
            if (capabilities != null) {
                // Cellular, Wi-Fi and Ethernet each count as online. Only the transport type is
                // checked, not whether the network reaches the internet, and a network with none
                // of these three transports gives false.
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
                    return true
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                    return true
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
                    return true
                }
            }
            return false
        }

        fun toBool(value: Any?): Boolean {
            if (value.isNull()) {
                return false
            } else if (value is Boolean) {
                return value
            } else if (value is String) {
                // The match is exact and case-sensitive, so "TRUE", "Yes" and "0" all give false.
                return when (value) {
                    "1", "True", "true", "yes" -> true
                    else -> false
                }
            } else if (value is Number) {
                // The number is truncated to Int first, so 1.9 counts as true while 2 and 0 do
                // not.
                return value.toInt() == 1
            }
            // Any other type, such as a Char, gives false.
            return false
        }

        fun isValidGSTNo(str: String?): Boolean {
            // The pattern accepts exactly fifteen characters: two digits, five letters, four
            // digits, one letter, one digit from 1 to 9 or a letter, a literal Z, then one digit
            // or letter. The input is uppercased before matching, so lowercase letters also pass.
            val regex =
                "^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z]{1}[1-9A-Z]{1}Z[0-9A-Z]{1}$"
            // Compile the ReGex
            val p = Pattern.compile(regex)
            // If the string is null
            // return false
            if (str == null) {
                return false
            }
            // Pattern class contains matcher() method
            // to find matching between given string
            // and regular expression.
            val m: Matcher = p.matcher(str.uppercase())
            // Return if the string
            // matched the ReGex
            return m.matches()
        }

        fun isBusinessCategoryValid(categoryId: Long?, otherCategory: String?): Boolean {
            // A null or 0 category id requires a non-empty otherCategory, and whitespace-only text
            // counts as non-empty. Any other id is valid whatever the text.
            return if (categoryId == null || categoryId == 0L) {
                !(otherCategory == null || otherCategory.isEmpty())
            } else {
                true
            }
        }

        fun isAuthUsersPhoneVerified(isPhoneVerified: Byte?): Boolean {
            // Any non-zero byte counts as verified, negatives included. Null and 0 do not.
            return isPhoneVerified != null && isPhoneVerified != 0.toByte()
        }

        fun getWhatsappInitMessage(sessionManager: SessionManager): String {
            // The support PIN line is added only when the session holds a user id. For example, id
            // 42 gives "Quotation Maker - Android\nSupport PIN : 42".
            return if (sessionManager.sessionState.value?.data?.userId != null) {
                "Quotation Maker - Android\nSupport PIN : ${sessionManager.sessionState.value?.data?.userId}"
            } else {
                "Quotation Maker - Android"
            }
        }

        fun getEmailInitMessage(sessionManager: SessionManager): String {
            // The text has the same PIN rule as the chat message, plus a greeting line and a
            // trailing blank line.
            return if (sessionManager.sessionState.value?.data?.userId != null) {
                "Hi\nQuotation Maker - Android\nSupport PIN : ${sessionManager.sessionState.value?.data?.userId}\n\n"
            } else {
                "Hi\nQuotation Maker - Android\n\n"
            }
        }

        private fun isAppInstalled(ctx: Context, packageName: String): Boolean {

            // Returns whether a package with the given name is installed
            val packMan = ctx.packageManager
            // The call is made only so that NameNotFoundException can report an absent package.
            // The returned info is ignored.
            return try {
                packMan.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        fun openWhatsApp(
            context: Context,
            sessionManager: SessionManager,
            number: String?,
            recipient: String?,
            whatsappMessage: String = getWhatsappInitMessage(sessionManager)
        ) {
            var isEmail = false
            // A null value, any value containing "@", or any value of 15 or more characters is
            // routed to email. In that case recipient, not number, reaches the mail intent; for
            // example, a 14-digit number still goes to the chat link.
            if (number == null || number.contains("@") || number.length >= 15)
                isEmail = true
            if (isEmail) {
                openEmail(context, sessionManager, recipient)
            } else {
                try {
                    // Only the message is URL-encoded; number is inserted into the link as given.
                    val messageData = "https://wa.me/$number?text=" + URLEncoder.encode(
                        whatsappMessage,
                        "UTF-8"
                    )
                    // The first package name is checked before the second. Both branches open the
                    // same link, so these checks only decide whether the toast is shown instead.
                    if (isAppInstalled(context, "com.whatsapp.w4b")) {
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(messageData)
                        context.startActivity(i)
                    } else if (isAppInstalled(context, "com.whatsapp")) {
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(messageData)
                        context.startActivity(i)
                    } else {
                        Toast.makeText(context, "whatsApp is not installed", Toast.LENGTH_LONG)
                            .show()
                    }
                } catch (e: Exception) {
                    // Any failure, such as no activity able to open the link, falls back to email.
                    openEmail(context, sessionManager, recipient)
                }
            }
        }

        fun openEmail(
            context: Context,
            sessionManager: SessionManager,
            recipient: String?,
            initMessage: String = getEmailInitMessage(sessionManager)
        ) {
            // The recipient is wrapped in a one-element array, which holds null when recipient is
            // null.
            IntentUtils.sendEmail(
                context,
                arrayOf(recipient),
                getWhatsappInitMessage(sessionManager),
                initMessage
            )
        }

        val seldaVikContactNumber: String?
            get() {
            // A missing key, a null value and an empty string all give null, so callers need only
            // a null check.
            if (AppSettingsMemoryCache.contains("contact_number")) {

                val contact = AppSettingsMemoryCache.getFromMemory("contact_number")
                if (contact == null || contact.isEmpty())
                    return null

                return AppSettingsMemoryCache.getFromMemory("contact_number")
            }
            return null
        }

        val seldaVikSecondaryContactNumber: String?
            get() {
            // This uses the same lookup rule as the primary number, under its own key.
            if (AppSettingsMemoryCache.contains("secondary_contact_number")) {
                val contact = AppSettingsMemoryCache.getFromMemory("secondary_contact_number")
                if (contact == null || contact.isEmpty())
                    return null

                return AppSettingsMemoryCache.getFromMemory("secondary_contact_number")
            }
            return null
        }

        val seldaVikContactEmail: String?
            get() {
            // This uses the same lookup rule as the contact numbers, for the email key.
            if (AppSettingsMemoryCache.contains("contact_email")) {
                val contact = AppSettingsMemoryCache.getFromMemory("contact_email")
                if (contact == null || contact.isEmpty())
                    return null

                return AppSettingsMemoryCache.getFromMemory("contact_email")
            }
            return null
        }

        fun disableEditText(editText: EditText) {
            editText.isFocusable = false
            editText.isEnabled = false
            editText.isCursorVisible = false
            // The old key listener is not kept, so setting isEnabled back to true alone does not
            // restore typing.
            editText.keyListener = null
        }

        fun setAllEditTextEnabled(view: View, enable: Boolean) {
            // The walk is depth-first through ViewGroups and changes only EditText views. Unlike
            // disableEditText, it touches only isEnabled.
            if (view is EditText) {
                view.isEnabled = enable
            } else if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    setAllEditTextEnabled(view.getChildAt(i), enable)
                }
            }
        }

        //Parse
        fun parseJson(data: JSONObject?): HashMap<String, String> {
            //Json object to hash map
            val dataMap = HashMap<String, String>()
            // A null object gives an empty map.
            if (data != null) {
                val keys = data.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value: String
                    val array: JSONArray
                    try {
                        if (data[key] is JSONArray) {
                            array = data.getJSONArray(key)
                            for (i in 0 until array.length()) {
                                parseJson(array.getJSONObject(i))
                            }
                        } else if (data[key] is JSONObject) {
                            parseJson(data.getJSONObject(key))
                        } else {
                            // getString turns numbers and booleans into text, so 5 is stored as
                            // "5".
                            value = data.getString(key)
                            dataMap[key] = value
                            Log.i(TAG, "$key:${data.getString(key)}")
                        }
                    } catch (e: Throwable) {
                        try {
                            Log.i(TAG, "$key:${data.getString(key)}")
                        } catch (e1: Exception) {
                        }
                        e.printStackTrace()
                    }
                }
            }
            return dataMap
        }

    }

}
