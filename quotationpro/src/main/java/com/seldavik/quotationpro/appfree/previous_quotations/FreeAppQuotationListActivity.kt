/*
 * Lists the saved quotation PDFs returned by FileUtils.getQuotationList, opens one in
 * FreeAppPreviewQuotationActivity on click, and deletes one after the user confirms. When
 * DeviceUtils.isAndroidQ() is true, onCreate loads the list at once; otherwise it loads only after
 * READ_EXTERNAL_STORAGE is granted. refreshItemList stores and sorts the list, builds a new
 * adapter and registers its callback. Clicks and deletions then look up quotationList by adapter
 * position. A confirmed deletion removes the file first and then the row, and switches to the
 * empty label when no rows remain.
 */
package com.seldavik.quotationpro.appfree.previous_quotations

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.StrictMode
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.request.PermissionRequest
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.appfree.db.QuotationPDF
import com.seldavik.quotationpro.appfree.preview_quotation.FreeAppPreviewQuotationActivity
import com.seldavik.quotationpro.appfree.utils.FileUtils
import com.seldavik.quotationpro.databinding.ActivityFreeAppQuotationListBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.utils.DeviceUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import java.util.Collections

class FreeAppQuotationListActivity : BaseActivity<ActivityFreeAppQuotationListBinding>() {

    private lateinit var quotationListAdapter: PreviousQuotationAdapter
    /**
     * Holds the same list object that refreshItemList sorts, so adapter positions match this
     * list's sorted order.
     */
    private var quotationList: List<QuotationPDF> = arrayListOf()

    override fun createBinding(): ActivityFreeAppQuotationListBinding {
        return ActivityFreeAppQuotationListBinding.inflate(layoutInflater)
    }

    companion object {
        fun getStartIntent(context: Context): Intent {
            return Intent(context, FreeAppQuotationListActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        if (DeviceUtils.isAndroidQ()) {
            loadItems()
        } else {
            // Sends a single READ_EXTERNAL_STORAGE request; items load only when every requested
            // permission is granted, and on any denial nothing is loaded.
            val request = permissionsBuilder(Manifest.permission.READ_EXTERNAL_STORAGE).build()
            request.addListener(object : PermissionRequest.Listener {
                override fun onPermissionsResult(result: List<PermissionStatus>) {
                    if (result.allGranted()) {
                        loadItems()
                    } else if (result.anyShouldShowRationale()) {
                    } else if (result.anyPermanentlyDenied()) {
                    }
                    // The listener detaches itself after handling one result, whatever the
                    // outcome.
                    request.removeListener(this)
                }
            })
            request.send()
        }
    }

    private fun setupActionBar() {
        supportActionBar?.title = LocaleUtil.translate(getString(R.string.quotation_list_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun loadItems() {
        val quotationList = FileUtils.getQuotationList(this)
        // An empty result shows the empty label without building an adapter, so
        // quotationListAdapter stays uninitialized until a non-empty list arrives.
        if (quotationList.size > 0) {
            refreshItemList(quotationList)
        } else {
            showEmptyListUI()
        }
    }

    fun refreshItemList(itemList: List<QuotationPDF>) {
        quotationList = itemList
        binding.rvQuotation.visibility = View.VISIBLE
        binding.labelEmptyQuotation.visibility = View.GONE
        val layoutManager = LinearLayoutManager(this)
        binding.rvQuotation.layoutManager = object : LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        ) {
            override fun canScrollVertically(): Boolean {
                return true
            }

            override fun canScrollHorizontally(): Boolean {
                return true
            }
        }

        // The sort reorders the passed list itself, the same object just stored in quotationList,
        // so at runtime that list must be mutable or Collections.sort throws.
        if (itemList.isNotEmpty()) {
            // Newest first, by the third "_"-separated part of the file name
            Collections.sort(
                itemList, { o1, o2 ->
                    val previousInvoiceYearName =
                        o1.pdfName.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            .let { if (it.size > 2) it[2].replace(".pdf", "") else null }
                    val currentInvoiceYearName =
                        o2.pdfName.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            .let {
                                if (it.size > 2) it[2].replace(".pdf", "") else null
                            }

                    if (previousInvoiceYearName != null && currentInvoiceYearName != null) {
                        // Comparing o2's part to o1's reverses the natural string order: parts "b"
                        // and "a" put "b" first. Parts compare as text, so "9" sorts ahead of
                        // "10", and names with fewer than three parts compare equal to anything.
                        currentInvoiceYearName.compareTo(previousInvoiceYearName)
                    } else {
                        0
                    }

                }
            )
        }

        // A new adapter is made on every call, so the callback has to be set again on it, which
        // setAdapterCallback does next.
        quotationListAdapter = PreviousQuotationAdapter(itemList)
        binding.rvQuotation.layoutManager = layoutManager
        binding.rvQuotation.adapter = quotationListAdapter
        setAdapterCallback()
    }


    private fun setAdapterCallback() {
        quotationListAdapter.setCallback(object : PreviousQuotationAdapter.Callback {
            override fun onClick(position: Int) {
                val intent =
                    Intent(this@FreeAppQuotationListActivity, FreeAppPreviewQuotationActivity::class.java)
                // Both extras are read by FreeAppPreviewQuotationActivity: the path loads the PDF
                // and the name becomes its action bar title.
                intent.putExtra("pdf_path_key", quotationList[position].path)
                intent.putExtra("pdf_name_key", quotationList[position].pdfName)
                startActivity(intent)
            }

            override fun onRemoveItem(position: Int, quotationPDF: QuotationPDF) {
                showCustomDialog(position)
            }

        })
    }

    private fun showEmptyListUI() {
        binding.rvQuotation.visibility = View.GONE
        binding.labelEmptyQuotation.visibility = View.VISIBLE
    }

    /**
     * Confirming deletes the quotation at this position in quotationList; the negative button only
     * dismisses.
     */
    private fun showCustomDialog(position: Int) {
        val title = LocaleUtil.translate(getString(R.string.delete_quotation_dialog_title))
        val positiveText = LocaleUtil.translate(getString(R.string.delete_quotation_dialog_message))
        val positiveButtonText = LocaleUtil.translate(getString(R.string.delete_quotation_dialog_button_positive))
        val positiveButtonCallback = DialogInterface.OnClickListener { dialog, _ ->
            removeItems(quotationList, position)
            dialog.dismiss()
        }

        val negativeButtonText = LocaleUtil.translate(getString(R.string.delete_quotation_dialog_button_negative))
        val negativeButtonCallback = DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
        }

        this.showCustomAlert(
            title,
            positiveText,
            true,
            positiveButtonText,
            positiveButtonCallback::onClick,
            negativeButtonText,
            negativeButtonCallback::onClick
        )
    }

    /**
     * Finds the file through FileUtils.getFile from the PDF name, not the stored path. Any
     * exception, including a position outside the list, ends the removal with no change to the
     * list and no message.
     */
    private fun removeItems(itemList: List<QuotationPDF>, position: Int) {
        try {
            val file = FileUtils.getFile(this, itemList[position].pdfName)
            if (file.exists()) {
                StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
                // The row is removed only when the file existed and was deleted. If it was already
                // gone, the row stays in the list.
                if (file.delete()) {
                    refreshList(position)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Works through the adapter alone: it removes the row with removeItem, and shows the empty
     * label once itemCount reaches zero.
     */
    fun refreshList(position: Int) {
        quotationListAdapter.removeItem(position)
        if (quotationListAdapter.itemCount == 0) {
            showEmptyListUI()
        }
    }

    /**
     * Finishes without setting a result, unlike the preview screen's back handling.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
