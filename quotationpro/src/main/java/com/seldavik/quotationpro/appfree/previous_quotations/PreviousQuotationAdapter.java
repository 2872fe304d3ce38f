/*
 * RecyclerView adapter listing saved quotation PDFs. Each row shows a shortened file name and
 * reports taps and removals through a Callback that the host supplies. The host can swap the whole
 * list with addSearchList or drop one row with removeItem, and each call notifies the view of the
 * change. setCallback must be called before any row is tapped, because the row listeners call
 * mCallback directly.
 */
package com.seldavik.quotationpro.appfree.previous_quotations;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.appfree.db.QuotationPDF;

import java.util.List;

public class PreviousQuotationAdapter extends RecyclerView.Adapter<PreviousQuotationAdapter.QuotationViewHolder> {

    private List<QuotationPDF> mQuotationItemList;
    private Callback mCallback;

    public PreviousQuotationAdapter(List<QuotationPDF> quotationList) {
        mQuotationItemList = quotationList;
    }

    @Override
    public QuotationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing null as the root means the parent's layout params are not applied to the row's
        // root view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.free_app_item_previous_quotation_list, null);
        return new QuotationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuotationViewHolder viewHolder, final int position) {
        viewHolder.onBind(position);
    }

    @Override
    public int getItemCount() {
        return mQuotationItemList.size();
    }

    /**
     * Replaces the list reference outright rather than copying it, then rebinds every row.
     */
    public void addSearchList(List<QuotationPDF> list) {
        mQuotationItemList = list;
        this.notifyDataSetChanged();
    }

    /**
     * The index must be valid for the current list. The range-changed call rebinds the rows after
     * the removed one, so each refreshes the position it captured for its remove listener.
     */
    public void removeItem(int position) {
        mQuotationItemList.remove(position);
        this.notifyItemRemoved(position);
        this.notifyItemRangeChanged(position, mQuotationItemList.size());
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public class QuotationViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlQuotationItemContainer;
        ImageView ivArrow;
        TextView tvQuotationTitle;
        ImageView ivRemoveQuotation;

        public QuotationViewHolder(View itemView) {
            super(itemView);
            rlQuotationItemContainer = itemView.findViewById(R.id.rl_quotation_item_container);
            ivArrow = itemView.findViewById(R.id.iv_arrow_icon);
            tvQuotationTitle = itemView.findViewById(R.id.tv_quotation_title);
            ivRemoveQuotation = itemView.findViewById(R.id.iv_remove_quotation);
        }

        public void onBind(final int position) {

            // The title keeps only the first two underscore-separated parts. For example,
            // "quote_12_1700.pdf" splits into quote, 12 and 1700.pdf and is shown as
            // "quote_12.pdf", a name with no underscore is shown unchanged, and a null name shows
            // as empty.
            QuotationPDF quotationPDF = mQuotationItemList.get(position);
            String name = "";
            if (quotationPDF.getPdfName() != null) {
                String[] pdfName = quotationPDF.getPdfName().split("_");
                if (1 < pdfName.length) {
                    name = pdfName[0] + "_" + pdfName[1] + ".pdf";
                } else {
                    name = pdfName[0];
                }
            }

            tvQuotationTitle.setText(name);
            // Remove passes the position captured at bind time together with the item, while the
            // row and arrow taps read getAdapterPosition at the moment of the click.
            ivRemoveQuotation.setOnClickListener(view ->
                    mCallback.onRemoveItem(position, quotationPDF));
            itemView.setOnClickListener(view -> mCallback.onClick(getAdapterPosition()));
            ivArrow.setOnClickListener(view -> mCallback.onClick(getAdapterPosition()));
        }
    }

    public interface Callback {
        void onClick(int position);

        void onRemoveItem(int position, QuotationPDF quotationPDF);
    }
}
