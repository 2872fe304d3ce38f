/*
 * Binds Product entities to cards, formatting discount, tax, quantity and price with the currency
 * string passed in at construction. A tap on a card flips the product's selected flag and redraws
 * its background and checkbox. It then adds the product to, or removes it from, the shared
 * QuotationMaker.selectedProductList and reports the tap to the edit listener with false. A tap on
 * the edit image reports with true, and a long press goes to the long-click listener. The list is
 * held by reference, so toggling and removeItem change the caller's objects and list. addProduct,
 * addProductAfterDeleteProduct and filterClientList swap in a whole new list.
 */
package com.seldavik.quotationmaker.ui.fragment.product_list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.seldavik.quotationmaker.QuotationMaker;
import com.seldavik.quotationmaker.R;
import com.seldavik.quotationmaker.data.entity.Product;
import com.seldavik.quotationmaker.data.interfaces.ProductListClickListener;
import com.seldavik.quotationmaker.data.interfaces.ProductListEditlistener;
import com.seldavik.quotationmaker.data.interfaces.ProductListLongClickListener;
import com.seldavik.quotationmaker.utils.GlideCircleTransformationUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Binds products to cards. Tapping a card toggles its selection here and in
 * QuotationMaker.selectedProductList.
 */
public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductViewHolder> {

    public int mSelectedItem = -1;
    /**
     * productList is the caller's list, not a copy, so setSelected on its items and removeItem
     * change objects the caller also sees.
     */
    private List<Product> productList,selectedItemList;
    private Context context;
    private ProductListClickListener productListClickListener;
    private ProductListEditlistener productListEditlistener;
    private ProductListLongClickListener productListLongClickListener;
    String languageCurrency;
    /**
     * The "#.##" pattern prints at most two fraction digits and drops trailing zeros, so 12.5
     * becomes "12.5", 7.0 becomes "7" and 1.006 becomes "1.01". The decimal separator comes from
     * the default locale.
     */
    DecimalFormat decimalFormat;

    public ProductListAdapter(String languageCurrency,List<Product> productList, Context context, ProductListClickListener productListClickListener, ProductListEditlistener productListEditlistener, ProductListLongClickListener productListLongClickListener) {
        this.productList = productList;
        this.context = context;
        this.productListClickListener = productListClickListener;
        this.productListEditlistener = productListEditlistener;
        this.productListLongClickListener = productListLongClickListener;
        this.languageCurrency = languageCurrency;
        decimalFormat = new DecimalFormat("#.##");
        // Stable ids come from getItemId, which returns the product id, so each product in the
        // list needs a distinct id.
        setHasStableIds(true);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_item_child_layout, parent, false);
        ProductViewHolder viewHolder = new ProductViewHolder(itemView, productListClickListener, productListEditlistener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, final int position) {
        final Product product = productList.get(position);
        // An empty discount hides the discount line. A null discount runs neither branch and
        // leaves the view's visibility and text unchanged.
        if(product.getProductDiscount() != null) {
            if (product.getProductDiscount().equals("")) {
                holder.tv_content.setVisibility(View.GONE);
            } else {
                holder.tv_content.setVisibility(View.VISIBLE);
                try {
                    // Commas are turned into dots first, so a stored "12,5" parses as 12.5 and
                    // shows "DISCOUNT : 12.5 " plus the currency. If parsing fails, the text is
                    // simply not updated.
                    double discount = Double.parseDouble(product.getProductDiscount().replace(",", "."));
                    holder.tv_content.setText("DISCOUNT : " + decimalFormat.format(discount) + " " + languageCurrency);
                } catch (NumberFormatException e) {
                }
            }
        }

        if(product.getProductGST() != null) {
            // Both the percentage and the amount must be non-empty. Only the amount is parsed; the
            // percentage is shown as stored. For example, "18" and "9,5" give "TAX/GST : 18% (9.5
            // " plus the currency and ")".
            if (product.getProductGST().equals("") || product.getProductGSTINR().equals("")) {
                holder.tv_gst.setVisibility(View.GONE);
            } else {
                holder.tv_gst.setVisibility(View.VISIBLE);
                try {
                    double gst = Double.parseDouble(product.getProductGSTINR().replace(",", "."));
                    holder.tv_gst.setText("TAX/GST : " + product.getProductGST() + "% (" + decimalFormat.format(gst) + " " + languageCurrency + ")");
                } catch (NumberFormatException e) {
                }
            }
        } else {
            holder.tv_gst.setVisibility(View.GONE);
        }
        holder.img_user.setImageResource(R.drawable.ic_edit_black_24dp);

        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .dontAnimate();

        // The circle transform is applied to the edit drawable that Glide loads into img_user. It
        // replaces the plain image set just above once the load completes.
        RequestOptions requestOptionsCircle = RequestOptions.bitmapTransform(new GlideCircleTransformationUtils(context));
        Glide.with(context)
                .load(R.drawable.ic_edit_black_24dp)
                .thumbnail(0.5f)
                .apply(requestOptionsCircle)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.img_user);
        holder.tv_title.setText(product.getProductName().toUpperCase());
        // The quantity type is lowercased, so 3 and "KG" show as "QUANTITY : 3 kg".
        holder.tv_qunt.setText("QUANTITY : " + product.getProductQuantity() + " " + product.getProductQuantityType().toLowerCase());
        Double price;
        // A price of exactly "." counts as 0. Otherwise commas become dots, so "1,5" shows "PRICE
        // : 1.5". Unlike the discount and tax parsing, this parse has no catch around it.
        price = Double.parseDouble((!product.getProductPrice().equals("."))? product.getProductPrice().replace(",","."):"0");
        holder.tv_price.setText("PRICE : " + decimalFormat.format(price));

        // The selected state is an int flag where 1 means selected and any other value means
        // unselected.
        if (product.isSelected() == 1) {
            holder.container.setBackgroundResource(R.drawable.card_bg_dark);
            Glide.with(context)
                    .load(R.drawable.ic_selected_checkbox)
                    .into(holder.imageViewCheckBox);
        } else {
            holder.container.setBackgroundResource(R.drawable.card_bg);
            Glide.with(context)
                    .load(R.drawable.ic_unselected_checkbox)
                    .into(holder.imageViewCheckBox);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is read at tap time, so it stays correct after the row has moved.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                // The toggle reads the flag from the list rather than from the product captured at
                // bind time. Removal from the shared list goes through List.remove(Object), so it
                // matches by Product.equals.
                if (productList.get(position).isSelected() == 1){
                    holder.container.setBackgroundResource(R.drawable.card_bg);
                    productList.get(position).setSelected(0);
                    QuotationMaker.selectedProductList.remove(productList.get(position));
                    Glide.with(context)
                            .load(R.drawable.ic_unselected_checkbox)
                            .into(holder.imageViewCheckBox);
                } else {
                    holder.container.setBackgroundResource(R.drawable.card_bg_dark);
                    productList.get(position).setSelected(1);
                    QuotationMaker.selectedProductList.add(productList.get(position));
                    Glide.with(context)
                            .load(R.drawable.ic_selected_checkbox)
                            .into(holder.imageViewCheckBox);
                }
                // The false flag marks a card tap; the edit image's listener in ProductViewHolder
                // passes true for the same callback.
                productListEditlistener.onClick(position, productList.get(position),false);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // This reports the position and product captured when the row was last bound, not
                // the holder's current adapter position.
                productListLongClickListener.onClick(position, product);
                // Returning true consumes the long press, so releasing the finger does not run
                // the click handler above.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    @Override
    public long getItemId(int position) {
        // The product id is returned as the stable id that setHasStableIds(true) relies on.
        return productList.get(position).getProductId();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every position its own type. RecyclerView only
        // reuses a holder for the same type, so holders are not shared between positions.
        return position;
    }

    /**
     * Only a single insertion at index 0 is signalled. The new list must equal the old one with
     * one extra product at the front, or the shown rows will not match the data.
     */
    public void addProduct(List<Product> productList) {
        this.productList = productList;
        notifyItemInserted(0);
    }

    /**
     * Replaces the list and redraws every row, so deletions of any size are reflected.
     */
    public void addProductAfterDeleteProduct(List<Product> productList){
        this.productList = productList;
        notifyDataSetChanged();
    }

    /**
     * Same full redraw as after a delete, used to show a filtered subset of the list.
     */
    public void filterClientList(List<Product> productList) {
        this.productList = productList;
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        productList.remove(position);
        notifyItemRemoved(position);
        // Rebinding from the removed index to the end refreshes the position and product captured
        // by each later row's long-click listener, since those rows have shifted up by one.
        notifyItemRangeChanged(position, productList.size());
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout container;
        TextView tv_title, tv_content, tv_price, tv_date, tv_qunt, tv_gst;
        ImageView img_user, imageViewCheckBox;
        ProductListClickListener productListClickListener;
        ProductListEditlistener productListEditlistener;

        public ProductViewHolder(View itemView, ProductListClickListener productListClickListener, ProductListEditlistener productListEditlistener) {
            super(itemView);
            this.productListEditlistener = productListEditlistener;
            this.productListClickListener = productListClickListener;
            container = itemView.findViewById(R.id.container);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_description);
            tv_date = itemView.findViewById(R.id.tv_date);
            img_user = itemView.findViewById(R.id.img_user);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_qunt = itemView.findViewById(R.id.tv_qunt);
            tv_gst = itemView.findViewById(R.id.tv_gst);
            imageViewCheckBox = itemView.findViewById(R.id.imageViewCheckBox);

            img_user.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The true flag tells the edit listener the edit image was tapped rather than
                    // the card. The position is read at tap time.
                    productListEditlistener.onClick(getAdapterPosition(), productList.get(getAdapterPosition()), true);
                }
            });
        }

    }
}
