/*
 * Shows customers in a RecyclerView as cards with name, company, email, mobile and address, and
 * marks one card as selected. The selection is the int field mSelectedItem, compared against each
 * customer's id on every bind. Tapping a row stores that row's id there, flips the customer's
 * selected flag, informs the click listener and rebinds the whole list. Long-pressing a row and
 * tapping its user image go to two further listeners. The list reference is shared with callers:
 * removeItem mutates it in place, while addClient and filterClientList swap in a new list and
 * rebind everything.
 */
package com.seldavik.quotationmaker.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.seldavik.quotationmaker.R;
import com.seldavik.quotationmaker.data.entity.Customer;
import com.seldavik.quotationmaker.data.interfaces.ClientListClickListener;
import com.seldavik.quotationmaker.data.interfaces.ClientListEditListner;
import com.seldavik.quotationmaker.data.interfaces.ClientListLongClickListener;
import com.seldavik.quotationmaker.data.interfaces.ProductListClickListener;
import com.seldavik.quotationmaker.utils.GlideCircleTransformationUtils;

import java.util.List;

public class CustomerListAdapter extends RecyclerView.Adapter<CustomerListAdapter.ClientViewHolder> {

    private List<Customer> customerList;
    private Context context;
    private ClientListClickListener clientListClickListener;
    private ClientListEditListner clientListEditListner;
    /**
     * Holds a customer id, not an adapter position, since onBindViewHolder compares it with
     * getCustomerId; -1 marks no selection only while no customer has id -1.
     */
    public int mSelectedItem = -1;
    private ClientListLongClickListener clientListLongClickListener;


    public CustomerListAdapter(List<Customer> customerList, Context context, int selectedPosition, ClientListClickListener clientListClickListener, ClientListEditListner clientListEditListner, ClientListLongClickListener clientListLongClickListener) {
        this.customerList = customerList;
        this.context = context;
        this.clientListClickListener = clientListClickListener;
        this.clientListEditListner = clientListEditListner;
        this.mSelectedItem = selectedPosition;
        this.clientListLongClickListener = clientListLongClickListener;
        // Stable ids come from getItemId, so customer ids must be unique within the list.
        setHasStableIds(true);

    }

    @Override
    public CustomerListAdapter.ClientViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_item_child_layout, parent, false);

        return new ClientViewHolder(v, clientListClickListener, clientListEditListner);
    }

    @Override
    public void onBindViewHolder(final CustomerListAdapter.ClientViewHolder holder, final int position) {
        final Customer customer = customerList.get(position);
        holder.img_user.setImageResource(R.drawable.ic_edit_black_24dp);
        RequestOptions requestOptions1 = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_launcher) //default image
                .error(R.mipmap.ic_launcher) //when error occurs downloading image
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH).dontAnimate();

        RequestOptions requestOptions = RequestOptions.bitmapTransform(new GlideCircleTransformationUtils(context));
        Glide.with(context)
                .load(R.drawable.ic_edit_black_24dp)
                .thumbnail(0.5f)
                .apply(requestOptions)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.img_user);
        holder.tv_title.setText(customer.getCustomerName());

        // Visibility is set here: shown when a company name is present, hidden otherwise.
        if (customer.getCustomerComapanyName() != null && !customer.getCustomerComapanyName().equals("")) {
            holder.tv_company_name.setVisibility(View.VISIBLE);

            holder.tv_company_name.setText("COMPANY NAME : " + customer.getCustomerComapanyName());
        } else {
            holder.tv_company_name.setText("");
            holder.tv_company_name.setVisibility(View.GONE);
        }
        // getCustomerEmail, getCustomerMobile and getCustomerAddress must not return null, because
        // equals is called on them directly; an empty string shows a dash instead.
        if (!customer.getCustomerEmail().equals("")) {
            holder.tv_email.setText("EMAIL : " + customer.getCustomerEmail());
        } else {
            holder.tv_email.setText("EMAIL :   - ");
        }
        if (!customer.getCustomerMobile().equals("")) {
            holder.tv_mobile.setText("MOBILE : " + customer.getCustomerMobile());
        } else {
            holder.tv_mobile.setText("MOBILE :   - ");
        }

        if (!customer.getCustomerAddress().equals("")) {
            // City, country and zip are shown only when the address is non-empty; with address
            // "A", city "B", country "C" and zip "1" the text is "ADDRESS : A,B,C-1".
            holder.tv_address.setText("ADDRESS : " + customer.getCustomerAddress() + "," + customer.getCustomerCity() + "," + customer.getCustomerCountry() + "-" + customer.getCustomerZipCode());
        } else {
            holder.tv_address.setText("ADDRESS :   - ");
        }

        // The selected look depends only on mSelectedItem, not on the customer's own selected
        // flag; a customer with id 7 is drawn dark and checked exactly when mSelectedItem is 7.
        if (mSelectedItem == customerList.get(position).getCustomerId()) {
            Log.i("PRAXINFOCONTACT", "Selected postion : " + mSelectedItem);
            Glide.with(context).load(R.drawable.ic_selected_checkbox).into(holder.imageViewCheckBox);

            holder.container.setBackgroundResource(R.drawable.card_bg_dark);
        } else {
            Glide.with(context).load(R.drawable.ic_unselected_checkbox).into(holder.imageViewCheckBox);
            holder.container.setBackgroundResource(R.drawable.card_bg);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The long id is cast to int, so ids outside the int range would not compare equal
                // on the next bind.
                mSelectedItem = (int) customerList.get(position).getCustomerId();

                // Both branches call the listener and then notifyDataSetChanged, which rebinds
                // every row from mSelectedItem. After any tap, the tapped row is therefore drawn
                // checked and every other row unchecked, whatever the flag was toggled to.
                if (customerList.get(position).isSelected()) {
                    Glide.with(context).load(R.drawable.ic_unselected_checkbox).into(holder.imageViewCheckBox);
                    customerList.get(position).setSelected(false);
                    clientListClickListener.onClientItemClick(position, customerList.get(position));
                    notifyDataSetChanged();

                } else {
                    Glide.with(context).load(R.drawable.ic_selected_checkbox).into(holder.imageViewCheckBox);
                    customerList.get(position).setSelected(true);
                    clientListClickListener.onClientItemClick(position, customerList.get(position));
                    notifyDataSetChanged();
                }

            }
        });
        // The listener uses the position captured at bind time. Returning true consumes the long
        // press, so the tap handler above does not also run.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                clientListLongClickListener.onClick(position, customerList.get(position));

                return true;
            }
        });

    }

    @Override
    public long getItemId(int position) {
        return customerList.get(position).getCustomerId();
    }

    /**
     * Returning the position makes each position its own view type, so a holder created for one
     * position is never rebound to another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return customerList.size();
    }

    public void addClient(List<Customer> customerList) {
        this.customerList = customerList;
        notifyDataSetChanged();
    }

    public void filterClientList(List<Customer> customerListss) {
        customerList = customerListss;

        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Removes from the shared list object the adapter holds. The range change then rebinds the
        // rows after it, so their listeners capture the shifted positions instead of stale ones.
        customerList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, customerList.size());
    }


    public class ClientViewHolder extends RecyclerView.ViewHolder {
        ClientListEditListner clientListEditListner;
        ProductListClickListener productListClickListener;
        RelativeLayout container;
        TextView tv_title, tv_mobile, tv_email, tv_address, tv_date, tv_company_name;
        ImageView img_user;
        ConstraintLayout constraintLayout;
        ImageView imageViewCheckBox;

        public ClientViewHolder(View v, ClientListClickListener clientListClickListener, ClientListEditListner clientListEditListner) {
            super(v);
            this.clientListEditListner = clientListEditListner;
            this.productListClickListener = productListClickListener;
            container = (RelativeLayout) itemView.findViewById(R.id.container);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_company_name = (TextView) itemView.findViewById(R.id.tv_company_name);
            tv_mobile = (TextView) itemView.findViewById(R.id.tv_mobile);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            img_user = (ImageView) itemView.findViewById(R.id.img_user);
            tv_email = (TextView) itemView.findViewById(R.id.tv_email);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
            constraintLayout = (ConstraintLayout) itemView.findViewById(R.id.contrainLayoutClient);
            imageViewCheckBox = (ImageView) itemView.findViewById(R.id.imageViewCheckBox);


            img_user.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the row listeners, this reads the holder's current adapter position
                    // at tap time, so it stays correct after removals without a rebind.
                    clientListEditListner.clientListClick(getAdapterPosition(), customerList.get(getAdapterPosition()));
                }
            });

        }


    }
}
