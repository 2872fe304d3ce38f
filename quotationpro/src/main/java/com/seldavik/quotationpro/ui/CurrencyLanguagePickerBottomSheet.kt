/*
 * Shows a bottom sheet where the user picks a language and a currency from two spinners, and on
 * Save passes both current selections to a registered PickerListener before closing. `newInstance`
 * stores any preselected values as serializable arguments. `onCreateView` inflates the layout and
 * calls `bindViewEvents`, which wires the Save button and fills each spinner through
 * `setupSpinner`. If a list is null or empty, `setupSpinner` hides that spinner and its label. The
 * listener is held only in a field, and the binding exists only between `onCreateView` and
 * `onDestroyView`.
 */
package com.seldavik.quotationpro.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields
import com.seldavik.quotationpro.databinding.DialogSheetCurrencyLanguageSelectionBinding
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.NoPaddingArrayAdapter
import com.seldavik.quotationpro.utils.extension.gone
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CurrencyLanguagePickerBottomSheet : Hilt_CurrencyLanguagePickerBottomSheet() {
    /**
     * Declared as the generic binding type and cast to the concrete binding class in
     * `bindViewEvents`.
     */
    private var _binding: ViewDataBinding? = null
    /**
     * Throws if read before `onCreateView` or after `onDestroyView`, because `_binding` is null
     * then.
     */
    private val binding get() = _binding!!
    /**
     * Not kept in arguments, so after the system re-creates the sheet this is null until
     * `pickerListener()` is called again, and Save then only dismisses.
     */
    private var pickerListener: PickerListener? = null
    private var languagesAdapter: ArrayAdapter<SupportedLanguagesCurrencyFields>? = null
    private var currencyAdapter: ArrayAdapter<SupportedLanguagesCurrencyFields>? = null

    @Inject
    lateinit var sessionManager: SessionManager

    companion object {
        /**
         * `bindViewEvents` reads these keys as string literals, so renaming a constant means
         * changing those literals too.
         */
        private const val SUPPORTED_LANGUAGES = "supported_languages"
        private const val SUPPORTED_CURRENCY = "supported_currency"

        @JvmStatic
        fun newInstance(
            selectedLanguage: SupportedLanguagesCurrencyFields? = null,
            selectedCurrency: SupportedLanguagesCurrencyFields? = null
        ): CurrencyLanguagePickerBottomSheet {
            val fragment = CurrencyLanguagePickerBottomSheet()
            // Either value may be null; the matching spinner then keeps its default first item.
            val args = Bundle().apply {
                putSerializable(SUPPORTED_LANGUAGES, selectedLanguage)
                putSerializable(SUPPORTED_CURRENCY, selectedCurrency)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in `onCreate`, before the dialog is built, for the style to apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_sheet_currency_language_selection, container, false
        )
        bindViewEvents()
        return binding.root
    }

    /**
     * The suppression covers the untyped `getSerializable` calls used below API 33.
     */
    @Suppress("DEPRECATION")
    private fun bindViewEvents() {
        // Throws ClassCastException if the inflated layout ever produces a different binding
        // class.
        val binding = _binding as DialogSheetCurrencyLanguageSelectionBinding
        binding.lifecycleOwner = viewLifecycleOwner // Set lifecycle owner

        binding.btnSave.setOnClickListener {
            // A hidden spinner has no adapter, so its `selectedItem` is null and the listener gets
            // null for that field; `as?` also turns any other item type into null.
            pickerListener?.onItemClick(
                binding.spinnerLanguage.selectedItem as? SupportedLanguagesCurrencyFields,
                binding.spinnerCurrency.selectedItem as? SupportedLanguagesCurrencyFields,
            )
            dismiss()
        }

        setupSpinner(
            spinner = binding.spinnerLanguage,
            label = binding.labelLanguage,
            list = AppSettingsUtils.getSupportedLanguagesList(),
            selectedItem = (
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // From API 33 the typed overload is used; older devices use the untyped
                        // call with a safe cast, so a missing or wrong-typed value yields null
                        // either way.
                        arguments?.getSerializable("supported_languages", SupportedLanguagesCurrencyFields::class.java)
                    } else {
                        arguments?.getSerializable("supported_languages") as? SupportedLanguagesCurrencyFields
                    }
                    )
        )

        setupSpinner(
            spinner = binding.spinnerCurrency,
            label = binding.labelCurrency,
            list = AppSettingsUtils.getSupportedCurrencyList(),
            selectedItem = (
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arguments?.getSerializable("supported_currency", SupportedLanguagesCurrencyFields::class.java)
                    } else {
                        arguments?.getSerializable("supported_currency") as? SupportedLanguagesCurrencyFields
                    }
                    )
        )
    }

    private fun setupSpinner(
        spinner: Spinner,
        label: TextView,
        list: List<SupportedLanguagesCurrencyFields>?,
        selectedItem: SupportedLanguagesCurrencyFields?
    ) {
        // A null or empty list hides both the spinner and its label instead of showing an empty
        // picker.
        if (!list.isNullOrEmpty()) {
            // Set adapter
            val adapter = NoPaddingArrayAdapter(
                requireContext(), android.R.layout.simple_list_item_1, list
            )
            spinner.adapter = adapter

            // Set listener to handle selection
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    // Reads the spinner's current item rather than using `position`, so the label
                    // text always matches what Save will report.
                    val selectedItem = spinner.selectedItem as? SupportedLanguagesCurrencyFields

                    // Style the displayed selection view
                    (parent?.getChildAt(0) as? TextView)?.apply {
                        setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_black))
                        TextViewCompat.setTextAppearance(this, R.style.AppFontRegular)
                        textSize = 16f
                        text = selectedItem?.label
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Do nothing when nothing is selected
                }
            }

            // Find index of the selected item and set it
            selectedItem?.let {
                // Matching is by `code`, not by object identity, so a deserialized argument still
                // finds its entry. For example, if the third item shares its code, `index` is 2.
                val index = list.indexOfFirst { item -> item.code == selectedItem.code }
                if (index != -1) {
                    // Passes false so no animation runs. If no code matches, the spinner stays at
                    // position 0.
                    spinner.setSelection(index, false)
                }
            }
        } else {
            spinner.gone()
            label.gone()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding does not outlive the view.
        _binding = null
    }

    /**
     * Must be called after `newInstance` for Save to report anything.
     */
    fun pickerListener(pickerListener: PickerListener?) {
        this.pickerListener = pickerListener
    }

    interface PickerListener {
        /**
         * Both parameters default to null, so an implementer may get either or both as null.
         */
        fun onItemClick(
            language: SupportedLanguagesCurrencyFields? = null,
            currency: SupportedLanguagesCurrencyFields? = null
        )
    }
}
