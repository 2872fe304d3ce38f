/*
 * Lets the user edit a receipt's payment details and hands them back to the caller as an activity
 * result. showScreen launches it with an optional PaymentInfoData extra. onCreate loads that extra
 * into the view model, builds the payment-mode spinner from the view model's list, and binds the
 * layout to the view model. Spinner choices are pushed to the view model. Save returns the view
 * model's current PaymentInfoData under the same extra key and finishes, so the launch and the
 * result share that key string.
 */
package com.seldavik.quotationpro.ui.make_receipt.payment_info

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivityManageReceiptPaymentInfoBinding
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ManageReceiptPaymentInfoActivity :
    Hilt_ManageReceiptPaymentInfoActivity<ActivityManageReceiptPaymentInfoBinding>() {


    companion object {
        /**
         * Launching through the result launcher, rather than startActivity, lets the caller
         * receive the result set in returnPaymentInfo; a null paymentInfoData opens an empty form.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            paymentInfoData: PaymentInfoData?
        ) {
            val intent = Intent(context, ManageReceiptPaymentInfoActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_PAYMENT_INFO", paymentInfoData)
            activityResult.launch(intent)
        }
    }

    /**
     * Scoped to this activity by viewModels(), so its state survives configuration changes such as
     * rotation.
     */
    private val viewModel: ManagePaymentInfoViewModel by viewModels()

    /**
     * The order matters: setupUI hands the incoming data to the view model and creates the spinner
     * adapter before the binding is given the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        setupUI()
        setupViewModel()
        bindViewEvent()
        subscribeObserver()
    }

    private fun setupActionBar() {
        supportActionBar?.title =
            LocaleUtil.translate(getString(R.string.receipt_payment_info_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun createBinding(): ActivityManageReceiptPaymentInfoBinding {
        return ActivityManageReceiptPaymentInfoBinding.inflate(layoutInflater)
    }

    private fun setupUI() {
        val paymentInfo =
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra(
                    "com.seldavik.quotationpro.EXTRA_PAYMENT_INFO",
                    PaymentInfoData::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PAYMENT_INFO") as? PaymentInfoData
            }
        paymentInfo?.let {
            viewModel.setPaymentInfo(it)
        }
        // With a null or empty list the spinner is hidden and its adapter is never initialized.
        val reportTypes = viewModel.getPaymentMode()
        if (!reportTypes.isNullOrEmpty()) {
            setupPaymentModeSpinner(reportTypes)
        } else {
            binding.spinnerPaymentMode.gone()
        }
    }


    private fun updateUI(paymentInfo: PaymentInfoData) {
        binding.apply {
            inputReferenceNumber.setText(paymentInfo.paymentReferenceNumber ?: "")
            inputAmountPaid.setText(paymentInfo.totalPaidAmount?.toString() ?: "")
            inputNote.setText(paymentInfo.paymentFor ?: "")
            paymentInfo.paymentMode?.let { paymentMode ->
                val position = paymentModeSpinnerAdapter.getPosition(paymentMode)
                if (position >= 0) {
                    spinnerPaymentMode.setSelection(position)
                }
            }
        }
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    /**
     * Assigned only in setupPaymentModeSpinner, so reading it after the mode list came back empty
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var paymentModeSpinnerAdapter: ArrayAdapter<String>

    private fun setupPaymentModeSpinner(reportTypes: List<String>) {
        paymentModeSpinnerAdapter =
            object : ArrayAdapter<String>(
                this,
                android.R.layout.simple_spinner_item,
                reportTypes
            ) {
                // The first entry is the prompt; it is hidden in the dropdown list
                override fun getDropDownView(
                    position: Int,
                    convertView: View?,
                    parent: ViewGroup
                ): View {
                    // Position 0 gets a fresh zero-height, GONE TextView, so the prompt shows in
                    // the closed spinner but takes no space in the open list; convertView is not
                    // reused, because a recycled hidden view could land on a real row.
                    return if (position == 0) {
                        TextView(context).apply {
                            height = 0
                            visibility = View.GONE
                        }
                    } else {
                        super.getDropDownView(position, null, parent)
                    }.apply {
                        parent.let { it.isVerticalScrollBarEnabled = false }
                    }
                }
            }
        paymentModeSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerPaymentMode.adapter = paymentModeSpinnerAdapter
        // Restores the mode held by the view model; getPosition returns -1 for a value not in the
        // list, so an unknown mode keeps the default selection at position 0, the prompt.
        viewModel.getPaymentMode_2()?.let { paymentMode ->
            val position = paymentModeSpinnerAdapter.getPosition(paymentMode)
            if (position >= 0) {
                binding.spinnerPaymentMode.setSelection(position)
            }
        }
        binding.spinnerPaymentMode.onItemSelectedEvenIfUnchangedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedPaymentMode = binding.spinnerPaymentMode.selectedItem as String
                // The prompt entry is matched by its literal text and ignored, so it never becomes
                // the stored payment mode.
                if (selectedPaymentMode == "Select Payment Mode") return
                viewModel.updatePaymentMode(selectedPaymentMode)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun bindViewEvent() {
        binding.btnSave.setOnClickListener {
            returnPaymentInfo()
        }
    }

    private fun subscribeObserver() {
        viewModel.paymentInfoData.observe(this) { }
    }


    private fun returnPaymentInfo() {
        // The caller recognises this result by Constants.PAYMENT_INFO_REQUEST_CODE in the result
        // intent, not by the launch request.
        val paymentInfo = viewModel.getPaymentInfo()
        intent.putExtra("REQUEST_CODE", 101)
        val resultIntent = Intent().apply {
            putExtra("com.seldavik.quotationpro.EXTRA_PAYMENT_INFO", paymentInfo)
            putExtra("REQUEST_CODE", Constants.PAYMENT_INFO_REQUEST_CODE)
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Up navigation finishes without calling setResult, so the caller gets RESULT_CANCELED and no
     * payment data.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
