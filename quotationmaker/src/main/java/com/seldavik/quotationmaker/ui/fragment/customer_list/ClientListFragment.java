/*
 * Shows the stored customers in a searchable list and lets the user add, edit and delete them
 * through dialogs, passing each change to the injected presenter. onCreateView binds the views and
 * injects dependencies before initView wires the search box and the add button. onStart attaches
 * the view to the presenter and either loads data through it or reuses the static
 * QuotationMaker.customerList cache. The presenter answers through setClientData,
 * addClientResponse, clientUpdateResponse and deleteClientResponse, which update that cache, the
 * adapter and the "client_key" preference. A contact picked from the phone fills the name, phone
 * and email fields of whichever customer dialog was opened last.
 */
package com.seldavik.quotationmaker.ui.fragment.customer_list;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.iammert.library.ui.multisearchviewlib.MultiSearchView;
import com.seldavik.quotationmaker.QuotationMaker;
import com.seldavik.quotationmaker.R;
import com.seldavik.quotationmaker.data.entity.Customer;
import com.seldavik.quotationmaker.data.interfaces.ClientListClickListener;
import com.seldavik.quotationmaker.data.interfaces.ClientListEditListner;
import com.seldavik.quotationmaker.data.interfaces.ClientListLongClickListener;
import com.seldavik.quotationmaker.ui.activity.dashboardactivity.DashBoardActivity;
import com.seldavik.quotationmaker.ui.adapter.CustomerListAdapter;
import com.seldavik.quotationmaker.utils.Global;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ClientListFragment extends Fragment implements ClientListFragmentMVP.View {

    /**
     * Set from the picker's result in onActivityResult and read by the three retrieveContact
     * methods, so those must run after it is assigned.
     */
    private Uri uriContact;
    /**
     * Request code for the contact picker; onActivityResult ignores results that carry any other
     * code.
     */
    private final int PICK_CONTACT = 199;
    View view;

    @BindView(R.id.fab_switcher)
    FloatingActionButton fabAddProduct;
    @BindView(R.id.recyelviewid)
    RecyclerView recyelviewid;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.multiSearchView)
    MultiSearchView multiSearchView;
    @BindView(R.id.textViewNoDataAvailable)
    TextView textViewNoDataAvailable;
    @BindView(R.id.coordinatorLayoutId)
    CoordinatorLayout coordinatorLayoutId;
    /**
     * Shared by the add, edit, delete and select-item dialogs. Each opening replaces it, so the
     * presenter callbacks dismiss or report into whichever dialog was opened last.
     */
    Dialog dialog;
    /**
     * Reassigned each time an add or edit dialog opens, so validation and the contact lookups
     * always read and write the most recently built form.
     */
    EditText editTextClientName, editTextClientCompanyName, editTextMobile, editTextClientEmail,
            editTextAddress, editTextCity, editTextCountry, editTextZipCode;
    AppCompatTextView submitBtn;

    // RecycleView Adapter
    CustomerListAdapter customerListAdapter;

    //List
    List<Customer> customerList;

    // Model Instances
    Customer customer = null;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Injected in onCreateView; onStart must call setView before any request so the presenter can
     * answer through this fragment.
     */
    @Inject
    ClientListFragmentMVP.Presenter presenter;
    @Inject
    Context context;
    @Inject
    Gson gson;
    @Inject
    SharedPreferences sharedPreferences;
    DashBoardActivity dashBoardActivity;

    //String
    private static final String TAG = ClientListFragment.class.getSimpleName();

    /**
     * Id (not list position) of the selected customer, handed to each new adapter; stays -1 until
     * a customer is selected.
     */
    private int mSelectedItem = -1;
    /**
     * Index in QuotationMaker.customerList of the customer being deleted. It is set when the
     * delete is confirmed and read by deleteClientResponse.
     */
    private int deleteClientPosition = -1;
    //search list
    List<Customer> newCustomerSearchList;

    /**
     * Value of "language_key" read in initView; while empty, no locale change is applied anywhere
     * in the fragment.
     */
    String language = "";

    public ClientListFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, so fields such as customerList, language
        // and dialog persist while the view is destroyed and rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is any activity other than DashBoardActivity.
        this.dashBoardActivity = (DashBoardActivity) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated through data binding, but its views are reached through the
        // ButterKnife fields bound on the root.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_list, container, false);
        view = binding.getRoot();
        // Binding and then injection must both happen before initView, which uses the bound views
        // and the injected sharedPreferences.
        unbinder = ButterKnife.bind(this, view);
        // injecting presenter
        ((QuotationMaker) getActivity().getApplication()).getComponent().inject(this);
        // initView
        initView();

        return view;
    }

    private void checkContactReadPermission() {
        // Without READ_CONTACTS the picker is deferred: permission is requested with code 18, and
        // onRequestPermissionsResult opens the picker only if the first result is granted.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) !=
                PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 18);
            return;
        } else {
            openContactList();
        }
    }

    private void openContactList() {
        try {
            // ACTION_PICK on the contacts URI; the chosen contact's URI comes back in
            // onActivityResult. Any exception while launching is swallowed, so the tap then does
            // nothing.
            Intent pickContactIntent = new Intent(Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(pickContactIntent, PICK_CONTACT);
        } catch (Exception sp) {
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 18:
                // An empty results array, as from an interrupted request, counts as a denial and
                // nothing opens.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openContactList();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Only a successful pick that returns data goes on. Name, number and email are then read
        // in that order, and an exception in any step silently skips the steps after it.
        if (reqCode == PICK_CONTACT && data != null && resultCode == Activity.RESULT_OK) {
            try {
                uriContact = data.getData();
                retrieveContactName();
                retrieveContactNumber();
                retrieveContactEmail();
            } catch (Exception sp) {
            }
        }
    }

    /**
     * Reads the picked contact's _ID and HAS_PHONE_NUMBER. Only when that flag is "1" does it
     * query the phone table for that id and put the first number into the mobile field. Otherwise
     * the field keeps its text.
     */
    private void retrieveContactNumber() {
        String contactNumber = null;
        // getting contacts ID
        Cursor cursorID = getActivity().getContentResolver().query(uriContact,
                null, null, null, null);
        if (cursorID.moveToFirst()) {
            String contactID = cursorID.getString(cursorID.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
            String hasPhone = cursorID.getString(cursorID.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
            if (hasPhone.equalsIgnoreCase("1")) {
                // Using the contact ID now we will get contact phone number
                Cursor cursorPhone = getActivity().getContentResolver().query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactID,
                        null,
                        null);
                // Only the first phone row is used, so a contact with several numbers fills in
                // just one.
                cursorPhone.moveToFirst();
                contactNumber = cursorPhone.getString(cursorPhone.getColumnIndex(
                        ContactsContract.CommonDataKinds.Phone.NUMBER));
                cursorPhone.close();
                editTextMobile.setText(contactNumber);
            }
        }
        cursorID.close();

    }


    /**
     * Sets the locale on the Resources configuration in place, so strings looked up afterwards,
     * such as the dialog headings, come from that language's resources.
     */
    private void changeLanguage(String language) {
        Locale mLocale = new Locale(language);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        config.locale = mLocale;
        resources.updateConfiguration(config, dm);
    }

    /**
     * Uses the last path segment of the picked URI as the contact id and queries the email table
     * with it as a bound argument. The email field is always set: to the first email found, or to
     * an empty string when there is none or the query fails.
     */
    private void retrieveContactEmail() {

        String email = "";
        Cursor emailCur = null;
        try {
            String emailId = "";
            String contactId = uriContact.getLastPathSegment();

            emailCur = getActivity().getContentResolver().query(
                    ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Email.CONTACT_ID + "=?", new String[]{contactId},
                    null);

            final int nameIdx = emailCur.getColumnIndex(
                    ContactsContract.Contacts.DISPLAY_NAME);
            final int emailIdx = emailCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA1);

            if (emailCur.moveToFirst()) {
                email = emailCur.getString(emailIdx);
                emailId = emailCur.getString(nameIdx);
                Log.v(TAG, "Got email: " + email);
            } else {
                Log.w(TAG, "No results");
            }

        } catch (Exception e) {
            Log.e(TAG, "Failed to get email data", e);
        } finally {
            // Runs on every path, including failures, so the cursor is closed whenever the query
            // returned one.
            if (emailCur != null) {
                emailCur.close();
            }
        }
        editTextClientEmail.setText(email);
    }

    /**
     * Takes DISPLAY_NAME from the first row at the picked URI; the name field changes only when a
     * name was found.
     */
    private void retrieveContactName() {
        String contactName = null;
        Cursor cursor = getActivity().getContentResolver().query(uriContact, null, null, null, null);
        if (cursor.moveToFirst()) {
            contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        }
        cursor.close();
        if (contactName != null) {
            editTextClientName.setText(contactName);
        }
    }

    private void initView() {
        // Maps the saved value to a locale code: "gujarati" to "gu", "hindi" to "hi", and any
        // other non-empty value, e.g. "english", to "en". An empty value leaves the locale alone.
        language = sharedPreferences.getString("language_key","");
        if (!language.equals("")) {
            if (language.equals("gujarati")) {
                changeLanguage("gu");
            } else if (language.equals("hindi")) {
                changeLanguage("hi");
            } else {
                changeLanguage("en");
            }
        }

        // Starts empty so the search and addClientResponse have a list before data arrives;
        // setClientData replaces it with the loaded list.
        customerList = new ArrayList<>();

        multiSearchView.setSearchViewListener(new MultiSearchView.MultiSearchViewListener() {
            @Override
            public void onItemSelected(int index, CharSequence s) {

            }

            @Override
            public void onTextChanged(int index, CharSequence s) {
                // Clearing the text restores the full list and hides the keyboard; any other text
                // filters by customer name on each keystroke.
                if (s.length() == 0) {
                    searchFilter("");
                    Global.hideKeyboard(getActivity());
                } else {
                    searchFilter(s.toString());
                }
            }

            @Override
            public void onSearchComplete(int index, CharSequence s) {

            }

            @Override
            public void onSearchItemRemoved(int index) {
                // Removing a search item shows the unfiltered list again.
                searchFilter("");
            }
        });


        // Add Client Fab Onclick
        fabAddProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The locale is applied again before the dialog is built, so its strings come out
                // in the saved language.
                if (!language.equals("")) {
                    if (language.equals("gujarati")) {
                        changeLanguage("gu");
                    } else if (language.equals("hindi")) {
                        changeLanguage("hi");
                    } else {
                        changeLanguage("en");
                    }
                }
                // Each tap builds a new dialog and points every form field reference at its views,
                // replacing those of any earlier dialog.
                dialog = new Dialog(getActivity(), R.style.PauseDialog);
                dialog.setContentView(R.layout.add_customer_dialog_layout);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                editTextClientName = dialog.findViewById(R.id.editTextClientname);
                editTextClientCompanyName = dialog.findViewById(R.id.editTextCompanyName);
                editTextMobile = dialog.findViewById(R.id.editTextMobile);
                editTextAddress = dialog.findViewById(R.id.editTextAddress);
                editTextCity = dialog.findViewById(R.id.editTextCity);
                editTextCountry = dialog.findViewById(R.id.editTextCountry);
                editTextZipCode = dialog.findViewById(R.id.editTextZipCode);
                editTextClientEmail = dialog.findViewById(R.id.editTextClientEmail);

                TextView txtclose = dialog.findViewById(R.id.txtclose);

                AppCompatTextView headingTextView = dialog.findViewById(R.id.textHeadingId);
                submitBtn = dialog.findViewById(R.id.submitBtn);

                headingTextView.setText(getResources().getString(R.string.Client_TextView_Text_ClientInfo));

                submitBtn.setOnClickListener(new View.OnClickListener() {
                    @Override

                    public void onClick(View v) {
                        // Only a non-blank name is required. A new Customer is built from the
                        // trimmed fields and kept in the customer field so that addClientResponse
                        // can give it the id returned by the insert.
                        if (validation()) {
                            // Object Instance of Model Class
                            customer = new Customer();
                            // Set Values in Model Class Object
                            customer.setCustomerName(editTextClientName.getText().toString().trim());
                            customer.setCustomerComapanyName(editTextClientCompanyName.getText().toString().trim());
                            customer.setCustomerMobile(editTextMobile.getText().toString().trim());
                            customer.setCustomerEmail(editTextClientEmail.getText().toString().trim());
                            customer.setCustomerAddress(editTextAddress.getText().toString().trim());
                            customer.setCustomerCity(editTextCity.getText().toString().trim());
                            customer.setCustomerCountry(editTextCountry.getText().toString().trim());
                            customer.setCustomerZipCode(editTextZipCode.getText().toString().trim());
                            // add Client presenter Method
                            presenter.addClient(customer);
                        }
                    }
                });

                txtclose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                editTextClientName.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        final int DRAWABLE_RIGHT = 2;
                        if(motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            // getCompoundDrawables()[2] is the right-hand drawable. With a 600 px
                            // wide field and a 48 px icon, an ACTION_UP at x ≥ 552 starts the
                            // contact pick. Returning false leaves normal touch handling, such as
                            // focus, to the field.
                            if(motionEvent.getX() >= (editTextClientName.getWidth() - editTextClientName.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                                checkContactReadPermission();
                                return false;
                            }
                        }
                        return false;
                    }
                });

                dialog.show();

            }
        });
    }

    /**
     * A non-cancelable prompt whose only way out is OK. OK dismisses at once and, 100 ms later,
     * broadcasts "com.seldavik.tab" with POSITION 0.
     */
    public void showSnack() {
        dialog = new Dialog(getActivity(), R.style.PauseDialog);
        dialog.setContentView(R.layout.select_item_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AppCompatTextView okTextView = dialog.findViewById(R.id.okTextView);
        TextView alertTextView = dialog.findViewById(R.id.alertTextView);

        alertTextView.setText(getResources().getString(R.string.Compnay_Snack_Validate_Select));

        okTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Handler() uses the click's thread; the broadcast fires 100 ms after the dismiss
                // on the next line has already run.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        Intent intent = new Intent("com.seldavik.tab");
                        intent.putExtra("POSITION", 0);
                        getActivity().sendBroadcast(intent);

                    }
                }, 100);
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Any "com.seldavik.client" broadcast received while the fragment is started opens the
     * select-item dialog.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showSnack();
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // setting up injected view
        presenter.setView(this);
        // getting all clients
        if (QuotationMaker.customerList == null) {
            presenter.getClientData();
        } else {
            setClientData(QuotationMaker.customerList);
        }

        IntentFilter filter = new IntentFilter("com.seldavik.client");
        // Registered here and unregistered in onStop, so the receiver only hears broadcasts while
        // the fragment is started. Each register must stay paired with that unregister.
        getActivity().registerReceiver(broadcastReceiver, filter);

    }

    @Override
    public void onStop() {
        super.onStop();

        getActivity().unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void setClientData(List<Customer> customerList) {
        // A null list is ignored, and an empty one only shows the no-data text. A non-empty list
        // becomes both this fragment's list and the shared cache, and a new adapter is built on
        // it.
        if (customerList != null) {
            if (customerList.isEmpty()) {
                textViewNoDataAvailable.setVisibility(View.VISIBLE);
            } else {
                this.customerList = customerList;
                QuotationMaker.customerList = customerList;
                //setUp RecycleView Adapter
                setUpRecycleViewAdapter(QuotationMaker.customerList);


            }
        }

    }

    @Override
    public void addClientResponse(long responseId) {
        // A negative id means the insert failed; the dialog then stays open and shows the error
        // inside it.
        if (responseId >= 0) {
            Global.showSnackBar(fabAddProduct, getResources().getString(R.string.Client_Snack_DataAddSuccess));
            dialog.dismiss();
            // Gives the Customer built by the add dialog the id it was stored under before it
            // enters the list.
            customer.setCustomerId(responseId);

            // With an empty list a new adapter is built around the single added customer.
            // Otherwise the customer goes to the head of the shared cache and the existing adapter
            // is handed the whole list, with the view scrolled to the top.
            if (customerList.isEmpty()) {
                textViewNoDataAvailable.setVisibility(View.GONE);
                customerList.add(customer);
                QuotationMaker.customerList = customerList;

                //setUp RecycleView Adapter
                setUpRecycleViewAdapter(QuotationMaker.customerList);

            } else {
                recyelviewid.scrollToPosition(0);
                QuotationMaker.customerList.add(0, customer);
                customerListAdapter.addClient(QuotationMaker.customerList);
            }
        } else {

            Global.showSnackBar(dialog.findViewById(R.id.dialogRootView), getResources().getString(R.string.Client_Snack_DataAddError));
        }
    }

    @Override
    public void clientUpdateResponse(boolean clientUpdateResponse) {
        // On success, the customer last set by the edit dialog is stored as JSON under
        // "client_key" when that key already holds the same customer. On failure the dialog
        // stays open and the error shows inside it.
        if (clientUpdateResponse) {
            // Show update client response and store the updated client
            Global.showSnackBar(fabAddProduct, getResources().getString(R.string.Client_Snack_DataUpdateSuccess));
            // Gson returns null for an empty or missing value, so nothing is written unless a
            // customer is already stored under the key.
            Customer storedCustomer = gson.fromJson(sharedPreferences.getString("client_key", ""), Customer.class);
            if (storedCustomer != null && storedCustomer.getCustomerId() == QuotationMaker.customer.getCustomerId()) {
                String json = gson.toJson(QuotationMaker.customer, Customer.class);
                sharedPreferences.edit().putString("client_key", json).apply();
            }
            dialog.dismiss();
        } else {
            Global.showSnackBar(dialog.findViewById(R.id.dialogRootView), getResources().getString(R.string.Client_Snack_DataUpdateError));
        }
    }

    @Override
    public void deleteClientResponse(int deleteClientsResponse) {
        // The delete dialog is closed before the result is checked, so both outcomes are reported
        // on the list screen.
        dialog.dismiss();
        if (deleteClientsResponse > 0) {
            // deleteClientPosition was taken from this same cache when OK was pressed, so the
            // entry is removed by that index.
            QuotationMaker.customerList.remove(deleteClientPosition);
            customerListAdapter.addClient(QuotationMaker.customerList);
            if (customerListAdapter.getItemCount() == 0) {
                recyelviewid.setVisibility(View.GONE);
                textViewNoDataAvailable.setVisibility(View.VISIBLE);
                // Removing the last customer also clears the stored client.
                sharedPreferences.edit().putString("client_key", "").apply();
            }
            // QuotationMaker.customer is the customer just deleted, set in showCustomDialog. If it
            // was flagged as selected, the stored client is cleared, and a selectedCustomer with
            // the same id is dropped below.
            if (QuotationMaker.customer.isSelected()) {
                sharedPreferences.edit().putString("client_key", "").apply();
            }
            if (QuotationMaker.selectedCustomer != null) {
                if (QuotationMaker.selectedCustomer.getCustomerId() == QuotationMaker.customer.getCustomerId()) {
                    QuotationMaker.selectedCustomer = null;
                }
            }
            Global.showSnackBar(fabAddProduct, getResources().getString(R.string.Client_Snack_ClientDeleteSuccess));
        } else {
            Global.showSnackBar(fabAddProduct, getResources().getString(R.string.Client_Snack_ClientDeleteError));
        }
    }

    // Method For Client Search Filter
    private void searchFilter(String text) {

        // Matching is a case-insensitive substring test on the name only, e.g. "an" matches both
        // "Dan" and "ANNA". An empty text reuses customerList itself rather than a copy.
        newCustomerSearchList = new ArrayList<>();
        if (text.equals("")) {
            newCustomerSearchList = customerList;
        } else {
            for (Customer customerData : customerList) {
                if (customerData.getCustomerName().toLowerCase().contains(text.toLowerCase())) {
                    newCustomerSearchList.add(customerData);
                }
            }
        }

        // The add button is shown again after every search.
        fabAddProduct.show();

        Log.i("SAMPLECOClient", newCustomerSearchList.toString());

        // Both branches give the result to the adapter; they differ only in whether the no-data
        // text shows.
        if (newCustomerSearchList.isEmpty()) {
            textViewNoDataAvailable.setVisibility(View.VISIBLE);
            customerListAdapter.filterClientList(newCustomerSearchList);
        } else {
            textViewNoDataAvailable.setVisibility(View.GONE);
            customerListAdapter.filterClientList(newCustomerSearchList);
        }
    }

    @Override
    public void onDestroyView() {
        // The retained instance outlives its view, so the bound view fields are cleared here; the
        // next onCreateView binds fresh ones.
        super.onDestroyView();
        // Release the Butter Knife bindings
        unbinder.unbind();
    }

    /* Method For SetUp RecycleView with Data and Adapter*/
    private void setUpRecycleViewAdapter(List<Customer> clientListRes) {
        // Each call builds a new adapter that is given the selected customer's id, cast to int, as
        // its marker. The adapter also gets three callbacks: a tap records the selection, the edit
        // callback opens the update form, and the long-click callback opens the delete
        // confirmation.
        multiSearchView.setVisibility(View.VISIBLE);
        recyelviewid.setVisibility(View.VISIBLE);

        if (QuotationMaker.selectedCustomer != null) {
            mSelectedItem = (int) QuotationMaker.selectedCustomer.getCustomerId();
        }
        // Set Values and Click Listeners
        customerListAdapter = new CustomerListAdapter(clientListRes, context, mSelectedItem, new ClientListClickListener() {
            @Override
            public void onClientItemClick(int clientPosition, Customer selectedCustomer) {
                // A tap only updates the shared selection; nothing is written to preferences here.
                QuotationMaker.selectedCustomer = selectedCustomer;
            }
        }, new ClientListEditListner() {
            @Override
            public void clientListClick(int postion, Customer customer) {
                // The locale is applied again, as in the add dialog, before the update form is
                // built.
                if (!language.equals("")) {
                    if (language.equals("gujarati")) {
                        changeLanguage("gu");
                    } else if (language.equals("hindi")) {
                        changeLanguage("hi");
                    } else {
                        changeLanguage("en");
                    }
                }
                dialog = new Dialog(getActivity(), R.style.PauseDialog);
                dialog.setContentView(R.layout.add_customer_dialog_layout);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                editTextClientName = dialog.findViewById(R.id.editTextClientname);
                editTextClientCompanyName = dialog.findViewById(R.id.editTextCompanyName);
                editTextMobile = dialog.findViewById(R.id.editTextMobile);
                editTextAddress = dialog.findViewById(R.id.editTextAddress);
                editTextCity = dialog.findViewById(R.id.editTextCity);
                editTextCountry = dialog.findViewById(R.id.editTextCountry);
                editTextZipCode = dialog.findViewById(R.id.editTextZipCode);
                editTextClientEmail = dialog.findViewById(R.id.editTextClientEmail);

                TextView txtclose = dialog.findViewById(R.id.txtclose);
                AppCompatTextView headingTextView = dialog.findViewById(R.id.textHeadingId);
                submitBtn = dialog.findViewById(R.id.submitBtn);
                headingTextView.setText(getResources().getString(R.string.UpdateClient));

                submitBtn.setText(getResources().getString(R.string.Update));

                // The form is filled from the tapped Customer, and on submit that same object is
                // changed in place rather than copied.
                editTextClientName.setText(customer.getCustomerName());
                editTextClientCompanyName.setText(customer.getCustomerComapanyName());
                editTextMobile.setText(customer.getCustomerMobile());
                editTextClientEmail.setText(customer.getCustomerEmail());
                editTextAddress.setText(customer.getCustomerAddress());
                editTextCity.setText(customer.getCustomerCity());
                editTextCountry.setText(customer.getCustomerCountry());
                editTextZipCode.setText(customer.getCustomerZipCode());

                submitBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (validation()) {
                            customer.setCustomerName(editTextClientName.getText().toString().trim());
                            customer.setCustomerComapanyName(editTextClientCompanyName.getText().toString().trim());
                            customer.setCustomerMobile(editTextMobile.getText().toString().trim());
                            customer.setCustomerEmail(editTextClientEmail.getText().toString().trim());
                            customer.setCustomerAddress(editTextAddress.getText().toString().trim());
                            customer.setCustomerCity(editTextCity.getText().toString().trim());
                            customer.setCustomerCountry(editTextCountry.getText().toString().trim());
                            customer.setCustomerZipCode(editTextZipCode.getText().toString().trim());
                            // The edited customer is published as QuotationMaker.customer, which
                            // clientUpdateResponse writes to preferences. It also replaces
                            // selectedCustomer when their ids match.
                            QuotationMaker.customer = customer;
                            if (QuotationMaker.selectedCustomer != null) {
                                if (customer.getCustomerId() == QuotationMaker.selectedCustomer.getCustomerId()) {
                                    QuotationMaker.selectedCustomer = customer;
                                }
                            }
                            // The cache entry and the adapter row are refreshed right after the
                            // update is requested, without waiting for clientUpdateResponse.
                            presenter.updateClient(customer);
                            QuotationMaker.customerList.set(QuotationMaker.customerList.indexOf(customer), customer);
                            customerListAdapter.notifyItemChanged(postion);

                        }
                    }
                });

                txtclose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                editTextClientName.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        final int DRAWABLE_RIGHT = 2;
                        if(motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            if(motionEvent.getX() >= (editTextClientName.getWidth() - editTextClientName.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                                checkContactReadPermission();
                                return false;
                            }
                        }
                        return false;
                    }
                });

                dialog.show();
            }
        }, new ClientListLongClickListener() {
            @Override
            public void onClick(int postion, final Customer customer) {
                showCustomDialog(postion, customer);
            }
        });
        recyelviewid.setHasFixedSize(true);
        // Vertical list in normal order; the layout manager and the adapter are replaced on every
        // call.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        manager.setAutoMeasureEnabled(true);
        recyelviewid.setNestedScrollingEnabled(false);
        recyelviewid.setLayoutManager(manager);
        recyelviewid.setAdapter(customerListAdapter);
    }

    /**
     * Asks to confirm deleting one customer. Close and cancel only dismiss. OK records the
     * customer's index in the cache and the customer itself before asking the presenter to delete,
     * because deleteClientResponse reads both. The dialog then stays open until that response
     * dismisses it.
     */
    private void showCustomDialog(final int postion, final Customer customer) {
        dialog = new Dialog(getActivity(), R.style.PauseDialog);
        dialog.setContentView(R.layout.delete_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        AppCompatTextView okTextView = dialog.findViewById(R.id.okTextView);
        AppCompatTextView cancelTextView = dialog.findViewById(R.id.cancelTextView);
        TextView txtclose = dialog.findViewById(R.id.txtclose);
        txtclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        okTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteClientPosition = QuotationMaker.customerList.indexOf(customer);
                QuotationMaker.customer = customer;
                presenter.deleteClient(customer);

            }
        });
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /*Method for Validation*/
    private boolean validation() {
        // Only the client name is checked. A blank or whitespace-only name shows the error inside
        // the open dialog and moves focus to that field.
        boolean valid = true;

        if (TextUtils.isEmpty(editTextClientName.getText().toString().trim())) {
            Global.showSnackBar(dialog.findViewById(R.id.dialogRootView), getResources().getString(R.string.Client_Snack_Validate_ClientName));
            editTextClientName.requestFocus();
            valid = false;
        }
        return valid;
    }

}
