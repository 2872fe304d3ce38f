/*
 * Downloads a PDF from a URL passed in the start intent and renders it in a scrollable viewer.
 * getStartIntent stores the address under a private extra key, and onCreate reads it back into the
 * url field before setting up the action bar and starting the load. Loading launches a coroutine
 * that reads the whole file into memory on the IO dispatcher. The bytes then go to the viewer on
 * the main thread. The progress bar stays visible until the viewer reports load or error, or until
 * the download throws.
 */
package com.seldavik.quotationpro.ui.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.seldavik.quotationpro.databinding.ActivityPdfViewBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible

import dagger.hilt.android.AndroidEntryPoint

import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class PdfViewActivity : Hilt_PdfViewActivity<ActivityPdfViewBinding>() {
    /**
     * Filled by getIntentData before loadPdf uses it.
     */
    private var url: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        loadPdf(url)
    }

    private fun getIntentData() {
        // The extra must be present, because a missing extra makes the cast throw. Start this
        // screen through getStartIntent.
        url = intent.getSerializableExtra(EXTRA_URL) as String
    }

    private fun setupActionBar() {
        supportActionBar?.title = "Sample PDF"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun loadPdf(url: String) {
        binding.progressBar.visible()
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val stream = withContext(Dispatchers.IO) {
                    // The bytes are read fully and rewrapped so that use closes the network stream
                    // before the viewer reads the data.
                    URL(url).openStream().use { it.readBytes().inputStream() }
                }
                // Back on Dispatchers.Main here, since the viewer and progress bar are views.
                binding.pdfView
                    .fromStream(stream)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .defaultPage(0)
                    .spacing(4)
                    .enableAnnotationRendering(false)
                    .password(null)
                    .scrollHandle(null)
                    .enableAntialiasing(true)
                    .onLoad {
                        // The load and error callbacks both hide the progress bar.
                        binding.progressBar.gone()
                    }
                    .onError {
                        binding.progressBar.gone()
                    }
                    .load()
            } catch (e: Exception) {
                // Covers failures in opening or reading the URL, such as an empty or malformed
                // address.
                binding.progressBar.gone()
                Log.d("ERROR_TAG", "error : ${e.message}")
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation just finishes this activity.
        finish()
        return true
    }

    companion object {
        private const val EXTRA_URL = "com.seldavik.quotationpro.EXTRA_URL"

        /**
         * The address is stored as a String extra, which getIntentData reads back through
         * getSerializableExtra.
         */
        fun getStartIntent(context: Context, pdfUrl: String): Intent =
            Intent(context, PdfViewActivity::class.java).apply {
                putExtra(EXTRA_URL, pdfUrl)
            }
    }

    override fun createBinding(): ActivityPdfViewBinding =
        ActivityPdfViewBinding.inflate(layoutInflater)
}
