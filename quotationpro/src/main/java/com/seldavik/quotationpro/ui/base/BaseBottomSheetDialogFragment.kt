/*
 * Gives bottom-sheet dialogs a view binding tied to the view lifecycle. onCreateView builds the
 * binding through the subclass, onViewCreated passes it to onBindView, and onDestroyView drops it,
 * so the binding is usable only between those calls. Every subclass gets the same dialog theme.
 */
package com.seldavik.quotationpro.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seldavik.quotationpro.R

abstract class BaseBottomSheetDialogFragment<T : ViewBinding> : BottomSheetDialogFragment() {

    /**
     * Null before onCreateView and after onDestroyView; the binding getter turns that null into an
     * IllegalStateException instead of returning it.
     */
    private var _binding: T? = null

    // This property is only valid between onCreateView and onDestroyView.
    protected val binding: T
        get() = _binding
            ?: throw IllegalStateException("Accessing binding outside of view lifecycle")

    protected abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T

    /**
     * Called after [binding] is initialized and [onViewCreated] has been invoked.
     */
    protected abstract fun onBindView(binding: T)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = inflateBinding(inflater, container)
        // Goes through the throwing getter, which cannot fail here because the field was set on
        // the line above.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindView(binding)
    }

    /**
     * Does nothing when the fragment is no longer attached, so late calls after removal are
     * ignored.
     */
    protected fun safeDismiss() {
        if (this.isAdded) {
            dismiss()
        }
    }

    protected fun safeDismissAllowingStateLoss() {
        if (this.isAdded) {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        // Clear _binding to prevent memory leaks
        super.onDestroyView()
        _binding = null
    }

    /**
     * Applies one style to all subclasses unless a subclass overrides this again.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
}
