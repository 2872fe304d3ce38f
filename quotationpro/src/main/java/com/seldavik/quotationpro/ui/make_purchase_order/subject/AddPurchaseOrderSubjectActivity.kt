/*
 * Runs a screen that collects one purchase order subject, either blank for a new entry or
 * prefilled for an edit, and hands it back to the screen that launched it. Callers start it
 * through showScreen with an ActivityResultLauncher, and the text returns in the result Intent
 * under the same subject extra key. onCreate reads the Intent first, because both the action bar
 * title and the button label depend on the update flag it sets.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.subject

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher

import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.databinding.ActivityAddPurchaseOrderSubjectBinding
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.snack
import com.seldavik.quotationpro.utils.extension.toEditable

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddPurchaseOrderSubjectActivity : Hilt_AddPurchaseOrderSubjectActivity<ActivityAddPurchaseOrderSubjectBinding>() {

    companion object {

        /**
         * The subject defaults to an empty string, so it can be left out for a new entry. The
         * edited text reaches the caller through the launcher's result callback, not as a return
         * value here.
         */
        fun showScreen(activityResult: ActivityResultLauncher<Intent>, context: Context, isForUpdate: Boolean, subject: String = "") {
            val intent = Intent(context, AddPurchaseOrderSubjectActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdate)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_SUBJECT", subject)
            activityResult.launch(intent)
        }
    }

    /**
     * Starts false, and stays false when the Intent carries no extras.
     */
    private var isForUpdateInfo = false

    override fun createBinding() = ActivityAddPurchaseOrderSubjectBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        // Must run after getIntentData, because the title is chosen from isForUpdateInfo.
        setupActionBar()
        bindViewEvent()
    }

    private fun getIntentData() {
        intent.extras?.apply {
            // getBoolean returns false when the key is absent, so a missing flag means add mode.
            isForUpdateInfo = getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE")
        }
        val purchaseOrderSubject = intent.getStringExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_SUBJECT")
        // The field is prefilled and the button relabelled only in update mode. Add mode keeps the
        // layout's own text.
        if(isForUpdateInfo) {
            binding.inputSubject.setText(purchaseOrderSubject?.toEditable())
            binding.btnSubject.text = if(isForUpdateInfo) getString(R.string.add_purchase_order_subject_button_update) else getString(R.string.add_purchase_order_subject_button_add)
        }
    }

    private fun setupActionBar() {
        supportActionBar?.title = if(isForUpdateInfo) LocaleUtil.translate(getString(R.string.add_purchase_order_subject_actionbar_title_update)) else LocaleUtil.translate(getString(R.string.add_purchase_order_subject_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun bindViewEvent() {
        binding.btnSubject.setOnClickListener {
            // Only null or zero-length text is refused. Text made of spaces alone passes.
            if(binding.inputSubject.text.isNullOrEmpty()) {
                binding.rootView.snack(getString(R.string.add_purchase_order_subject_subject_validation))
                return@setOnClickListener
            }
            val returnIntent = Intent()
            returnIntent.putExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_SUBJECT", binding.inputSubject.text.toString())
            // Lets a caller that handles several result sources tell that this one came from the
            // subject screen.
            returnIntent.putExtra("REQUEST_CODE", Constants.SUBJECT_REQUEST_CODE)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }

    /**
     * Finishes without calling setResult, so the caller receives RESULT_CANCELED and no subject.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
