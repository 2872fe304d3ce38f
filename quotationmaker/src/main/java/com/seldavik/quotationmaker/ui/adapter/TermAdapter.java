package com.seldavik.quotationmaker.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldavik.quotationmaker.QuotationMaker;
import com.seldavik.quotationmaker.R;
import com.seldavik.quotationmaker.data.entity.Term;
import com.seldavik.quotationmaker.data.interfaces.TearmClickListner;

import java.util.List;

/**
 * Lists terms. Tapping a row toggles its selection in this list and in
 * QuotationMaker.selectedTermList.
 */
public class TermAdapter extends RecyclerView.Adapter<TermAdapter.ViewHolder> {
    private List<Term> termList;
    private Context context;
    private TearmClickListner tearmClickListner;

    public TermAdapter(List<Term> termList, Context context, TearmClickListner tearmClickListner) {
        this.termList = termList;
        this.context = context;
        this.tearmClickListner = tearmClickListner;
        // Stable ids come from Term.getId, so ids must be distinct within the list.
        setHasStableIds(true);
    }

    /**
     * Called when the {@link RecyclerView} needs a new {@link ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(ViewHolder, int)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.term_item_child_layout, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link ViewHolder#itemView} to reflect the item at the given
     * position.
     * <p>
     * Note that unlike {@link android.widget.ListView}, RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the <code>position</code> parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use {@link ViewHolder#getAdapterPosition()} which will
     * have the updated adapter position.
     * <p>
     * Override {@link #onBindViewHolder(ViewHolder, int, List)} instead if Adapter can
     * handle effcient partial bind.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Term term = termList.get(position);
        holder.textViewTermName.setText(term.getTermName());
        holder.imageViewEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // true marks an edit request from the edit icon. A row tap passes false.
                tearmClickListner.onClick(position, term, true);
            }
        });
        // isSelected is expected to be 1 or 0. Any other value leaves the background and checkbox
        // as the recycled row last had them.
        if (term.isSelected() == 1) {
            holder.container.setBackgroundResource(R.drawable.card_bg_dark);
            Glide.with(context).load(R.drawable.ic_selected_checkbox).into(holder.imageViewCheckBox);
        } else if (term.isSelected() == 0) {
            holder.container.setBackgroundResource(R.drawable.card_bg);
            Glide.with(context).load(R.drawable.ic_unselected_checkbox).into(holder.imageViewCheckBox);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (termList.get(position).isSelected() == 1) {
                    holder.container.setBackgroundResource(R.drawable.card_bg);
                    termList.get(position).setSelected(0);
                    // List.remove drops the first element equal to this term.
                    QuotationMaker.selectedTermList.remove(termList.get(position));
                    Glide.with(context).load(R.drawable.ic_unselected_checkbox).into(holder.imageViewCheckBox);
                } else {
                    holder.container.setBackgroundResource(R.drawable.card_bg_dark);
                    termList.get(position).setSelected(1);
                    // Appended without a duplicate check.
                    QuotationMaker.selectedTermList.add(termList.get(position));
                    Glide.with(context).load(R.drawable.ic_selected_checkbox).into(holder.imageViewCheckBox);
                }
                tearmClickListner.onClick(position, term, false);

            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tearmClickListner.onLongPress(position, term);
                // Returning true consumes the long press, so releasing it does not run the
                // click listener or toggle the selection.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return termList.size();
    }

    @Override
    public long getItemId(int position) {
        return termList.get(position).getId();
    }

    public void addTerm(List<Term> termList) {
        this.termList = termList;
        // Announces one insertion at index 0, so the new list must be the old one with a
        // single term added at the front.
        notifyItemInserted(0);
        // Rebinds the older rows so their listeners capture the shifted positions.
        notifyItemRangeChanged(1, termList.size() - 1);
    }

    public void addTermAfterDeleteTerm(List<Term> termList) {
        this.termList = termList;
        notifyDataSetChanged();
    }

    public void filterClientList(List<Term> termList) {
        this.termList = termList;
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        termList.remove(position);
        notifyItemRemoved(position);
        // Rebinds later rows so their listeners capture the shifted positions.
        notifyItemRangeChanged(position, termList.size());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewTermName;
        RelativeLayout container;
        ImageView imageViewEdit,imageViewCheckBox;

        public ViewHolder(View v) {

            super(v);

            textViewTermName = (TextView) itemView.findViewById(R.id.tv_title);
            imageViewEdit = (ImageView) itemView.findViewById(R.id.img_edit);
            container = (RelativeLayout) itemView.findViewById(R.id.container);
            imageViewCheckBox = (ImageView) itemView.findViewById(R.id.imageViewCheckBox);
        }
    }
}
