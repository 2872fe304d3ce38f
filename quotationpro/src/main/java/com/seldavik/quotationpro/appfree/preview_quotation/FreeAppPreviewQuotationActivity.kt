/*
 * Shows one saved quotation PDF and lets the user share it. The file comes from the "pdf_path_key"
 * extra and the title from "pdf_name_key". onCreate sets the title, attaches the share listener,
 * then loads the file into the viewer and stores its path in filepath for sharing. Leaving through
 * back or the home item returns RESULT_OK with one extra to the caller.
 */
package com.seldavik.quotationpro.appfree.preview_quotation

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.core.content.FileProvider
import com.seldavik.quotationpro.databinding.FreeAppPreviewQuotationActivityBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import java.io.File

class FreeAppPreviewQuotationActivity : BaseActivity<FreeAppPreviewQuotationActivityBinding>() {

    private val TAG = "FreeAppPreviewQuotationActivity"
    /**
     * Assigned in loadPDF. The share listener is attached first, but a click can only arrive after
     * onCreate has run loadPDF, so the field is set by the time it is read.
     */
    private lateinit var filepath: String

    override fun createBinding(): FreeAppPreviewQuotationActivityBinding {
        return FreeAppPreviewQuotationActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        setupListener()
        loadPDF()
    }

    private fun setupActionBar() {
        supportActionBar?.title = intent.getStringExtra("pdf_name_key")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupListener() {
        binding.floatShareButton.setOnClickListener {
            val file = File(filepath)

            try {
                // getUriForFile needs a declared provider with this authority whose paths cover
                // the file; if not, it throws and the catch shows the share error toast.
                val uriForCameraImage: Uri =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        FileProvider.getUriForFile(
                            this, packageName + ".provider", file
                        )
                    } else {
                        FileProvider.getUriForFile(
                            this, packageName + ".provider", file
                        )
                    }
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                val types = arrayOf("application/pdf")
                // The grant flags below apply to URIs in the intent's ClipData, so the URI goes
                // there as well as in EXTRA_STREAM.
                intent.clipData = ClipData("Share", types, ClipData.Item(uriForCameraImage))
                intent.type = "application/pdf"
                intent.putExtra(Intent.EXTRA_STREAM, uriForCameraImage)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                startActivity(Intent.createChooser(intent, "Share"))
            } catch (e: Exception) {
                Toast.makeText(this, "Unable to share this file", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun loadPDF() {
        filepath = intent.getStringExtra("pdf_path_key") ?: ""
        intent.getStringExtra("pdf_name_key")
        val file = File(filepath)
        // Any unreadable path, including one left by a missing extra, stops here with a toast and
        // leaves the viewer empty; filepath keeps that path for sharing.
        if (!file.canRead()) {
            Toast.makeText(this, "Unable to open this PDF", Toast.LENGTH_SHORT).show()
            return
        }
        try {
            binding.pdfViewer.fromFile(file).load()
        } catch (e: Exception) {
            Toast.makeText(this, "Unable to open this PDF", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home arrow is handled here and routed through onBackPressed, so it returns the
            // same result as the back key.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("editTextValue", "value_here")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
