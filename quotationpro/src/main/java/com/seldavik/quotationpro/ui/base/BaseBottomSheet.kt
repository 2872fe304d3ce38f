/*
 * Shows a data-binding layout as a Material bottom sheet, shaped by constructor flags.
 * onCreateView inflates the layout and keeps the binding. onViewCreated passes the view, the
 * binding, the view lifecycle owner and the dialog to onBind. onStart then adjusts the sheet
 * container and its BottomSheetBehavior. The binding lives only from onCreateView to
 * onDestroyView, and onDismiss reports each dismissal to dismissListener.
 */
package com.seldavik.quotationpro.ui.base

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seldavik.quotationpro.R

/**
 * A bottom sheet built from a data-binding layout. The caller fills the views in [onBind], which
 * receives the root view, its binding, the view lifecycle owner and the sheet's dialog.
 */
class BaseBottomSheet(
    @LayoutRes private val layoutId: Int,
    @StyleRes private val styleId: Int,
    private val dismissListener: (() -> Unit)? = null,
    isCancelable: Boolean = true,
    private val onBind: (View, ViewDataBinding, LifecycleOwner, Dialog?) -> Unit,
    private val peekHeight: Int = 0,
    private val isExpanded: Boolean = true,
    private val isFullHeight: Boolean = false,
    private val isTransparent: Boolean = false
) : BottomSheetDialogFragment() {

    private var sheetBinding: ViewDataBinding? = null

    init {
        // The plain name refers to the constructor parameter, and this.isCancelable is the
        // DialogFragment property it is copied into.
        this.isCancelable = isCancelable
    }

    /**
     * The no-argument form used when the fragment is re-created; its layoutId of 0 is the marker
     * that onCreateView checks.
     */
    constructor() : this(0, 0, onBind = { _, _, _, _ -> })

    override fun getTheme(): Int = styleId

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A sheet that the system re-created has no layout or callbacks to show, so it closes.
        if (layoutId == 0) return null.also { dismiss() }
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false)
        sheetBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sheetBinding?.let { onBind(view, it, viewLifecycleOwner, dialog) }
    }

    override fun onStart() {
        super.onStart()
        // Only a BottomSheetDialog has a behavior and the design_bottom_sheet container, so with
        // any other dialog the sheet is left as it is.
        val sheetDialog = dialog as? BottomSheetDialog ?: return
        if (isTransparent) {
            sheetDialog.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
        }
        if (isFullHeight) {
            sheetDialog.findViewById<View>(R.id.design_bottom_sheet)?.let {
                it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        sheetDialog.behavior.apply {
            // The qualified name reads the constructor value, not the behavior's own peekHeight
            // inside apply. A value of 0 keeps the behavior's default, and 300 shows 300 pixels
            // when collapsed.
            if (this@BaseBottomSheet.peekHeight > 0) this.peekHeight = this@BaseBottomSheet.peekHeight
            if (isExpanded) {
                // With skipCollapsed set, dragging the sheet down hides it instead of stopping at
                // the peek height.
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding, so it no longer holds the destroyed views.
        sheetBinding = null
    }
}
