/*
 * Lets the user enter or edit a quotation subject and returns it to the caller as an activity
 * result. showScreen starts the screen through a result launcher, with an update flag and the
 * current subject as extras. onCreate reads those extras before setting up the action bar, because
 * the title depends on the update flag. It then wires the button, which checks the input, returns
 * the subject and finishes. Up navigation finishes without setting a result.
 */
package com.seldavik.quotationpro.ui.make_quotation.subject

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivityAddQuotationSubjectBinding
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.snack
import com.seldavik.quotationpro.utils.extension.toEditable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddQuotationSubjectActivity : Hilt_AddQuotationSubjectActivity<ActivityAddQuotationSubjectBinding>() {

    companion object {

        /**
         * The caller's launcher receives the result that the button sets. The subject defaults to
         * an empty string and is only put into the input when isForUpdate is true.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            isForUpdate: Boolean, subject :String = "")
        {
            val intent = Intent(context, AddQuotationSubjectActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdate)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_SUBJECT", subject)
            activityResult.launch(intent)
        }
    }

    /**
     * Stays false unless the extras carry true. setupActionBar reads it, so getIntentData must run
     * first.
     */
    private var isForUpdateInfo = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        bindViewEvent()
    }

    private fun getIntentData() {
        // With no extras the screen stays in add mode, and the input and button keep their layout
        // defaults.
        val b : Bundle = this.intent.extras ?: return

        this.isForUpdateInfo = b.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE")
        val subject : String? = this.intent.getStringExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_SUBJECT")

        // In add mode the passed subject is ignored.
        if (this.isForUpdateInfo){
            binding.inputSubject.text = subject?.toEditable()
            binding.btnSubject.text = if (this.isForUpdateInfo)
                getString(R.string.add_quotation_subject_button_update)
            else getString(R.string.add_quotation_subject_button_add)
        }
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            title = LocaleUtil.translate(
                if (this@AddQuotationSubjectActivity.isForUpdateInfo)
                    getString(R.string.add_quotation_subject_actionbar_title_update)
                else getString(R.string.add_quotation_subject_actionbar_title)
            )
        }
        // The up arrow is handled by onSupportNavigateUp.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun bindViewEvent() {
        binding.btnSubject.setOnClickListener {
            // Whitespace-only text is not empty here, so it passes this check.
            if (binding.inputSubject.text.isNullOrEmpty()) {
                binding.rootView.snack(getString(R.string.add_quotation_subject_subject_validation))
            } else {
                val intent = Intent()
                intent.putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_SUBJECT", binding.inputSubject.text.toString())
                // The result intent carries Constants.SUBJECT_REQUEST_CODE under the key
                // REQUEST_CODE, next to the subject.
                intent.putExtra("REQUEST_CODE", Constants.SUBJECT_REQUEST_CODE)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun createBinding(): ActivityAddQuotationSubjectBinding {
        return ActivityAddQuotationSubjectBinding.inflate(layoutInflater)
    }

    override fun onSupportNavigateUp(): Boolean {
        // No setResult call comes first, so the caller gets the default cancelled result.
        finish()
        return true
    }
}
