/*
 * Lists every entry of an enum as tappable text rows, separated by dividers. Tapping a row passes
 * that entry to the selection callback and dismisses the sheet. `newInstance` puts only the title
 * into arguments, while the entries, the `getInfo` mapper and the callback are kept in plain
 * fields. A sheet the system re-creates therefore has those fields null and closes itself in
 * `onBindView`. Rows are built in code with margins read from the BottomSheetItem style and a
 * themed ripple background. `isSheetVisible` finds the sheet by TAG, so callers must show it under
 * TAG for that check to work.
 */
package com.seldavik.quotationpro.ui

import android.os.Bundle
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.DialogBottomSheetDocumentStatusBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheetDialogFragment
import com.seldavik.quotationpro.utils.DocumentStatus
import com.seldavik.quotationpro.utils.extension.getDp2px
import kotlin.enums.EnumEntries

/**
 * Generic bottom sheet that displays the given enum entries of [T] as selectable items.
 */
class DocumentStatusSelectionBottomSheet<T : Enum<T>> :
    BaseBottomSheetDialogFragment<DialogBottomSheetDocumentStatusBinding>() {
    /**
     * Set only by `newInstance`; these three fields are lost on re-creation.
     */
    private var statusEntries: EnumEntries<T>? = null
    private var getInfo: ((T) -> DocumentStatus.StatusInfo)? = null
    private var onStatusSelected: ((T) -> Unit)? = null

    /**
     * `requireArguments` throws if no arguments were set; a missing title becomes an empty string.
     */
    private val title: String by lazy {
        requireArguments().getString(ARG_TITLE) ?: ""
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogBottomSheetDocumentStatusBinding {
        return DialogBottomSheetDocumentStatusBinding.inflate(inflater, container, false)
    }

    override fun onBindView(binding: DialogBottomSheetDocumentStatusBinding) {
        binding.labelTitle.text = title
        // Clears earlier rows so binding again does not duplicate them.
        binding.statusContainer.removeAllViews()

        // If any of the three is unset, as in a sheet that the system re-created, the sheet closes.
        val entries = statusEntries ?: return safeDismiss()
        val getInfoFn = getInfo ?: return safeDismiss()
        val onSelected = onStatusSelected ?: return safeDismiss()

        // With three entries, rows go at indices 0–2 and dividers follow rows 0 and 1 only.
        entries.forEachIndexed { index, entry ->
            val info = getInfoFn(entry)

            val itemView = createStatusItem(
                label = info.displayName,
                colorRes = R.color.text_color_black
            ).apply {
                setOnClickListener {
                    onSelected(entry)
                    dismiss()
                }
            }

            binding.statusContainer.addView(itemView)

            // Add divider except after last item
            if (index < entries.lastIndex) {
                binding.statusContainer.addView(createDivider())
            }
        }
    }

    private fun createStatusItem(label: String, colorRes: Int): TextView {
        val context = requireContext()
        val style = R.style.BottomSheetItem

        // The TextView is built with BottomSheetItem applied as its theme, so themed attributes in
        // that style take effect.
        val wrapper = ContextThemeWrapper(context, style)

        return TextView(wrapper).apply {
            text = label
            setTextColor(ContextCompat.getColor(context, colorRes))
            setBackgroundResource(selectableItemBackground())

            // Margin attributes in a style are not applied to a view created in code, so they are
            // read from the style here and set on the LayoutParams by hand; missing ones default
            // to 0.
            val typedArray = wrapper.obtainStyledAttributes(
                style,
                intArrayOf(
                    android.R.attr.layout_marginStart,
                    android.R.attr.layout_marginEnd
                )
            )

            val marginStart = typedArray.getDimensionPixelSize(0, 0)
            val marginEnd = typedArray.getDimensionPixelSize(1, 0)
            // Recycled only after both values are read, since the TypedArray cannot be used
            // afterwards.
            typedArray.recycle()

            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                this.marginStart = marginStart
                this.marginEnd = marginEnd
            }
        }
    }

    private fun createDivider(): View {
        return View(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                1.getDp2px()
            )
            setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.divider_color)
            )
        }
    }

    private fun selectableItemBackground(): Int {
        val typedValue = TypedValue()
        requireContext().theme.resolveAttribute(
            android.R.attr.selectableItemBackground,
            typedValue,
            true
        )
        // If the attribute does not resolve, this stays 0, and `setBackgroundResource(0)` leaves
        // the row with no background.
        return typedValue.resourceId
    }

    companion object {
        const val TAG = "DocumentStatusSelectionBottomSheet"
        private const val ARG_TITLE = "arg_title"

        fun <T : Enum<T>> newInstance(
            title: String,
            statusEntries: EnumEntries<T>,
            getInfo: (T) -> DocumentStatus.StatusInfo,
            onSelected: (T) -> Unit
        ): DocumentStatusSelectionBottomSheet<T> {
            // The lambdas are captured in fields, not in the Bundle, because functions cannot be
            // stored as arguments here.
            return DocumentStatusSelectionBottomSheet<T>().apply {
                arguments = Bundle().apply { putString(ARG_TITLE, title) }
                this.statusEntries = statusEntries
                this.getInfo = getInfo
                this.onStatusSelected = onSelected
            }
        }

        fun isSheetVisible(fragmentManager: FragmentManager): Boolean {
            val fragment = fragmentManager.findFragmentByTag(TAG)
            // True only while a fragment with TAG is found and currently visible; a sheet shown
            // under another tag is not detected.
            return fragment != null && fragment.isVisible
        }
    }
}
