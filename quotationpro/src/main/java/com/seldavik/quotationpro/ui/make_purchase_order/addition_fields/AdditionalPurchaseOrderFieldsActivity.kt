/*
 * Edits the extra fields of a purchase order and returns them to the screen that launched it.
 * showScreen sends an update flag and any earlier values. onCreate reads them, titles the screen
 * and builds the form from the template list in PurchaseOrderUtils, copying in earlier values by
 * key. Pressing the button sends the adapter's current fields back as an OK result and closes the
 * screen.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.addition_fields

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.databinding.ActivityAdditionalPurchaseOrderFieldsBinding
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.PurchaseOrderUtils
import com.seldavik.quotationpro.utils.formbuilder.FormAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AdditionalPurchaseOrderFieldsActivity : Hilt_AdditionalPurchaseOrderFieldsActivity<ActivityAdditionalPurchaseOrderFieldsBinding>() {

    private val viewModel : AdditionalPurchaseOrderFieldsViewModel by viewModels()

    private val additionalFieldsFormAdapter = FormAdapter(arrayListOf())

    /**
     * Values entered earlier, passed in by the caller; null when the extra is missing.
     */
    private var additionFieldsList : ArrayList<AdditionalFormFields>? = null

    private var isForUpdateInfo : Boolean = false

    override fun createBinding(): ActivityAdditionalPurchaseOrderFieldsBinding =
        ActivityAdditionalPurchaseOrderFieldsBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because the action bar title and setupUI both read the flag and list it
        // sets.
        getIntentData()
        setupActionBar()
        setupUI()
        bindViewEvent()
    }

    @Suppress("UNCHECKED_CAST")
    private fun getIntentData() {
        isForUpdateInfo = intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE") ?: false
        additionFieldsList = intent.extras?.let { extras ->
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getSerializable("com.seldavik.quotationpro.EXTRA_ADDITION_FIELDS_LIST", ArrayList::class.java)
            } else {
                extras.getSerializable("com.seldavik.quotationpro.EXTRA_ADDITION_FIELDS_LIST") as? ArrayList<*>
            }
        } as ArrayList<AdditionalFormFields>?
    }

    private fun setupActionBar() {
        supportActionBar?.title = if(isForUpdateInfo) {
            LocaleUtil.translate(getString(R.string.add_purchase_order_addition_fields_actionbar_title_update))
        } else {
            LocaleUtil.translate(getString(R.string.add_purchase_order_addition_fields_actionbar_title))
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupUI() {
        // The button keeps its layout text unless the screen is in update mode.
        if (isForUpdateInfo) {
            binding.btnAddFields.text = if (isForUpdateInfo) {
                getString(R.string.add_purchase_order_addition_fields_button_update)
            } else {
                getString(R.string.add_purchase_order_addition_fields_button_add)
            }
        }
        val fieldList = PurchaseOrderUtils.getAdditionsPurchaseOrderFieldList()
        // If the template list is null, the RecyclerView never gets an adapter and the form stays
        // empty.
        fieldList?.let {
            // Example: template keys A and B, passed entries B="x" and C="y": A keeps its template
            // value, B shows "x", and C is dropped because the template has no such key.
            additionFieldsList?.let { fields ->
                if (fields.isNotEmpty()) {
                    // Carry over previously entered values by matching field keys
                    for (additionalField in it) {
                        val foundField = additionFieldsList!!.find { field ->
                            field.key == additionalField.key
                        }
                        foundField?.let {
                            additionalField.value = it.value
                        }
                    }
                }
            }

            binding.rvFormView.apply {
                layoutManager = LinearLayoutManager(this@AdditionalPurchaseOrderFieldsActivity)
                setHasFixedSize(true)
                adapter = additionalFieldsFormAdapter
        }
            additionalFieldsFormAdapter.setData(it)
        }
    }

    private fun bindViewEvent() {
        binding.btnAddFields.setOnClickListener {
            val intent = Intent()
            // The result uses the same extra key as the input, so the returned list can be passed
            // back into showScreen for a later edit.
            intent.putExtra("com.seldavik.quotationpro.EXTRA_ADDITION_FIELDS_LIST", additionalFieldsFormAdapter.getAdditionFields() as ArrayList<AdditionalFormFields>)
            intent.putExtra("REQUEST_CODE", Constants.ADDITION_FIELDS_REQUEST_CODE)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onRestoreAppInstanceState() {
        // Rebuilds the form from the template and the list in the intent, and attaches the adapter
        // again.
        setupUI()
    }

    override fun onSupportNavigateUp(): Boolean {
        // No result is set here, so the caller's launcher receives RESULT_CANCELED.
        finish()
        return true
    }

    companion object {
        /**
         * The result arrives in the callback registered with the given launcher.
         */
        fun showScreen(activityResult: ActivityResultLauncher<Intent>, context: Context, isForUpdate: Boolean, additionFieldsList: ArrayList<AdditionalFormFields>?) {
            val intent = Intent(context, AdditionalPurchaseOrderFieldsActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdate)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_ADDITION_FIELDS_LIST", additionFieldsList)
            activityResult.launch(intent)
        }
    }
}
