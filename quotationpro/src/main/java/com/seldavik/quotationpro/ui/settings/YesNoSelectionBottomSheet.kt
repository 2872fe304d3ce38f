/*
 * Shows a bottom sheet with a title and two text choices, and reports the tapped label's text to a
 * callback before closing. The title, current selection and callback arrive through the
 * constructor and are kept only as fields. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.seldavik.quotationpro.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.DialogSheetYesNoSelectionBinding

class YesNoSelectionBottomSheet(
    private val title: String = "",
    private val currentSelection: String? = null,
    private val onSelectionMade: ((String) -> Unit)? = null
) : BottomSheetDialogFragment() {

    private var _binding: DialogSheetYesNoSelectionBinding? = null
    /**
     * Non-null accessor that throws if it is used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, for the sheet theme to apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSheetYesNoSelectionBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet that the system re-created has no callback to report to, so it closes.
        if (onSelectionMade == null) return dismiss()

        binding.title.text = title

        // The match is by exact label text from the layout, so a value equal to neither label
        // marks nothing.
        if (currentSelection == binding.labelYes.text.toString()) {
            highlightYes()
        } else if (currentSelection == binding.labelNo.text.toString()) {
            highlightNo()
        }

        binding.labelYes.setOnClickListener {
            // The label's own text is reported as is; there is no separate parameter value.
            onSelectionMade(binding.labelYes.text.toString())
            dismiss()
        }

        binding.labelNo.setOnClickListener {
            onSelectionMade(binding.labelNo.text.toString())
            dismiss()
        }
    }

    private fun highlightYes() {

    }

    private fun highlightNo() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view tree is not kept alive by the fragment.
        _binding = null
    }
}
