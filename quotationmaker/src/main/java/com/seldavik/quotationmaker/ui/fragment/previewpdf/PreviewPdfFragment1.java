/*
 * Builds a quotation as HTML from a template bundled in the app's assets, shows it in a WebView
 * and hands it to the Android print framework. While the fragment is started it listens for a
 * broadcast. The broadcast resets the running totals and asks the presenter for the selected
 * products. setSelectedProductList then asks for the terms, and setSelectedTermList calls
 * loadPdfFile. loadPdfFile fills the template's placeholders from the stored company JSON, the
 * static selected customer, the product list and the terms, then loads the page, which starts a
 * print job once it finishes. The totals are fields that each render adds into, so they must be
 * zeroed before every render.
 */
package com.seldavik.quotationmaker.ui.fragment.previewpdf;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.seldavik.quotationmaker.QuotationMaker;
import com.seldavik.quotationmaker.R;
import com.seldavik.quotationmaker.data.entity.Company;
import com.seldavik.quotationmaker.data.entity.Customer;
import com.seldavik.quotationmaker.data.entity.Product;
import com.seldavik.quotationmaker.data.entity.Term;
import com.seldavik.quotationmaker.ui.activity.dashboardactivity.DashBoardActivity;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class PreviewPdfFragment1 extends Fragment implements PreviewPdfFragmentMVP.View {

    private static final String TAG = PreviewPdfFragment1.class.getSimpleName();
    /**
     * Holds the template text while loadPdfFile replaces its placeholders one by one; every render
     * starts it again from the freshly read asset.
     */
    String textFromPdf = "";
    View view;
    /**
     * Both values are kept across renders. company is only overwritten when a non-empty JSON
     * string is stored, and customer only when QuotationMaker.selectedCustomer is non-null, so
     * otherwise the previous values are reused; customer also names the print document.
     */
    Company company = null;
    Customer customer = null;
    private DashBoardActivity dashBoardActivity;
    /**
     * Set by setSelectedProductList and setSelectedTermList. Each holds either a new empty list or
     * the caller's own non-empty list, and loadPdfFile may change the products in place.
     */
    private List<Product> productList;
    private List<Term> termList;
    /**
     * Running sums that loadPdfFile builds with +=. They are zeroed in onCreateView, in
     * setUserVisibleHint when the fragment becomes visible and in the broadcast receiver, never
     * inside loadPdfFile. For two products with totals 10 and 5, one render gives 15, and a second
     * render with no reset in between gives 30.
     */
    private double totalPrice = 0.0;
    private double totalDiscount = 0.0;
    private double totalGST = 0.0;
    private boolean isViewShown = false;
    Dialog mDialog = null;
    boolean isVisibleFragment = false;
    int flag = 0;
    /**
     * Filled by the application component in onCreateView and used to turn the stored company JSON
     * into a Company.
     */
    @Inject
    Gson gson;

    /**
     * Supplies the currency code under currency_key and the company JSON under company_key; both
     * are read again on every render.
     */
    @Inject
    SharedPreferences sharedPreferences;

    /**
     * decimalFormat always prints two fraction digits and is used for discounts, tax, row amounts
     * and totals. decimalFormatForPrice is rebuilt on every render and uses between one and five
     * digits, chosen from the most precise unit price. Both use the default locale's symbols, so
     * the decimal separator can be a comma.
     */
    DecimalFormat decimalFormat, decimalFormatForPrice;

    /**
     * Currency code for the current render, defaulting to INR, shown in the column headers, under
     * each footer total and before the subtotal.
     */
    String languageCurrencySymbol = "";
    /**
     * Fires for the action registered in onStart. It zeroes the totals and recreates decimalFormat
     * before asking the presenter for products, because loadPdfFile adds into the totals instead
     * of starting from zero.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            totalPrice = 0.0;
            totalDiscount = 0.0;
            totalGST = 0.0;
            isViewShown = true;
            decimalFormat = new DecimalFormat("#0.00");
            presenter.getSelectedProductList();
            flag = 1;
        }
    };
    /**
     * Injected in onCreateView and given this view in onStart; the lifecycle runs onCreateView
     * before onStart, so the presenter exists by then.
     */
    @Inject
    PreviewPdfFragmentMVP.Presenter presenter;
    /**
     * Longest fraction among the unit prices that contain exactly one '.'; it is recomputed on
     * each render to choose decimalFormatForPrice.
     */
    int maxDecimalDigitsAfterPoint = 0;
    Dialog dialog;
    Unbinder unbinder;
    /**
     * Both views are assigned by the generated binder in onCreateView and set back to null by its
     * unbinder.
     */
    WebView myWebView;
    Button printButton;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        dashBoardActivity = (DashBoardActivity) context;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Hands this view to the presenter each time the fragment starts, before the receiver
        // registered next can fire and ask it for data.
        presenter.setView(this);
        // The receiver is registered only between onStart and onStop, so broadcasts sent while the
        // fragment is stopped do not start a render.
        IntentFilter intentFilter = new IntentFilter("com.seldavik.preview");
        getActivity().registerReceiver(broadcastReceiver, intentFilter);

    }

    @Override
    public void onStop() {
        // Balances the registration in onStart. Unregistering a receiver that is not registered
        // throws IllegalArgumentException, so the two calls must stay paired.
        getActivity().unregisterReceiver(broadcastReceiver);
        super.onStop();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView is null before onCreateView and after the view is destroyed, and in that case
        // only isViewShown is cleared. With a view, becoming visible zeroes the totals and
        // recreates decimalFormat so the next render starts from zero; becoming hidden changes
        // nothing.
        if (this.getView() != null) {

            if (isVisibleToUser) {

                totalPrice = 0.0;
                totalDiscount = 0.0;
                totalGST = 0.0;
                isViewShown = true;
                decimalFormat = new DecimalFormat("#0.00");

                isVisibleFragment = isVisibleToUser;

            }
        } else {
            isViewShown = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_viewpdffinal1, container, false);
        // Binds myWebView and printButton through the generated binder, then the application
        // component injects gson, sharedPreferences and presenter. Both steps must happen before
        // the fields are used below and before onStart calls the presenter.
        unbinder = ButterKnife.bind(this, view);
        ((QuotationMaker) getActivity().getApplication()).getComponent().inject(this);

        // A fresh view starts with zero totals and a defined two-digit decimalFormat, so a render
        // that arrives before any broadcast still has a formatter.
        totalPrice = 0.0;
        totalDiscount = 0.0;
        totalGST = 0.0;
        isViewShown = true;
        decimalFormat = new DecimalFormat("#0.00");

        // JavaScript, DOM storage, zoom controls and plugins are switched on for the generated
        // page before anything is loaded.
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setDomStorageEnabled(true);
        myWebView.getSettings().setBuiltInZoomControls(true);
        myWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Lets the user start another print job for whatever page the WebView currently shows.
        printButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createWebPrintJob(myWebView);
            }
        });
        return view;
    }

    private void createWebPrintJob(WebView webView) {
        // Printing is done only on API level 21 or higher; on older devices the user sees a toast
        // and nothing is sent to the print service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            PrintManager printManager = (PrintManager) getActivity()
                    .getSystemService(Context.PRINT_SERVICE);

            // The document is named after the current customer when one is set, otherwise after
            // the app. The job is named after the app followed by ' Print Test' and uses default
            // print attributes.
            PrintDocumentAdapter printAdapter =
                    webView.createPrintDocumentAdapter(customer != null ? customer.getCustomerName() : getString(R.string.app_name));

            printManager.print(getString(R.string.app_name) + " Print Test",
                    printAdapter,
                    new PrintAttributes.Builder().build());

        } else {
            Toast.makeText(getContext(), "Print job has been canceled! ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * MIME type and encoding passed with html to loadDataWithBaseURL. Each render overwrites html,
     * so its initial value lasts only until the first render.
     */
    String mime = "text/html";
    String encoding = "utf-8";
    String html = "<html><body>Hello, World!</body></html>";

    @Override
    public void setSelectedProductList(List<Product> selectedProductList) {
        // Starts from a new empty list and keeps the caller's list only when it has items, so
        // productList is never null after this. A non-empty list is used as it is, not copied, and
        // loadPdfFile may write discounts back into its products.
        productList = new ArrayList<>();
        if (!selectedProductList.isEmpty()) {
            productList = selectedProductList;
        }

        // Rendering starts from setSelectedTermList, so the products must already be stored when
        // the terms arrive.
        presenter.getSelectedTermList();
    }

    @Override
    public void setSelectedTermList(List<Term> selectedTermList) {
        // Same rule as for products: an empty input leaves a new empty list, and a non-empty one
        // is used as it is.
        termList = new ArrayList<>();
        if (!selectedTermList.isEmpty()) {
            termList = selectedTermList;
        }
        // Reads quotation.html from the pdf folder of the app's assets and renders it.
        loadPdfFile("file:///android_asset/pdf/quotation.html", "quotation.html");
    }

    /**
     * Fills the template in one pass, in this order: date, company, customer, products with
     * totals, then terms. Each String.replace swaps every occurrence of its placeholder. The
     * totals fields must be zero on entry.
     */
    private void loadPdfFile(String filePath, String fileNmae) {
        String termInfo = "";
        // Read on every render, so a changed currency setting appears on the next render.
        languageCurrencySymbol = sharedPreferences.getString("currency_key", "INR");
        textFromPdf = "";
        // The template is read again on every render because earlier replacements have already
        // removed the placeholders from the previous text.
        textFromPdf = loadTextFromPdfFile(fileNmae);

        /**
         * Company Info
         */
        if (sharedPreferences.contains("company_key")) {
            // A company is parsed only when the key exists and its value is non-empty; otherwise
            // the company from an earlier render, or null, is used.
            String companyJsonStr = sharedPreferences.getString("company_key", "");
            if (!companyJsonStr.equals("")) {
                company = gson.fromJson(companyJsonStr, Company.class);
            }
        }

        Date date = Calendar.getInstance().getTime();
        // Today's date as day, abbreviated month name and four-digit year; the month name follows
        // the default locale.
        DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        String formattedDate = dateFormat.format(date);

        String dateinfo = "<div style=\"text-align: right;margin-top: 25px;\"><span " + "style=\"padding: 0px; margin: 25px;\"><strong>Date&nbsp;:&nbsp;</strong>" + formattedDate + "</span>" + "</div>\n";

        // The right-aligned date block replaces every %CURRENT_DATE% in the template.
        textFromPdf = textFromPdf.replace("%CURRENT_DATE%", dateinfo);


        String companyinfo = "";
        // Details are joined in a fixed order, each with its own separator. City and country
        // follow ', ', the zip code follows '-', phone and GST number start new lines, and email
        // and website follow commas. For example, address A, city B and zip 1 with everything else
        // empty give 'A, B-1'. Each value is HTML-escaped first. Only the website is checked for
        // null; the other getters must return non-null strings.
        if (company != null) {
            company.getCompanyName().equals("");

            if (!company.getCompanyAddress().equals("")) {
                companyinfo = companyinfo + escapeHtml(company.getCompanyAddress());
            }

            if (!company.getCompanyCity().equals("")) {
                companyinfo = companyinfo + ", " + escapeHtml(company.getCompanyCity());
            }
            if (!company.getCompanyCountry().equals("")) {
                companyinfo = companyinfo + ", " + escapeHtml(company.getCompanyCountry());
            }

            if (!company.getCompanyZipCode().equals("")) {
                companyinfo = companyinfo + "-" + escapeHtml(company.getCompanyZipCode());
            }
            if (!company.getCompanyMobileNo().equals("")) {
                companyinfo = companyinfo + "<br/>Ph No. : " + escapeHtml(company.getCompanyMobileNo());
            }
            if (!company.getCompanyEmail().equals("")) {
                companyinfo = companyinfo + ", Email : " + escapeHtml(company.getCompanyEmail());
            }
            if (!company.getCompanyGSTno().equals("")) {
                // The GST number is upper-cased before it is escaped.
                companyinfo = companyinfo + "<br/>GST No : " + escapeHtml(company.getCompanyGSTno().toUpperCase());
            }


            if (!(company.getCompanyWebsite() == null || company.getCompanyWebsite().equals(""))) {
                companyinfo = companyinfo + ", Website :" + escapeHtml(company.getCompanyWebsite());
            }

            String companyFullinfo = "";
            // The escaped company name heads a centred block, with the joined details under it.
            companyFullinfo = "<div id=\"from\" style=\"text-align: center;\">\n" +
                    "\t<h3 style=\"padding: 0; margin: 0;line-height: 1.5em;\">" + escapeHtml(company.getCompanyName()) + "</h3>\n" +
                    "\t<p style=\"padding: 0; margin: 0;line-height: 1.2em;\">" + companyinfo + "</p>\n" +
                    "</div>";


            textFromPdf = textFromPdf.replace("%COMPANY_INFO%", companyFullinfo);
        } else {
            // With no company saved, the block shows only a 'From' heading.
            String companyInfo = "<div id=\"from\">\n" +
                    "\t<h3 style=\"padding: 0 0 0 45px;line-height: 1.5em;\">From</h3>\n" +
                    "\t\n" +
                    "</div>";
            textFromPdf = textFromPdf.replace("%COMPANY_INFO%", companyInfo);
        }

        /**
         * Customer Info
         */
        if (QuotationMaker.selectedCustomer != null) {
            // The static selection wins when it is set. When it is null, the customer from the
            // previous render stays in use here and in the print document name.
            customer = QuotationMaker.selectedCustomer;
        }

        if (customer != null) {
            // The name starts the block with no line break in front of it. Address, city, country,
            // zip, email and mobile each follow on their own line, but only when non-null and
            // non-empty. The branches that append an empty string leave the text unchanged.
            String customerInfo = "";
            if (!(customer.getCustomerName() == null)) {
                customerInfo = customerInfo + escapeHtml(customer.getCustomerName());
            }

            if (!(customer.getCustomerAddress() == null)) {
                if (!customer.getCustomerAddress().equals("")) {
                    customerInfo = customerInfo + "<br/>" + escapeHtml(customer.getCustomerAddress());
                } else {
                    customerInfo = customerInfo + "";
                }
            } else {
                customerInfo = customerInfo + "";
            }

            if (!(customer.getCustomerCity() == null)) {
                if (!customer.getCustomerCity().equals("")) {
                    customerInfo = customerInfo + "<br/>" + escapeHtml(customer.getCustomerCity());
                } else {
                    customerInfo = customerInfo + "";
                }

            } else {
                customerInfo = customerInfo + "";
            }

            if (!(customer.getCustomerCountry() == null)) {
                if (!customer.getCustomerCountry().equals("")) {
                    customerInfo = customerInfo + "<br/>" + escapeHtml(customer.getCustomerCountry());
                } else {
                    customerInfo = customerInfo + "";
                }

            } else {
                customerInfo = customerInfo + "";
            }

            if (!(customer.getCustomerZipCode() == null)) {
                if (!customer.getCustomerZipCode().equals("")) {
                    customerInfo = customerInfo + "<br/>" + escapeHtml(customer.getCustomerZipCode());
                } else {
                    customerInfo = customerInfo + "";
                }

            } else {
                customerInfo = customerInfo + "";
            }

            if (!(customer.getCustomerEmail() == null)) {
                if (!customer.getCustomerEmail().equals("")) {
                    customerInfo = customerInfo + "<br/>" + escapeHtml(customer.getCustomerEmail());
                } else {
                    customerInfo = customerInfo + "";
                }

            } else {
                customerInfo = customerInfo + "";
            }

            if (!(customer.getCustomerMobile() == null)) {
                if (!customer.getCustomerMobile().equals("")) {
                    customerInfo = customerInfo + "<br/>" + escapeHtml(customer.getCustomerMobile());
                } else {
                    customerInfo = customerInfo + "";
                }

            } else {
                customerInfo = customerInfo + "";
            }

            // The joined lines go under a 'BILL TO' heading; with no customer at all, the
            // placeholder is simply removed.
            String clientInfo = "<div id=\"from\" style=\"text-align: left;\">\n" +
                    "\t<h3 style=\"padding: 0; margin: 0;line-height: 1.5em;\">BILL TO</h3>\n" +
                    "\t<p style=\"padding: 0; margin: 0;line-height: 1.2em;\">" + customerInfo + "</p>\n" +
                    "</div>";
            textFromPdf = textFromPdf.replace("%CLIENT_INFO%", clientInfo);
        } else {
            textFromPdf = textFromPdf.replace("%CLIENT_INFO%", "");
        }

        /**
         * product Info
         */

        String producttable = "<table style=\"width: 100%;padding: 2% 0 0 0;border-collapse:collapse;\">\n" +
                "\t\t<tr>\n" +
                "\t\t\t<th style=\"text-align:left;padding-top: 10.0px;padding-bottom:10.0px;padding-left:5.0px;width:30%\">Product Name</th>\n" +
                "\t\t\t<th style=\"text-align:right;padding-top: 10.0px;padding-bottom:10.0px;width:10%\">Qty</th>\n" +
                "\t\t\t<th style=\"text-align:right;padding-top: 10.0px;padding-bottom:10.0px;width:15%\">Price<br/>(" + languageCurrencySymbol + ")</th>\n" +
                "\t\t\t<th style=\"text-align:right;padding-top: 10.0px;padding-bottom:10.0px;width:15%\">Discount<br/>(" + languageCurrencySymbol + ")</th>\n" +
                "\t\t\t<th style=\"text-align:right;padding-top: 10.0px;padding-bottom:10.0px;width:15%\">TAX/GST<br/>(" + languageCurrencySymbol + ")</th>\n" +
                "\t\t\t<th style=\"text-align:right;padding-top: 10.0px;padding-bottom:10.0px;padding-right:3.0px;width:15%\">Amount<br/>(" + languageCurrencySymbol + ")</th>\n" +
                "\t\t</tr>\n" +
                "\t\t%PRODUCT_INFO%\n" +
                "\t</table>";

        // The price format is chosen from the unit prices as strings. The first loop takes the
        // fraction length of the first price with exactly one '.', and the second raises it to the
        // longest such fraction. For prices 10, 2.5 and 3.125, the first loop stops at 2.5 with 1
        // and the second raises it to 3. Prices with no '.', such as '2,5', or with two dots are
        // skipped.
        maxDecimalDigitsAfterPoint = 0;
        if (productList != null && !productList.isEmpty()) {
            for (int i = 0; i < productList.size(); i++) {
                String price = productList.get(i).getProductPrice();
                if (price.indexOf(".") != -1) {
                    if (price.substring(price.indexOf(".") + 1).indexOf(".") == -1) {
                        maxDecimalDigitsAfterPoint = price.substring(price.indexOf(".") + 1).length();
                        break;
                    }
                }
            }
            for (int j = 0; j < productList.size(); j++) {
                String price = productList.get(j).getProductPrice();
                if (price.indexOf(".") != -1) {
                    if (price.substring(price.indexOf(".") + 1).indexOf(".") == -1) {
                        if (price.substring(price.indexOf(".") + 1).length() > maxDecimalDigitsAfterPoint) {
                            maxDecimalDigitsAfterPoint = price.substring(price.indexOf(".") + 1).length();
                        }
                    }
                }
            }
        }

        // Zero and two digits both map to two places, and more than four is capped at five. For
        // example, a longest price of 1.123456 picks '#0.00000' and the 3.125 case picks '#0.000'.
        if (maxDecimalDigitsAfterPoint == 0) {
            decimalFormatForPrice = new DecimalFormat("#0.00");
        } else if (maxDecimalDigitsAfterPoint == 1) {
            decimalFormatForPrice = new DecimalFormat("#0.0");
        } else if (maxDecimalDigitsAfterPoint == 2) {
            decimalFormatForPrice = new DecimalFormat("#0.00");
        } else if (maxDecimalDigitsAfterPoint == 3) {
            decimalFormatForPrice = new DecimalFormat("#0.000");
        } else if (maxDecimalDigitsAfterPoint == 4) {
            decimalFormatForPrice = new DecimalFormat("#0.0000");
        } else {
            decimalFormatForPrice = new DecimalFormat("#0.00000");
        }
        if (productList != null && !productList.isEmpty()) {
            // The table must be inserted before %PRODUCT_INFO% is filled, because that placeholder
            // exists only inside the inserted table markup; reversing the two steps would leave it
            // unreplaced.
            textFromPdf = textFromPdf.replace("%PRODUCT_TABLE%", producttable);
            String productinfo = "";
            for (int i = 0; i < productList.size(); i++) {
                String suffix = "";
                String productQuantityType = productList.get(i).getProductQuantityType();
                // Unit label: 'Quantity' becomes 'qty', types of four or more characters are cut
                // to their first three letters and lower-cased, and shorter ones are only
                // lower-cased. So 'Pack' gives 'pac' and 'Box' gives 'box'.
                if (productQuantityType.equals("Quantity")) {
                    suffix = "qty";
                } else {
                    if (productQuantityType.length() >= 4) {
                        suffix = productQuantityType.substring(0, 3).toLowerCase();
                    } else {
                        suffix = productQuantityType.toLowerCase();
                    }
                }
                suffix = escapeHtml(suffix);
                // Name and quantity are escaped before they go into table cells.
                String productName = escapeHtml(productList.get(i).getProductName());
                String productQuantity = escapeHtml(productList.get(i).getProductQuantity());
                /** check for discount **/
                if (productList.get(i).getProductDiscount() != null) {
                    // Discounts, taxes and totals are parsed after ',' is swapped for '.', so
                    // '12,5' counts as 12.5. An empty discount is written back to the product as
                    // '0.00', which the row code below then treats as a present discount and
                    // prints. A null discount adds nothing and takes the no-discount rows.
                    if (!productList.get(i).getProductDiscount().equals("")) {
                        totalDiscount += Double.parseDouble(productList.get(i).getProductDiscount().replace(",", "."));
                    } else {
                        productList.get(i).setProductDiscount("0.00");
                    }
                }
                /** check for GST/TAX **/
                if (productList.get(i).getProductGSTINR() != null) {
                    // Only a non-empty tax amount is added to totalGST; null and empty strings add
                    // nothing.
                    if (!productList.get(i).getProductGSTINR().equals("")) {
                        totalGST += Double.parseDouble(productList.get(i).getProductGSTINR().replace(",", "."));
                    }
                }
                // Every product's total price is parsed and added with no null or empty check, so
                // each product needs a parseable total.
                totalPrice += Double.parseDouble(productList.get(i).getTotalPrice().replace(",", "."));

                // Rows at odd indexes get the grey background, so with three products the second
                // row is grey and the first and third are plain. Within each shade, the row
                // depends on whether a discount string is present and whether the tax amount is
                // null.
                if (i % 2 != 0) {
                    if (productList.get(i).getProductDiscount() != null && !(productList.get(i).getProductDiscount().equals(""))) {// check for discount
                        if (productList.get(i).getProductGSTINR() != null) {
                            // Only the exact string '0.0' (after ',' becomes '.') gets the literal
                            // zero tax cell. Other values, including '0' or '0.00', are formatted
                            // with two places and also print as zero.
                            if (!productList.get(i).getProductGSTINR().replace(",", ".").equals("0.0")) {
                                productinfo +=
                                        "<tr style=\"padding: 7.0px;\">\n" +
                                                "\t\t\t<td style=\"text-align:left;padding: 7.0px; background-color: #dddddd;\">" + productName + "</td>\n" +
                                                "\t\t\t<td style=\"text-align:right;padding: 7.0px; background-color: #dddddd;\">" + productQuantity + " " + suffix + " " + "</td>\n" +
                                                "\t\t\t<td style=\"text-align:right; background-color: #dddddd;\">" + decimalFormatForPrice.format(Double.parseDouble(productList.get(i).getProductPrice().replace(",", "."))) + "</td>\n" +
                                                "\t\t\t<td style=\"text-align:right;padding: 7.0px; background-color: #dddddd;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getProductDiscount().replace(",", "."))) + "</td>\n" +
                                                "\t\t\t<td style=\"text-align:right;padding: 7.0px; background-color: #dddddd;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getProductGSTINR().replace(",", "."))) + " " + "</td>\n" +
                                                "\t\t\t<td style=\"text-align:right;padding:7.0px; background-color: #dddddd;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getTotalPrice().replace(",", "."))) + "</td>\n" +
                                                "\t\t</tr>";


                            } else {
                                productinfo +=
                                        "<tr style=\"padding: 7.0px;\">\n" +
                                                "\t\t\t<td style=\"text-align:left;padding: 7.0px; background-color: #dddddd;\">" + productName + "</td>\n" +
                                                "\t\t\t<td style=\"text-align:right;padding: 7.0px; background-color: #dddddd;\">" + productQuantity + " " + suffix + " " + "</td>\n" +
                                                "\t\t\t<td style=\"text-align:right; background-color: #dddddd;\">" + decimalFormatForPrice.format(Double.parseDouble(productList.get(i).getProductPrice().replace(",", "."))) + "</td>\n" +
                                                "\t\t\t<td style=\"text-align:right;padding: 7.0px; background-color: #dddddd;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getProductDiscount().replace(",", "."))) + "</td>\n" +
                                                "\t\t\t<td style=\"text-align:right;padding: 7.0px; background-color: #dddddd;\"> 0.00  </td>\n" +
                                                "\t\t\t<td style=\"text-align:right;padding:7.0px; background-color: #dddddd;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getTotalPrice().replace(",", "."))) + "</td>\n" +
                                                "\t\t</tr>";
                            }
                        } else {// check for gst if gst value is null
                            productinfo +=
                                    "<tr style=\"padding: 7.0px;\">\n" +
                                            "\t\t\t<td style=\"text-align:left;padding: 7.0px; background-color: #dddddd;\">" + productName + "</td>\n" +
                                            "\t\t\t<td style=\"text-align:right;padding: 7.0px; background-color: #dddddd;\">" + productQuantity + " " + suffix + " " + "</td>\n" +
                                            "\t\t\t<td style=\"text-align:right; background-color: #dddddd;\">" + decimalFormatForPrice.format(Double.parseDouble(productList.get(i).getProductPrice().replace(",", "."))) + "</td>\n" +
                                            "\t\t\t<td style=\"text-align:right;padding: 7.0px; background-color: #dddddd;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getProductDiscount().replace(",", "."))) + "</td>\n" +
                                            "\t\t\t<td style=\"text-align:right;padding: 7.0px; background-color: #dddddd;\"> 0.00  </td>\n" +
                                            "\t\t\t<td style=\"text-align:right;padding:7.0px; background-color: #dddddd;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getTotalPrice().replace(",", "."))) + "</td>\n" +
                                            "\t\t</tr>";
                        }
                    } else {// discount is empty
                        // With no discount, the discount cell is a fixed 0.00, and a non-zero tax
                        // row formats getProductGST with two places.
                        if (productList.get(i).getProductGSTINR() != null) {// check for gst is null or 0
                            if (!productList.get(i).getProductGSTINR().replace(",", ".").equals("0.0")) {
                                productinfo +=
                                        "<tr style=\"padding: 7.0px;\">\n" +
                                                "\t\t\t<td style=\"text-align:left;padding: 7.0px; background-color: #dddddd;\">" + productName + "</td>\n" +
                                                "\t\t\t<td style=\"text-align:right;padding: 7.0px; background-color: #dddddd;\">" + productQuantity + " " + suffix + "</td>\n" +
                                                "\t\t\t<td style=\"text-align:right; background-color: #dddddd;\">" + decimalFormatForPrice.format(Double.parseDouble(productList.get(i).getProductPrice().replace(",", "."))) + "</td>\n" +
                                                "\t\t\t<td style=\"text-align:right; background-color: #dddddd;\"> 0.00 </td>\n" +
                                                "\t\t\t<td style=\"text-align:right; background-color: #dddddd;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getProductGST().replace(",", "."))) + "</td>\n" +
                                                "\t\t\t<td style=\"text-align:right; background-color: #dddddd;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getTotalPrice().replace(",", "."))) + " " + "</td>\n" +
                                                "\t\t</tr>";
                            } else {
                                productinfo +=
                                        "<tr style=\"padding: 7.0px;\">\n" +
                                                "\t\t\t<td style=\"text-align:left;padding: 7.0px; background-color: #dddddd;\">" + productName + "</td>\n" +
                                                "\t\t\t<td style=\"text-align:right;padding: 7.0px; background-color: #dddddd;\">" + productQuantity + " " + suffix + "</td>\n" +
                                                "\t\t\t<td style=\"text-align:right; background-color: #dddddd;\">" + decimalFormatForPrice.format(Double.parseDouble(productList.get(i).getProductPrice().replace(",", "."))) + "</td>\n" +
                                                "\t\t\t<td style=\"text-align:right; background-color: #dddddd;\"> 0.00 </td>\n" +
                                                "\t\t\t<td style=\"text-align:right; background-color: #dddddd;\"> 0.00 </td>\n" +
                                                "\t\t\t<td style=\"text-align:right; background-color: #dddddd;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getTotalPrice().replace(",", "."))) + " " + "</td>\n" +
                                                "\t\t</tr>";
                            }

                        } else { // check gst is null
                            productinfo +=
                                    "<tr style=\"padding: 7.0px;\">\n" +
                                            "\t\t\t<td style=\"text-align:left;padding: 7.0px; background-color: #dddddd;\">" + productName + "</td>\n" +
                                            "\t\t\t<td style=\"text-align:right;padding: 7.0px; background-color: #dddddd;\">" + productQuantity + " " + suffix + "</td>\n" +
                                            "\t\t\t<td style=\"text-align:right; background-color: #dddddd;\">" + decimalFormatForPrice.format(Double.parseDouble(productList.get(i).getProductPrice().replace(",", "."))) + "</td>\n" +
                                            "\t\t\t<td style=\"text-align:right; background-color: #dddddd;\"> 0.00 </td>\n" +
                                            "\t\t\t<td style=\"text-align:right; background-color: #dddddd;\"> 0.00 </td>\n" +
                                            "\t\t\t<td style=\"text-align:right; background-color: #dddddd;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getTotalPrice().replace(",", "."))) + " " + "</td>\n" +
                                            "\t\t</tr>";
                        }
                    }
                } else {
                    // Even rows make the same discount and tax choices with no background colour
                    // and tighter padding on the discount and tax cells.
                    if (productList.get(i).getProductDiscount() != null && !(productList.get(i).getProductDiscount().equals(""))) {
                        if (productList.get(i).getProductGSTINR() != null) {
                            if (!productList.get(i).getProductGSTINR().replace(",", ".").equals("0.0")) {
                                productinfo +=
                                        "<tr style=\"padding: 7.0px;\">\n" +
                                                "\t\t\t<td style=\"text-align:left;padding: 7.0px;\">" + productName + "</td>\n" +
                                                "\t\t\t<td style=\"text-align:right;padding: 7.0px;\">" + productQuantity + " " + suffix + "</td>\n" +
                                                "\t\t\t<td style=\"text-align:right;\">" + decimalFormatForPrice.format(Double.parseDouble(productList.get(i).getProductPrice().replace(",", "."))) + "</td>\n" +
                                                "\t\t\t<td style=\"text-align:right;padding: 4.5px;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getProductDiscount().replace(",", "."))) + "</td>\n" +
                                                "\t\t\t<td style=\"text-align:right;padding: 4.5px;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getProductGSTINR().replace(",", "."))) + "</td>\n" +
                                                "\t\t\t<td style=\"text-align:right;padding: 7.0px;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getTotalPrice().replace(",", "."))) + "</td>\n" +
                                                "\t\t</tr>";
                            } else {
                                productinfo +=
                                        "<tr style=\"padding: 7.0px;\">\n" +
                                                "\t\t\t<td style=\"text-align:left;padding: 7.0px;\">" + productName + "</td>\n" +
                                                "\t\t\t<td style=\"text-align:right;padding: 7.0px;\">" + productQuantity + " " + suffix + "</td>\n" +
                                                "\t\t\t<td style=\"text-align:right;\">" + decimalFormatForPrice.format(Double.parseDouble(productList.get(i).getProductPrice().replace(",", "."))) + "</td>\n" +
                                                "\t\t\t<td style=\"text-align:right;padding: 4.5px;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getProductDiscount().replace(",", "."))) + "</td>\n" +
                                                "\t\t\t<td style=\"text-align:right;padding: 4.5px;\"> 0.00 </td>\n" +
                                                "\t\t\t<td style=\"text-align:right;padding: 7.0px;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getTotalPrice().replace(",", "."))) + "</td>\n" +
                                                "\t\t</tr>";
                            }
                        } else
                            productinfo +=
                                    "<tr style=\"padding: 7.0px;\">\n" +
                                            "\t\t\t<td style=\"text-align:left;padding: 7.0px;\">" + productName + "</td>\n" +
                                            "\t\t\t<td style=\"text-align:right;padding: 7.0px;\">" + productQuantity + " " + suffix + "</td>\n" +
                                            "\t\t\t<td style=\"text-align:right;\">" + decimalFormatForPrice.format(Double.parseDouble(productList.get(i).getProductPrice().replace(",", "."))) + "</td>\n" +
                                            "\t\t\t<td style=\"text-align:right;padding: 4.5px;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getProductDiscount().replace(",", "."))) + "</td>\n" +
                                            "\t\t\t<td style=\"text-align:right;padding: 4.5px;\"> 0.00 </td>\n" +
                                            "\t\t\t<td style=\"text-align:right;padding: 7.0px;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getTotalPrice().replace(",", "."))) + "</td>\n" +
                                            "\t\t</tr>";
                    } else {
                        // Even rows with no discount: the tax cell formats getProductGST unless
                        // the tax amount is null or the string '0.0', in which case it shows a
                        // fixed 0.00.
                        if (productList.get(i).getProductGSTINR() != null) {
                            if (!productList.get(i).getProductGSTINR().equals("0.0")) {
                                productinfo +=
                                        "<tr style=\"padding: 7.0px;\">\n" +
                                                "\t\t\t<td style=\"text-align:left;padding: 7.0px;\">" + productName + "</td>\n" +
                                                "\t\t\t<td style=\"text-align:right;padding: 7.0px;\">" + productQuantity + " " + suffix + " " + "</td>\n" +
                                                "\t\t\t<td style=\"text-align:right;\">" + decimalFormatForPrice.format(Double.parseDouble(productList.get(i).getProductPrice().replace(",", "."))) + "</td>\n" +
                                                "\t\t\t<td style=\"text-align:right;\"> 0.00 " +
                                                "\t\t\t<td style=\"text-align:right;padding: 7.0px;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getProductGST().replace(",", "."))) + "</td>\n" +
                                                "\t\t\t<td style=\"text-align:right;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getTotalPrice().replace(",", "."))) + "</td>\n" +
                                                "\t\t</tr>";
                            } else {
                                productinfo +=
                                        "<tr style=\"padding: 7.0px;\">\n" +
                                                "\t\t\t<td style=\"text-align:left;padding: 7.0px;\">" + productName + "</td>\n" +
                                                "\t\t\t<td style=\"text-align:right;padding: 7.0px;\">" + productQuantity + " " + suffix + " " + "</td>\n" +
                                                "\t\t\t<td style=\"text-align:right;\">" + decimalFormatForPrice.format(Double.parseDouble(productList.get(i).getProductPrice().replace(",", "."))) + "</td>\n" +
                                                "\t\t\t<td style=\"text-align:right;\"> 0.00 " +
                                                "\t\t\t<td style=\"text-align:right;padding: 7.0px;\"> 0.00 </td>\n" +
                                                "\t\t\t<td style=\"text-align:right;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getTotalPrice().replace(",", "."))) + "</td>\n" +
                                                "\t\t</tr>";
                            }
                        } else {
                            productinfo +=
                                    "<tr style=\"padding: 7.0px;\">\n" +
                                            "\t\t\t<td style=\"text-align:left;padding: 7.0px;\">" + productName + "</td>\n" +
                                            "\t\t\t<td style=\"text-align:right;padding: 7.0px;\">" + productQuantity + " " + suffix + " " + "</td>\n" +
                                            "\t\t\t<td style=\"text-align:right;\">" + decimalFormatForPrice.format(Double.parseDouble(productList.get(i).getProductPrice().replace(",", "."))) + "</td>\n" +
                                            "\t\t\t<td style=\"text-align:right;\"> 0.00 " +
                                            "\t\t\t<td style=\"text-align:right;padding: 7.0px;\"> 0.00 </td>\n" +
                                            "\t\t\t<td style=\"text-align:right;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getTotalPrice().replace(",", "."))) + "</td>\n" +
                                            "\t\t</tr>";
                        }
                    }

                }
            }

            // The footer row leaves the first two cells blank and shows the summed discount, tax
            // and amount with two places, each with the currency code beneath it.
            String finalInfo = "<tr style=\"padding: 7.0px;\">\n" +
                    "\t\t\t<td style=\"text-align:right;padding: 7.0px; background-color: #ffffff;\">   </td>\n" +
                    "\t\t\t<td style=\"text-align:right;padding: 7.0px; background-color: #ffffff;\">     </td>\n" +
                    "\t\t\t<td style=\"text-align:right; background-color: #333333;color: #FFFFFF;line-height: 1.5em;\">Total</td>\n" +
                    "\t\t\t<td style=\"text-align:right;padding: 7.0px; background-color: #333333;color: #FFFFFF;\">" + decimalFormat.format(totalDiscount) + "<br/> <span style=\"font-size: 10px\">" + languageCurrencySymbol + "</span></td>\n" +
                    "\t\t\t<td style=\"text-align:right;padding: 7.0px; background-color: #333333;color: #FFFFFF;\">" + decimalFormat.format(totalGST) + "<br/><span style=\"font-size: 10px\"> " + languageCurrencySymbol + "</span> </td>\n" +
                    "\t\t\t<td style=\"text-align:right;padding:7.0px; background-color: #333333;color: #FFFFFF;\"> " + decimalFormat.format(totalPrice) + " <br/> <span style=\"font-size: 10px\"> " + languageCurrencySymbol + "</span></td>\n" +
                    "\t\t</tr>";


            // Appending the footer after the product rows makes it the last row of the table.
            textFromPdf = textFromPdf.replace("%PRODUCT_INFO%", productinfo + finalInfo);

            // The subtotal puts the currency code before the summed amount, for example 'INR
            // 15.00' for totals 10 and 5. The tax and balance placeholders are cleared.
            textFromPdf = textFromPdf.replace("%SUBTOTAL%", languageCurrencySymbol + " " + decimalFormat.format(totalPrice));
            textFromPdf = textFromPdf.replace("%TAX%", "");
            String balanceInfo = "<p style=\" padding-left: 530px; margin: 0;line-height: 1.5em;\"><strong><font size=\"5\">Total </font>: </strong>  " + (int) totalPrice + " " + getResources().getString(R.string.Rs) + "</p>";
            textFromPdf = textFromPdf.replace("%BALANCE_DUE%", "");
        } else {
            // With no products, every product placeholder is cleared, so the page shows no table,
            // no rows and no subtotal.
            textFromPdf = textFromPdf.replace("%PRODUCT_TABLE%", "");
            textFromPdf = textFromPdf.replace("%PRODUCT_INFO%", "");
            textFromPdf = textFromPdf.replace("%SUBTOTAL%", "");
            textFromPdf = textFromPdf.replace("%TAX%", "");
            textFromPdf = textFromPdf.replace("%BALANCE_DUE%", "");
        }

        /**
         * Terms Info
         */

        if (termList != null && !termList.isEmpty()) {
            // Each term becomes a ' - name<br/>' line, in list order and escaped.
            for (int i = 0; i < termList.size(); i++) {
                termInfo = termInfo + " - " + escapeHtml(termList.get(i).getTermName()) + "<br/>";
            }
            textFromPdf = textFromPdf.replace("%TEARM_INFO%", termInfo);
        } else {
            // With no terms, the heading text and its horizontal rule are removed by matching the
            // template's exact markup, so these strings must stay identical to the asset.
            textFromPdf = textFromPdf.replace("Terms & &nbsp;conditions", "");
            textFromPdf = textFromPdf.replace("<hr align=\"left\" width=\"50%\"/>", "");
            textFromPdf = textFromPdf.replace("%TEARM_INFO%", "");
        }

        // html keeps the finished page, which is loaded with a null base URL together with the
        // mime and encoding fields.
        html = textFromPdf;
        myWebView.loadDataWithBaseURL(null, html, mime, encoding, null);

        // Every finished page load starts a print job, in addition to the print button. The job is
        // named after the customer when one is set, otherwise after the app.
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                createWebPrintJob(myWebView);
            }
        });


    }

    /**
     * String.valueOf turns a null into the text 'null'. htmlEncode then replaces <, >, &, quotes
     * and apostrophes with entities, so stored text cannot change the page's markup.
     */
    private static String escapeHtml(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * Reads the whole asset under pdf/ with a single read into a buffer sized by available(), then
     * decodes it with the platform default charset. On an IOException it logs the message and
     * returns null.
     */
    private String loadTextFromPdfFile(String fileName) {
        String text = null;
        try {
            InputStream is = getActivity().getAssets().open("pdf/" + fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            text = new String(buffer);

        } catch (IOException e) {
            Log.i("PRAXINFOTEXT", "Exception :" + e.getMessage());
            e.printStackTrace();
            return null;
        }
        return text;
    }

    private void showDialog() {
        if (isVisibleFragment) {
            if (mDialog == null) {
                mDialog = new Dialog(getActivity(), R.style.AppCompatAlertDialogStyle);
            }
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setContentView(R.layout.custom_progress_dialog);
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        }
    }
}
