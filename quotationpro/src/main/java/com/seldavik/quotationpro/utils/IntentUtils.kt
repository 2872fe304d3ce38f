/*
 * Starts other apps for browsing, chatting, store pages, sharing and email. Every launcher except
 * the share one catches ActivityNotFoundException. It then either does nothing or retries through
 * openUrlInBrowser, so a device without a matching app leaves the screen unchanged.
 */
package com.seldavik.quotationpro.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object IntentUtils {

    private const val HUAWEI_APP_GALLERY_PACKAGE = "com.huawei.appmarket"

    /**
     * Any URI scheme is accepted, including market: links. When no app can handle the URI, the
     * call silently does nothing.
     */
    fun openUrlInBrowser(context: Context, url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
        }
    }

    fun openSkype(context: Context) {
        try {
            // If no app handles this scheme, the store listing is tried instead. If that also has
            // no handler, nothing happens.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("skype:")))
        } catch (e: ActivityNotFoundException) {
            openUrlInBrowser(context, "market://details?id=com.skype.raider")
        }
    }

    /**
     * Opens this app's page in Huawei AppGallery.
     */
    fun startHuaweiAppGallery(context: Context) {
        // setPackage restricts the intent to the store app named by the constant, so it fails at
        // once when that app is not installed. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context
        // start it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("appmarket://details?id=${context.packageName}"))
            .setPackage(HUAWEI_APP_GALLERY_PACKAGE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // The fallback opens the same app page on the web.
            openUrlInBrowser(context, "https://appgallery.huawei.com/app/${context.packageName}")
        }
    }

    fun launchHuaweiAppDetailsPage(context: Context) = startHuaweiAppGallery(context)

    fun shareMyApp(context: Context, appLink: String, title: String, message: String) {
        // The text is the message, a newline and the link, so "Try it" gives "Try it\n" followed
        // by the link. An empty message sends the link alone.
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, if (message.isEmpty()) appLink else "$message\n$appLink")
        context.startActivity(Intent.createChooser(intent, title))
    }

    fun sendEmail(context: Context, recipients: Array<String?>, subject: String, body: String) {
        // ACTION_SENDTO with mailto: limits the choice to email apps. Null recipients are dropped
        // because EXTRA_EMAIL expects a String array.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, recipients.filterNotNull().toTypedArray())
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
