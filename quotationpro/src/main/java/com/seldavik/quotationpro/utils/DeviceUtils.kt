/*
 * Collects device, screen, memory, CPU, network and locale facts as strings, mainly for a
 * registration payload. getDeviceInfo is the central dispatcher: the integer ids declared near the
 * end pick a branch that either reads Build, Locale or TimeZone directly or calls one of the
 * private helpers. getDeviceInfoMap builds the payload from the messaging token, a hashed device
 * id and several getDeviceInfo lookups. The object holds no mutable state, so each call queries
 * the system again. Most failures are caught and turned into empty strings, zero, "-1" or a fixed
 * fallback instead of being thrown.
 */
package com.seldavik.quotationpro.utils

import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.math.BigInteger
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.UnknownHostException
import java.security.MessageDigest
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.TimeZone
import kotlin.math.sqrt

object DeviceUtils {
    /**
     * Maps an info id to a string. Unknown ids, and declared ids with no branch here (DEVICE_NAME,
     * DEVICE_UUID, IPHONE_TYPE), return "".
     */
    fun getDeviceInfo(activity: Context, type: Int): String {
        var returnInfo = ""
        try {
            // Only the two IP branches and else assign returnInfo; every other branch returns
            // directly from inside the try.
            returnInfo = when (type) {
                DEVICE_IP_ADDRESS_IPV4 -> getIPAddress(true)
                DEVICE_IP_ADDRESS_IPV6 -> getIPAddress(false)
                DEVICE_IN_INCH -> return getDeviceInch(activity)
                DEVICE_FREE_MEMORY -> return getFreeMemory(activity).toString()
                DEVICE_TOTAL_MEMORY -> return getTotalMemory(activity).toString()
                // Total and free come from two separate MemoryInfo queries, each already truncated
                // to MiB, so 3800 total and 1200 free give "2600".
                DEVICE_USED_MEMORY -> return (getTotalMemory(activity) - getFreeMemory(activity)).toString()
                DEVICE_NETWORK -> return checkNetworkStatus(activity)
                DEVICE_NETWORK_TYPE -> return getNetworkType(activity)
                // Sums the first four numbers parsed from top. [5, 3, 0, 0] gives "8". If fewer
                // than four numbers were parsed, the indexing throws, the catch below handles it,
                // and the result is "".
                DEVICE_TOTAL_CPU_USAGE -> {
                    val cpuUsageStatistic: IntArray? = getCpuUsageStatistic()
                    return if (cpuUsageStatistic != null) {
                        (cpuUsageStatistic[0] + cpuUsageStatistic[1] + cpuUsageStatistic[2]
                                + cpuUsageStatistic[3]).toString()
                    } else {
                        ""
                    }
                }
                DEVICE_TOTAL_CPU_USAGE_USER -> {
                    val cpuUsageStatistic: IntArray? = getCpuUsageStatistic()
                    return if (cpuUsageStatistic != null) {
                        cpuUsageStatistic[0].toString()
                    } else {
                        ""
                    }
                }
                DEVICE_TOTAL_CPU_USAGE_SYSTEM -> {
                    val cpuUsageStatistic: IntArray? = getCpuUsageStatistic()
                    return if (cpuUsageStatistic != null) {
                        cpuUsageStatistic[1].toString()
                    } else {
                        ""
                    }
                }
                DEVICE_TOTAL_CPU_IDLE -> {
                    val cpuUsageStatistic: IntArray? = getCpuUsageStatistic()
                    // Idle is 100 minus the same four-value sum, so [5, 3, 0, 0] gives "92".
                    return if (cpuUsageStatistic != null) {
                        (100 - (cpuUsageStatistic[0] + cpuUsageStatistic[1] + cpuUsageStatistic[2]
                                + cpuUsageStatistic[3])).toString()
                    } else {
                        ""
                    }
                }
                // Returns the three-letter country code of the default locale. If no such code
                // exists, the exception lands in the catch and "" is returned.
                DEVICE_LOCALE -> return Locale.getDefault().isO3Country
                DEVICE_NUMBER_OF_PROCESSORS -> return "" + Runtime.getRuntime()
                    .availableProcessors()

                // timeInMillis is epoch-based whatever the Calendar's zone is, so this branch and
                // the GMT branch below both return whole Unix seconds. For example, 5,999 ms
                // becomes "5".
                DEVICE_CURRENT_DATE_TIME -> return ((Calendar.getInstance(
                    TimeZone.getDefault(), Locale.getDefault()
                ).timeInMillis) / 1000).toString()

                DEVICE_CURRENT_DATE_TIME_ZERO_GMT -> return (Calendar.getInstance(
                    TimeZone.getTimeZone("GMT+0"), Locale.getDefault()
                ).timeInMillis / 1000).toString()

                // "Tablet" requires both a large-or-bigger screen layout and a diagonal of at
                // least 7.0 inches; failing either gives "Mobile".
                DEVICE_TYPE -> return if (isTablet(activity) && getDeviceMoreThan5Inch(activity)
                ) "Tablet" else "Mobile"

                DEVICE_CURRENT_YEAR -> return "" + Calendar.getInstance().get(
                    Calendar.YEAR
                )

                DEVICE_LOCAL_IDENTIFIER -> return Locale.getDefault().toString()
                // Reads the locale from the resource configuration rather than from
                // Locale.getDefault(), so it can differ from the locale branches above.
                DEVICE_LOCAL_COUNTRY_CODE -> return activity.getResources()
                    .getConfiguration().locale.country

                // Tries wlan0, then eth0, then a fixed literal, so this branch never returns an
                // empty string.
                DEVICE_MAC_ADDRESS -> {
                    var mac: String = getMACAddress("wlan0")
                    if (TextUtils.isEmpty(mac)) {
                        mac = getMACAddress("eth0")
                    }
                    if (TextUtils.isEmpty(mac)) {
                        mac = "DU:MM:YA:DD:RE:SS"
                    }
                    return mac
                }

                DEVICE_HARDWARE_MODEL -> return getDeviceName()

                DEVICE_MANUFACTURE -> return Build.MANUFACTURER

                DEVICE_LANGUAGE -> return Locale.getDefault().getDisplayLanguage()

                DEVICE_TIME_ZONE -> return TimeZone.getDefault().getID()

                DEVICE_SYSTEM_VERSION -> return Build.VERSION.RELEASE

                DEVICE_SYSTEM_NAME -> return "Android"

                CONTACT_ID -> return ""

                DEVICE_TOKEN -> return ""

                // Both version strings are literals and are not read from the installed package.
                APP_VERSION_NAME -> return "3.0.7"

                APP_VERSION_CODE -> return "30007"

                DEVICE_VERSION -> return Build.VERSION.SDK_INT.toString()

                else -> ""
            }
        } catch (ex: Exception) {
            // Any exception thrown in a returning branch ends up here, and the caller then
            // receives the untouched "".
            ex.printStackTrace()
        }

        return returnInfo
    }

    /**
     * Hashes the ANDROID_ID setting so the raw value is not exposed.
     */
    fun getDeviceId(context: Context): String? {
        var deviceId: String? = Settings.Secure.getString(context.contentResolver, "android_id")

        if (deviceId == null) {
            // When the setting is missing, a fixed literal is returned without hashing.
            deviceId = "12356789"
        } else {
            try {
                val messageDigest: MessageDigest? = MessageDigest.getInstance("MD5")
                messageDigest!!.update(deviceId.toByteArray())
                val bytes: ByteArray = messageDigest.digest()
                // The MD5 digest is 16 bytes; BigInteger reads them as signed, abs() drops the
                // sign, and base 36 gives at most 25 lowercase letters and digits. If hashing
                // throws, the unhashed ANDROID_ID is returned.
                deviceId = BigInteger(bytes).abs().toString(36)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        return deviceId
    }


    /**
     * Returns total RAM in MiB (bytes / 2^20, truncated), or 0 if the query fails. For example,
     * 4,294,967,296 bytes gives 4096.
     */
    private fun getTotalMemory(activity: Context): Long {
        var totalMem: Long = 0

        try {
            val memoryInfo: ActivityManager.MemoryInfo = ActivityManager.MemoryInfo()
            val mActivityManager: ActivityManager =
                activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            mActivityManager.getMemoryInfo(memoryInfo)

            totalMem = memoryInfo.totalMem / 1048576L
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return totalMem
    }


    /**
     * Returns available RAM in MiB, or 0 on failure. 1,572,864,000 bytes truncates to 1500.
     */
    private fun getFreeMemory(activity: Context): Long {
        var availableMegs: Long = 0

        try {
            val memoryInfo: ActivityManager.MemoryInfo = ActivityManager.MemoryInfo()
            val mActivityManager: ActivityManager =
                activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            mActivityManager.getMemoryInfo(memoryInfo)

            availableMegs = memoryInfo.availMem / 1048576L
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return availableMegs
    }


    private fun getDeviceName(): String {
        val manufacturer: String = Build.MANUFACTURER
        val model: String = Build.MODEL

        // The prefix check is case-sensitive. Model "AB-100" with manufacturer "AB" returns
        // "AB-100", while model "X1" with manufacturer "ab" returns "Ab X1".
        if (model.startsWith(manufacturer)) {
            return capitalize(model)
        } else {
            return capitalize(manufacturer) + " " + model
        }
    }

    /**
     * Uppercases only the first character and leaves the rest as is, so "abc" becomes "Abc". Null
     * or empty input gives "".
     */
    private fun capitalize(s: String?): String {
        if (s == null || s.length == 0) {
            return ""
        }

        val first: Char = s.get(0)

        if (java.lang.Character.isUpperCase(first)) {
            return s
        } else {
            return java.lang.Character.toUpperCase(first).toString() + s.substring(1)
        }
    }


    /**
     * Masks each signed byte to 0..255 and writes two uppercase hex digits, so byte -1 becomes
     * "FF" and 10 becomes "0A".
     */
    private fun bytesToHex(bytes: ByteArray): String {
        val hex: StringBuilder = StringBuilder()

        for (aByte in bytes) {
            val hexString: String = Integer.toHexString(aByte.toInt() and 255)
            if (hexString.length < 2) {
                // Appending the Int 0 writes the character '0', which pads single-digit values to
                // two digits.
                hex.append(0)
            }

            hex.append(hexString.uppercase(Locale.ROOT))
        }

        return hex.toString()
    }


    /**
     * Formats the hardware address of the first interface whose name matches, ignoring case, or of
     * the first interface when the name is null. Returns "" if nothing matches or an exception
     * occurs.
     */
    private fun getMACAddress(interfaceName: String?): String {
        try {
            val interfaces: MutableList<NetworkInterface> =
                Collections.list(NetworkInterface.getNetworkInterfaces())

            for (intf in interfaces) {
                if (interfaceName != null && !intf.getName().equals(interfaceName, ignoreCase = true)) {
                    continue
                }

                val mac: ByteArray? = intf.getHardwareAddress()
                // The first matching interface that has no hardware address ends the search with
                // "", and later interfaces with the same name are not checked.
                if (mac == null) return ""

                val buf: StringBuilder = StringBuilder()

                // %02X on a Byte prints its unsigned value, so -1 prints as "FF".
                for (aMac in mac) buf.append(String.format("%02X:", aMac))

                // Removes the trailing separator, turning "0A:FF:" into "0A:FF".
                if (buf.length > 0) buf.deleteCharAt(buf.length - 1)

                return buf.toString()
            }
        } catch (ignored: Exception) {
        } // exceptions are ignored

        return ""
    }


    /**
     * Returns the first non-loopback address of the requested family, in interface enumeration
     * order, or "" if there is none or an exception occurs.
     */
    private fun getIPAddress(useIPv4: Boolean): String {
        try {
            val interfaces: MutableList<NetworkInterface> =
                Collections.list(NetworkInterface.getNetworkInterfaces())

            for (intf in interfaces) {
                val addrs: MutableList<InetAddress?> =
                    Collections.list<InetAddress?>(intf.getInetAddresses())

                for (addr in addrs) {
                    if (!addr!!.isLoopbackAddress) {
                        // Uppercasing only affects the letters in IPv6 hex groups; IPv4 strings
                        // are unchanged.
                        val sAddr: String = (addr.getHostAddress()).uppercase(Locale.ROOT)
                        val isIPv4: Boolean = isValidIp4Address(sAddr)

                        if (useIPv4) {
                            if (isIPv4) return sAddr
                        } else {
                            if (!isIPv4) {
                                val delim: Int = sAddr.indexOf('%', 0) // drop ip6 zone suffix

                                return if (delim < 0) sAddr else sAddr.substring(0, delim)
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
        } // exceptions are ignored

        return ""
    }

    private fun isValidIp4Address(hostName: String?): Boolean {
        try {
            // an IPv6 literal also resolves, so only an IPv4 result counts
            return Inet4Address.getByName(hostName) is Inet4Address
        } catch (ex: UnknownHostException) {
            return false
        }
    }

    /**
     * Turns top's first non-empty line into numbers by removing commas, the labels and percent
     * signs. "User 5%, System 3%, IOW 0%, IRQ 0%" becomes "5 3 0 0" and then [5, 3, 0, 0].
     */
    private fun getCpuUsageStatistic(): IntArray? {
        try {
            val tempString: String? = executeTop()
            var tempStringFormatted: String = tempString!!.replace(",".toRegex(), "")
            tempStringFormatted = tempStringFormatted.replace("User".toRegex(), "")
            tempStringFormatted = tempStringFormatted.replace("System".toRegex(), "")
            tempStringFormatted = tempStringFormatted.replace("IOW".toRegex(), "")
            tempStringFormatted = tempStringFormatted.replace("IRQ".toRegex(), "")
            tempStringFormatted = tempStringFormatted.replace("%".toRegex(), "")

            var i = 0
            while (i < 10) {
                // Each pass halves every run of spaces, so ten passes collapse runs of up to 1024
                // spaces into one.
                tempStringFormatted = tempStringFormatted.replace("  ".toRegex(), " ")
                i++
            }
            tempStringFormatted = tempStringFormatted.trim { it <= ' ' }
            val allApp: Array<String> =
                tempStringFormatted.split(" ").toTypedArray()

            val array: IntArray = IntArray(allApp.size)

            for (j in allApp.indices) {
                allApp[j] = allApp[j].trim { it <= ' ' }
                // Any leftover token that is not an integer throws NumberFormatException, and the
                // method returns null.
                array[j] = allApp[j].toInt()
            }

            return array
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("executeTop", "error in getting cpu statics")
            // A null result makes the CPU branches of getDeviceInfo return "".
            return null
        }
    }


    /**
     * Runs top for one iteration and returns its first non-empty output line.
     */
    private fun executeTop(): String? {
        var `in`: BufferedReader? = null
        var p: Process? = null
        var line: String? = null

        try {
            p = Runtime.getRuntime().exec("top -n 1")
            `in` = BufferedReader(InputStreamReader(p.inputStream))

            // read up to the first non-empty line, stop at end of output
            while (line == null || line == "") line = `in`.readLine() ?: break
        } catch (e: IOException) {
            Log.e("executeTop", "error in getting first line of top")
            e.printStackTrace()
        } finally {
            // The process is destroyed only when the reader was created. If exec itself threw, p
            // is null and there is nothing to clean up.
            if (`in` != null) {
                try {
                    `in`.close()
                    p!!.destroy()
                } catch (e: IOException) {
                    Log.e("executeTop", "error in closing and destroying top process")
                    e.printStackTrace()
                }
            }
        }

        // Stays null when top printed nothing or reading failed; the !! in getCpuUsageStatistic
        // then throws and that method returns null.
        return line
    }

    /**
     * Returns "Wifi" only when the active network is Wi-Fi. Mobile data and no connection both
     * give "".
     */
    fun getNetworkType(activity: Context): String {
        val connManager: ConnectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connManager.getActiveNetworkInfo()

        if (networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI) {
            return "Wifi"
        } else {
            return ""
        }
    }

    /**
     * Same test as getNetworkType, but the non-Wi-Fi result is "0" instead of "".
     */
    fun checkNetworkStatus(activity: Context): String {
        val conmgr: ConnectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo: NetworkInfo? = conmgr.getActiveNetworkInfo()

        if (netInfo != null && netInfo.type == ConnectivityManager.TYPE_WIFI) {
            return "Wifi"
        } else {
            return "0"
        }
    }

    /**
     * Masks screenLayout to its size bits, so large and xlarge layouts count and small and normal
     * do not.
     */
    fun isTablet(context: Context): Boolean {
        return (context.getResources().getConfiguration().screenLayout
                and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    /**
     * Computes the diagonal as sqrt((heightPixels/ydpi)^2 + (widthPixels/xdpi)^2). For example,
     * 1920 by 1200 pixels at 240 dpi on both axes gives sqrt(64 + 25) ≈ 9.43, and the threshold is
     * 7.0 inches. Any exception returns false.
     */
    fun getDeviceMoreThan5Inch(activity: Context): Boolean {
        try {
            val dm: DisplayMetrics? = activity.getResources().getDisplayMetrics()
            val width: Float = dm!!.heightPixels / dm.ydpi
            val height: Float = dm.widthPixels / dm.xdpi
            val diagonalInches: Double = sqrt(
                (width * width + height * height)
                    .toDouble()
            )

            return diagonalInches >= 7.0
        } catch (exe: Exception) {
            return false
        }
    }

    /**
     * Uses the same diagonal computation and returns Double.toString of it, for example
     * "9.433981132056603", or "-1" when the metrics are unavailable.
     */
    fun getDeviceInch(activity: Context): String {
        try {
            val dm: DisplayMetrics? = activity.getResources().getDisplayMetrics()
            val width: Float = dm!!.heightPixels / dm.ydpi
            val height: Float = dm.widthPixels / dm.xdpi
            val diagonalInches: Double = sqrt(
                (width * width + height * height)
                    .toDouble()
            )

            return diagonalInches.toString()
        } catch (exe: Exception) {
            return "-1"
        }
    }

    /**
     * Returns the constant "Mobile Data" whatever the telephony state is.
     */
    fun getDataType(activity: Context): String {
        val m: TelephonyManager =
            (activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)

        return "Mobile Data"
    }

    /**
     * Ids passed as getDeviceInfo's type; each value from 0 to 34 is distinct.
     */
    const val DEVICE_TYPE = 0
    const val DEVICE_SYSTEM_NAME = 1
    const val DEVICE_VERSION = 2
    const val DEVICE_SYSTEM_VERSION = 3
    const val DEVICE_TOKEN = 4
    const val DEVICE_NAME = 5
    const val DEVICE_UUID = 6
    const val DEVICE_MANUFACTURE = 7
    const val IPHONE_TYPE = 8
    const val CONTACT_ID = 9
    const val DEVICE_LANGUAGE = 10
    const val DEVICE_TIME_ZONE = 11
    const val DEVICE_LOCAL_COUNTRY_CODE = 12
    const val DEVICE_LOCAL_IDENTIFIER = 13
    const val DEVICE_CURRENT_YEAR = 14
    const val DEVICE_CURRENT_DATE_TIME = 15
    const val DEVICE_CURRENT_DATE_TIME_ZERO_GMT = 16
    const val DEVICE_HARDWARE_MODEL = 17
    const val DEVICE_NUMBER_OF_PROCESSORS = 18
    const val DEVICE_LOCALE = 19
    const val DEVICE_NETWORK = 20
    const val DEVICE_NETWORK_TYPE = 21
    const val DEVICE_IP_ADDRESS_IPV4 = 22
    const val DEVICE_IP_ADDRESS_IPV6 = 23
    const val DEVICE_MAC_ADDRESS = 24
    const val DEVICE_TOTAL_CPU_USAGE = 25
    const val DEVICE_TOTAL_MEMORY = 26
    const val DEVICE_FREE_MEMORY = 27
    const val DEVICE_USED_MEMORY = 28
    const val DEVICE_TOTAL_CPU_USAGE_USER = 29
    const val DEVICE_TOTAL_CPU_USAGE_SYSTEM = 30
    const val DEVICE_TOTAL_CPU_IDLE = 31

    const val DEVICE_IN_INCH = 32

    const val APP_VERSION_NAME = 33
    const val APP_VERSION_CODE = 34



    /**
     * SOURCE retention means the annotation does not survive compilation.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class InfoType


    /**
     * Must be called from a coroutine; await suspends until the messaging token task finishes.
     */
    suspend fun getDeviceInfoMap(application: Context, authUserId: Long?): HashMap<String, String> {
        val mapData: HashMap<String, String> = HashMap()
        try {
            val fcmToken: String? = FirebaseMessaging.getInstance().token.await()
            // A null token is stored as "".
            mapData.put("token", fcmToken ?: "")
        } catch (exe: Exception) {
            // On failure the key still gets a value: "token-not-found", or "42-token-not-found"
            // for user 42.
            mapData.put(
                "token",
                if (authUserId == null) "token-not-found" else "${authUserId}-token-not-found"
            )
            Log.i("DeviceUtils", "Failed to retrieve FCM token for user $authUserId: ${exe.message}")
        }
        // Falls back to "" only if getDeviceId returns null; as shown, that method always returns
        // a string.
        val uuid: String? = getDeviceId(application)
        mapData.put("uuid", uuid ?: "")
        mapData.put("platformType", getDeviceInfo(application, DEVICE_SYSTEM_NAME))
        mapData.put("appName", "Quotation Maker")
        mapData.put("appVersion", getDeviceInfo(application, APP_VERSION_NAME))
        mapData.put("name", getDeviceInfo(application, DEVICE_MANUFACTURE))
        mapData.put("model", getDeviceInfo(application, DEVICE_HARDWARE_MODEL))
        mapData.put("osVersion", getDeviceInfo(application, DEVICE_VERSION))
        mapData.put("environment", "QuotationMakerPro")
        return mapData
    }

    fun isHuaweiDevice(): Boolean {
        // Both values are lowercased with Locale.ROOT so the substring test does not depend on the
        // device language.
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        val brand = Build.BRAND.lowercase(Locale.ROOT)
        return manufacturer.contains("huawei") || brand.contains("huawei")
    }

    /**
     * True on API level 29 (Q) and above.
     */
    fun isAndroidQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
