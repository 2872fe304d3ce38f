package com.seldavik.quotationmaker.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldavik.quotationmaker.R;
import com.seldavik.quotationmaker.data.entity.PdfModel;
import com.seldavik.quotationmaker.data.interfaces.PdfClickListener;

import java.util.List;

/**
 * Lists saved PDFs. A tap on the row or its image opens one, and the delete icon reports through
 * onLongPressOnPdf.
 */
public class ViewPdfAdapter extends RecyclerView.Adapter<ViewPdfAdapter.ViewHolder> {

    private List<PdfModel> pdfList;
    private Context context;
    private PdfClickListener pdfClickListener;

    public ViewPdfAdapter(List<PdfModel> pdfList, Context context, PdfClickListener pdfClickListener) {
        this.pdfList = pdfList;
        this.context = context;
        this.pdfClickListener = pdfClickListener;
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
        // Inflated without a parent, so the XML root's layout_ attributes are not applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_layout_previous_pdf_view, null);
        return new ViewHolder(v, pdfClickListener);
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
        final PdfModel pdf = pdfList.get(position);
        // Both animations are attached on every bind, so they replay each time a row is shown.
        Animation animation1 = AnimationUtils.loadAnimation(context, R.anim.fade_transition_animation);
        holder.img_user.setAnimation(animation1);
        Animation animation2 = AnimationUtils.loadAnimation(context, R.anim.fade_scale_animation);
        holder.container.setAnimation(animation2);
        // Keeps the first two underscore-separated parts: "a_b_c" becomes "a_b.pdf", a name
        // without "_" stays as is, and a null name shows empty.
        String pdfName = "";
        if (pdf.getPdfName() != null) {
            String[] PDFIamgeArr = pdf.getPdfName().split("_");
            if (1 < PDFIamgeArr.length) {
                pdfName = PDFIamgeArr[0] + "_" + PDFIamgeArr[1] + ".pdf";
            } else {
                pdfName = PDFIamgeArr[0];
            }
        }
        holder.tv_title.setText(pdfName);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press is not consumed, so it falls through to the row's click listener
                // on release.
                return false;
            }
        });
        holder.imageViewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position from bind time. removeItem rebinds later rows to keep it
                // current.
                pdfClickListener.onLongPressOnPdf(position, pdf);
            }
        });
    }

    @Override
    public int getItemCount() {
        return pdfList.size();
    }

    /**
     * Replaces the list by reference, so removeItem then changes the caller's list too.
     */
    public void addSerachList(List<PdfModel> pdfList) {
        this.pdfList = pdfList;
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        pdfList.remove(position);
        notifyItemRemoved(position);
        // Rebinds the following rows so their captured positions shift with the removal.
        notifyItemRangeChanged(position, pdfList.size());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private PdfClickListener pdfClickListener;
        TextView tv_title;
        RelativeLayout container;
        ImageView img_user, imageViewDelete;


        public ViewHolder(View v, PdfClickListener pdfClickListener) {
            super(v);
            this.pdfClickListener = pdfClickListener;

            container = itemView.findViewById(R.id.container);
            img_user = (ImageView) itemView.findViewById(R.id.img_user);
            tv_title = itemView.findViewById(R.id.tv_title);
            imageViewDelete = itemView.findViewById(R.id.imageViewDelete);
            // getAdapterPosition is read at click time, so it follows later inserts and removals.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pdfClickListener.onPdfClick(getAdapterPosition());
                }
            });
            img_user.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pdfClickListener.onPdfClick(getAdapterPosition());
                }
            });


        }


    }
}
