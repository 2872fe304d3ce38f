/*
 * Shows a page in a WebView under an action bar that has a title and an up arrow that closes the
 * screen. getStartIntent packs the title and an optional URL as extras. onCreate reads them into
 * fields, then sets up the action bar and the WebView. Followed links stay in the same WebView,
 * and the progress bar is hidden when a page finishes. Fullscreen video replaces the WebView with
 * the page's own view until that view is dismissed.
 */
package com.seldavik.quotationpro.ui.app

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.seldavik.quotationpro.databinding.ActivityWebViewBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.utils.extension.gone
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity<ActivityWebViewBinding>() {

    companion object {
        /**
         * Builds the launch intent; a null url is stored as is and is read back later as an empty
         * string.
         */
        fun getStartIntent(
            context: Context,
            actionBarTitle: String,
            url: String? = null
        ): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_ACTION_BAR_TITLE", actionBarTitle)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_URL", url)
            return intent
        }

    }

    /**
     * Filled by getIntentData before setupActionBar and setupUI read them.
     */
    private var actionBarTitle = ""
    private var url = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getIntentData()

        setupActionBar()

        setupUI()

    }

    private fun getIntentData() {
        // The title extra must be present, because a missing value makes the non-null cast throw.
        // A missing URL falls back to "".
        actionBarTitle = intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_ACTION_BAR_TITLE") as String
        url = intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_URL") as? String ?: ""
    }

    private fun setupActionBar() {
        supportActionBar?.let {
            it.title = actionBarTitle
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupUI() {
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(url)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.setSupportZoom(true)
        binding.webView.webChromeClient = CustomWebChromeClient()

        // AUTO START VIDEO
        binding.webView.settings.mediaPlaybackRequiresUserGesture = false
    }

    /**
     * Up navigation closes the screen instead of going to a parent activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    inner class WebViewClient : android.webkit.WebViewClient() {
        /**
         * Loading the URL here and returning true keeps every followed link inside this WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        // HIDE THE PROGRESS BAR ONCE LOADING HAS FINISHED
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            binding.progressBar.gone()
        }

    }

    inner class CustomWebChromeClient : WebChromeClient() {

        private var customView: View? = null
        private var customViewCallback: CustomViewCallback? = null

        /**
         * A blank 1x1 bitmap is used in place of the default poster shown before a video plays.
         */
        override fun getDefaultVideoPoster(): Bitmap? {
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }

        override fun onShowCustomView(
            view: View,
            callback: CustomViewCallback
        ) {
            // Only one custom view is shown at a time, so a second request is declined at once
            // through its own callback.
            if (customView != null) {
                callback.onCustomViewHidden()
                return
            }
            customView = view
            customViewCallback = callback
            // The custom view fills the root layout, and the WebView stays hidden until
            // onHideCustomView restores it.
            binding.rootView.addView(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            binding.webView.visibility = View.GONE
        }

        override fun onHideCustomView() {
            super.onHideCustomView()
            // Removes and clears the view only if one is showing, so a repeat call leaves the
            // layout unchanged.
            customView?.let {
                binding.rootView.removeView(customView)
                customView = null
                binding.webView.visibility = View.VISIBLE
            }

            if (customViewCallback != null) {
                customViewCallback?.onCustomViewHidden()
            }

        }
    }

    override fun createBinding(): ActivityWebViewBinding =
        ActivityWebViewBinding.inflate(layoutInflater)

}
