/*
 * Shows TermsEntity rows in a RecyclerView, each with a read-only label and an editable field that
 * swap places when temporary edit mode is on. The constructor flags turn rows into either
 * checkbox-selectable cards or cards with edit and delete icons, and clicks are passed to a
 * TermsListener. Typed edits and selection toggles are written straight into the backing list's
 * entity objects, so getSelectedUpdatedTerms returns the selected entities with their edited text.
 * Every list or mode change rebinds all rows.
 */
package com.seldavik.quotationpro.ui.terms

import android.content.Context
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.databinding.ItemTermAndConditionBinding
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.extension.dp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible

class TermsListAdapter(
  private val context: Context,
  var list: List<TermsEntity>,
  private val shouldShowSelection: Boolean,
  private val shouldShowDeleteOption: Boolean,
  private val clickListener: TermsListener,
) : RecyclerView.Adapter<TermsListAdapter.ViewHolder>() {

  private var isTemporaryEditMode: Boolean = false

  init {
    // Stable ids come from getItemId, so each TermsEntity id in the list must be unique for
    // RecyclerView to match rows across rebinds.
    setHasStableIds(true)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TermsListAdapter.ViewHolder {
    val binding =
      ItemTermAndConditionBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
    return ViewHolder(
      binding
    )
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val items = list[position]
    holder.bind(items)
  }

  override fun getItemCount(): Int {
    return list.size
  }

  override fun getItemId(position: Int): Long {
    // Guards the empty list; otherwise the entity id is widened to Long.
    if (list.isEmpty()) return 0
    return list[position].id.toLong()
  }

  fun updateList(list: List<TermsEntity>) {
    this.list = list
    notifyDataSetChanged()
  }

  fun filterList(filterList: List<TermsEntity>) {
    list = filterList
    notifyDataSetChanged()
  }

  fun clearList() {
    list = ArrayList()
    notifyDataSetChanged()
  }

  fun setTemporaryEditMode(enabled: Boolean) {
    isTemporaryEditMode = enabled
    notifyDataSetChanged() // Refresh the list to reflect edit mode
  }

  fun getSelectedUpdatedTerms(): List<TermsEntity> {
    // Filters the same entity objects that bind mutates, so both edits and selection toggles are
    // already applied.
    return list.filter { it.isSelected }
  }

  inner class ViewHolder(var itemBinding: ItemTermAndConditionBinding) : RecyclerView.ViewHolder(
    itemBinding.root
  ) {
    /**
     * Kept so that the watcher added in an earlier bind can be detached before this holder is
     * rebound.
     */
    private var textWatcher: TextWatcher? = null

    fun bind(term: TermsEntity) {
      itemBinding.labelTermText.text = term.text
      // Keep the editable field in sync and write non-blank edits back to the list
      textWatcher?.let { itemBinding.inputTermText.removeTextChangedListener(it) }
      // Detaching the previous watcher first keeps this programmatic setText from firing it, and
      // stops watchers from stacking each time the holder is reused.
      itemBinding.inputTermText.setText(term.text)
      textWatcher = itemBinding.inputTermText.doAfterTextChanged {
        // Blank text is never written back, so clearing the field keeps the entity's last
        // non-blank text. The position check skips edits while the holder has no adapter position.
        if (!it.isNullOrBlank() && bindingAdapterPosition != -1) {
          list[bindingAdapterPosition].text = it.toString()
        }
      }

      if (isTemporaryEditMode) {
        itemBinding.labelTermText.gone()  // Show EditText when in edit mode
        itemBinding.inputTermText.visible()
      } else {
        itemBinding.labelTermText.visible() // Show TextView when not in edit mode
        itemBinding.inputTermText.gone()
      }
      // Set the background resource based on the selection state
      if (shouldShowSelection) {
        if (term.isSelected) {
          itemBinding.container.background =
            ContextCompat.getDrawable(context, R.drawable.list_item_card_highlighted)
        } else {
          itemBinding.container.background =
            ContextCompat.getDrawable(context, R.drawable.list_item_card)
        }
      }

      if (shouldShowDeleteOption) {
        itemBinding.imgEditIcon.gone()
        itemBinding.imgRemoveTerm.visible()

        // Set the top margin programmatically
        val layoutParams = itemBinding.root.layoutParams as ViewGroup.MarginLayoutParams
        // 9.dp2px converts 9 dp to pixels for the gap above each deletable card.
        layoutParams.setMargins(0, 9.dp2px, 0, 0)
        itemBinding.root.layoutParams = layoutParams
        // This runs after the selection branch, so when both flags are set, the plain card
        // background replaces any highlight.
        itemBinding.container.background =
          ContextCompat.getDrawable(context, R.drawable.list_item_card)
      }

      if (shouldShowSelection) {
        itemBinding.imgEditIcon.gone()
        itemBinding.cbTermSelection.visible()
        itemBinding.cbTermSelection.isChecked = term.isSelected
        itemBinding.cbTermSelection.setOnClickListener {
          itemView.performClick()  // Trigger the item click when checkbox is clicked
        }
        itemBinding.root.setOnClickListener {
          // The listener receives the term before isSelected is toggled, so it sees the state from
          // before this click.
          clickListener.onItemClick(term)
          term.isSelected = !term.isSelected // Toggle the selection state
          val position = bindingAdapterPosition
          if (position != RecyclerView.NO_POSITION) {
            // Rebinding just this row refreshes the checkbox and the background from the new
            // isSelected value.
            notifyItemChanged(position)
          }
        }
      } else {
        itemBinding.imgEditIcon.setOnClickListener {
          clickListener.onUpdateClick(term)
        }
        itemBinding.imgRemoveTerm.setOnClickListener {
          clickListener.onDeleteClick(term)
        }
      }

      // This check runs last, so a failed feature check hides the edit icon whatever the branches
      // above did.
      if (!AppUtils.isAuthUserCanAccessFeature("shouldAllowCreateTerms")) {
        itemBinding.imgEditIcon.gone()
      }
    }
  }

  /**
   * onItemClick is wired only when selection is shown. onUpdateClick and onDeleteClick are wired
   * only when it is not.
   */
  interface TermsListener {
    fun onDeleteClick(term: TermsEntity)
    fun onUpdateClick(term: TermsEntity)
    fun onItemClick(term: TermsEntity)
  }
}
