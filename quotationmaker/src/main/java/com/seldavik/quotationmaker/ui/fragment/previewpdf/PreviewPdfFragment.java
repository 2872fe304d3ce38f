/*
 * Fills an HTML quotation template from the app's assets with company, customer, product, term and
 * total data, then renders it through iText into PDF files. A "com.seldavik.preview" broadcast,
 * handled only between onStart and onStop, calls setSelectedProductList, then setSelectedTermList,
 * then loadPdfFile on a background thread. loadPdfFile stores the filled HTML in textFromPdf and
 * calls generatePdf, which writes Sample.pdf and shows it in the PDFView. onViewClicked checks
 * that company, customer and products exist, renders the same textFromPdf to a file named after
 * the customer and opens PdfViewerActivity. Both paths share one progress dialog, mDialog.
 */
package com.seldavik.quotationmaker.ui.fragment.previewpdf;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.tool.xml.XMLWorkerHelper;
import com.seldavik.quotationmaker.QuotationMaker;
import com.seldavik.quotationmaker.R;
import com.seldavik.quotationmaker.data.entity.Company;
import com.seldavik.quotationmaker.data.entity.Customer;
import com.seldavik.quotationmaker.data.entity.Product;
import com.seldavik.quotationmaker.data.entity.Term;
import com.seldavik.quotationmaker.ui.activity.dashboardactivity.DashBoardActivity;
import com.seldavik.quotationmaker.ui.activity.pdfviewer.PdfViewerActivity;
import com.seldavik.quotationmaker.utils.Global;
import com.seldavik.quotationmaker.utils.MovableFloatingActionButton;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

public class PreviewPdfFragment extends Fragment implements PreviewPdfFragmentMVP.View {

    private static final String TAG = PreviewPdfFragment.class.getSimpleName();

    /**
     * Presenter, preferences and Gson stay null until the inject call in onCreateView; onStart and
     * loadPdfFile depend on them.
     */
    @Inject
    PreviewPdfFragmentMVP.Presenter presenter;
    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    Gson gson;


    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Assigned by the view binder from R.id.floatinActionButton. onViewClicked also uses it as the
     * anchor view for its validation snack bars.
     */
    MovableFloatingActionButton generateFloatingButton;

    /**
     * Filled HTML, written by loadPdfFile on its worker thread and read by onViewClicked on the
     * main thread. volatile makes the finished string visible across those threads. It stays empty
     * until a preview has been built.
     */
    volatile String textFromPdf = "";
    /**
     * Set in onAttach by casting the host. loadPdfFile uses it to find the root view for the
     * permission snack bar.
     */
    private DashBoardActivity dashBoardActivity;

    /**
     * The Decimal format.
     */
    DecimalFormat decimalFormat;
    /**
     * The Decimal format for price.
     */
    DecimalFormat decimalFormatForPrice;
    /**
     * Selection alert created anew on each showSnack call; only the latest one is kept.
     */
    Dialog dialog;

    /**
     * The logo bitmap
     */
    Bitmap imageLogo;
    /**
     * The signature bitmap
     */
    Bitmap singnatureImage;
    /**
     * Root layout kept from onCreateView so the broadcast receiver can look up the PDFView again.
     */
    View view;
    /**
     * Set to "PDF" in init. getDir turns it into a private app directory, which holds the
     * generated files on API levels above 28.
     */
    private String directoryName;
    /**
     * The Company.
     */
    Company company =null;
    /**
     * The Customer.
     */
    Customer customer=null;
    /**
     * The Product list.
     */
    private List<Product> productList;

    /**
     * The Term list.
     */
    private List<Term> termList;
    /**
     * The Total price.
     */
    private double totalPrice = 0.000;
    /**
     * The Total discount.
     */
    private double totalDiscount = 0.000;
    /**
     * The Total gst.
     */
    private double totalGST = 0.000;

    /**
     * The Is view shown.
     */
    private boolean isViewShown;

    /**
     * The M dialog.
     */
    Dialog mDialog = null;

    /**
     * The Pdf view.
     */
    PDFView pdfView;
    /**
     * The Is visible fragment.
     */
    boolean isVisibleFragment = false;

    /**
     * The Flag.
     */
    int flag = 0;
    /**
     * The Language currency symbol.
     */
    String languageCurrencySymbol = "";

    /**
     * The Max decimal digits after point.
     */
    int maxDecimalDigitsAfterPoint = 0;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        // Retaining the instance keeps company, customer, lists and totals across a configuration
        // change, while only the view is rebuilt.
        setRetainInstance(true);
    }


    @Override
    public void onAttach( Context context) {
        super.onAttach(context);
        // The host must be a DashBoardActivity; any other activity makes this cast throw
        // ClassCastException.
        dashBoardActivity = (DashBoardActivity) context;

    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before init so the view exists. Injection must come before onStart,
        // which calls presenter.setView.
        view = inflater.inflate(R.layout.fragment_viewpdffinal, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((QuotationMaker) getActivity().getApplication()).getComponent().inject(this);
        init();
        return view;
    }

    private void init() {
        pdfView = view.findViewById(R.id.pdfView);
        totalPrice = 0.000;
        decimalFormat = new DecimalFormat("#0.00");
        directoryName = "PDF";

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the button binding, because the retained fragment outlives its view. An open
        // progress dialog is dismissed and nulled so it does not stay attached to a window that is
        // going away.
        unbinder.unbind();
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching the view on every start lets the presenter reach the current instance after a
        // restart.
        presenter.setView(this);
        // Registered here and removed in onStop, so preview broadcasts are handled only while the
        // fragment is started; a broadcast sent while it is stopped is lost.
        IntentFilter filter = new IntentFilter("com.seldavik.preview");
        getActivity().registerReceiver(broadcastReceiver, filter);
    }


    @Override
    public void onStop() {
        getActivity().unregisterReceiver(broadcastReceiver);
        super.onStop();

    }


    /**
     * Rebuilds the preview when a "com.seldavik.preview" broadcast arrives.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        // Runs on the main thread. It shows the shared progress dialog, clears the running totals
        // and looks up the PDFView again. Then, only if QuotationMaker.productList is non-null, it
        // starts the chain with QuotationMaker.selectedProductList. When that list is null,
        // nothing here cancels the dialog.
        @Override
        public void onReceive( Context context,  Intent intent) {
            if (mDialog == null) {
                mDialog = new Dialog(context, R.style.AppCompatAlertDialogStyle);
            }
            // The dialog is reconfigured on each broadcast even when it is reused. It cannot be
            // cancelled by back or outside touches, so only dismissDialog or onDestroyView close
            // it.
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setContentView(R.layout.custom_progress_dialog);
            if (!mDialog.isShowing()) {
                mDialog.show();
            }

             totalPrice = 0.000;
             totalDiscount = 0.000;
             totalGST = 0.000;
             pdfView = view.findViewById(R.id.pdfView);
             isViewShown = true;
             decimalFormat = new DecimalFormat("#0.00");
            if (QuotationMaker.productList != null) {

                 productList = new ArrayList<>();
                 setSelectedProductList(QuotationMaker.selectedProductList);
            }
            flag = 1;
        }

    };

    /**
     * Checks company, then customer, then products, and shows the first missing item in a snack
     * bar. A null productList, meaning no preview has run yet, passes the product check; only an
     * empty list is rejected.
     */
    public void onViewClicked() {

        if (company == null) {
            Global.showSnackBar(generateFloatingButton, "Please add company info");
        } else if (customer == null) {
            Global.showSnackBar(generateFloatingButton, "Please add customer info");
        } else if (productList != null && productList.isEmpty()) {
            Global.showSnackBar(generateFloatingButton, "Please select at least one product");
        } else {

            // Without storage permission this click only requests it, with code 19, and stops; the
            // user has to tap again after granting.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 19);
            } else {

                try {

                    // The dialog stays up until the delayed task below or one of the error paths
                    // cancels it.
                    showDialog();
                    String PATH = Environment.getExternalStorageDirectory() + "/" + getActivity().getResources().getString(R.string.app_name);

                    File file;

                    // Above API 28 the file goes into the app's private directory from getDir;
                    // older versions use a folder named after app_name on external storage. The
                    // same test later picks the path passed to the viewer, so both branches must
                    // stay in step.
                    if (Build.VERSION.SDK_INT > 28) {

                        file = getActivity().getDir(directoryName, Context.MODE_PRIVATE);
                        if (!file.exists()) {
                            if (!file.mkdirs()) {
                                Log.e("PreviewPdfFragment", "Error creating directory $directory");
                            }
                        }
                    } else {
                        file = new File(PATH);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                    }


                    // Whole seconds since the epoch. getDate turns the value back into a day
                    // string, and the raw number keeps names distinct, giving the form
                    // <customer>_<dd MMM yyyy>_<seconds>.pdf.
                    Long tsLong = System.currentTimeMillis() / 1000;
                    String ts = getDate(tsLong);

                    if (customer != null) {

                        final String fileName = customer.getCustomerName() + "_" + ts + "_" + tsLong + ".pdf";

                        OutputStream outputStream = null;
                        try {
                            File pdfFile = new File(file, fileName);
                            outputStream = new FileOutputStream(pdfFile);
                            Document document = new Document();
                            PdfWriter writer = PdfWriter.getInstance(document, outputStream);

                            // Uses the HTML that loadPdfFile stored last; it is empty if no
                            // preview has been built.
                            String html = textFromPdf;
                            document.open();
                            html = "" + html;

                            // getBytes here uses the platform default charset, whereas generatePdf
                            // encodes and parses the same HTML as UTF-8.
                            ByteArrayInputStream reader = new ByteArrayInputStream(html.getBytes());
                            XMLWorkerHelper.getInstance().parseXHtml(writer, document, reader);
                            // Images are added after the parsed HTML: the logo at an absolute
                            // position, and the signature in the flow after the content.
                            addLogo(document);
                            addSignature(document);
                            // Closing the document finishes the PDF. The stream is closed here and
                            // again in finally; a second close of a FileOutputStream does nothing.
                            document.close();
                            outputStream.close();
                            File finalFile = file;

                            // The Handler posts to the main looper that runs this click. After
                            // 2200 ms the task cancels the dialog, opens PdfViewerActivity with
                            // the full path and file name, and finishes the host activity.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    dismissDialog();

                                    Intent intent = new Intent(getActivity(), PdfViewerActivity.class);

                                    // Must match the directory chosen above: the private getDir
                                    // path above API 28, PATH otherwise.
                                    if (Build.VERSION.SDK_INT > 28) {
                                        intent.putExtra("pdf_path_key", finalFile.getAbsoluteFile()+"/"+fileName);
                                    } else {
                                        intent.putExtra("pdf_path_key", PATH + "/" + fileName);
                                    }
                                    intent.putExtra("pdf_name_key", fileName);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                    // Clears History of Activity
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    getActivity().finish();

                                }
                            }, 2200);

                        } catch (Exception e) {
                            dismissDialog();
                            Log.i(TAG, "EXCEPTION : " + e.getMessage());
                            Toast.makeText(getActivity(), "Unable to create PDF", Toast.LENGTH_LONG).show();
                        } finally {
                            // An IOException from this close reaches the outer catch, which
                            // cancels the dialog and logs it.
                            if (outputStream != null) {
                                outputStream.close();
                            }
                        }
                    } else {
                        dismissDialog();
                    }
                } catch (Exception e) {
                    dismissDialog();
                    Log.i(TAG, "EXCEPTION : " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Called from the broadcast receiver. A non-empty argument is kept as the same list object,
     * and loadPdfFile later sets missing discounts directly on its Product objects. An empty
     * argument leaves a fresh empty list, and a null one throws on isEmpty. The method always
     * continues with QuotationMaker.selectedTermList.
     */
    @Override
    public void setSelectedProductList( List<Product> selectedProductList) {

        productList = new ArrayList<>();
        if (!selectedProductList.isEmpty()) {
            productList = selectedProductList;
        }
        setSelectedTermList(QuotationMaker.selectedTermList);

    }

    /**
     * Sets the selected terms and rebuilds the preview in the background.
     *
     * @param selectedTermList selected term from list
     */
    @Override
    public void setSelectedTermList( List<Term> selectedTermList) {
        termList = new ArrayList<>();
        if (!selectedTermList.isEmpty()) {
            termList = selectedTermList;
        }
        // The template work runs off the main thread. loadPdfFile is synchronized, so two
        // broadcasts close together build their previews one after the other instead of
        // interleaving the shared totals.
        new Thread(new Runnable() {
            public void run() {
                loadPdfFile("file:///android_asset/pdf/quotation.html", "quotation.html");

            }
        }).start();

    }

    /**
     * @param urlstring asset url of the template (unused)
     * @param fileName  name of the template file in assets/pdf
     */
    private synchronized void loadPdfFile(String urlstring, String fileName) {

        // Currency code from preferences, defaulting to "INR". It is printed as a label in the
        // table headings and totals; no conversion is applied.
        languageCurrencySymbol = sharedPreferences.getString("currency_key", "INR");

        // Totals are cleared at the start of every build because the loop below only adds to them.
        totalPrice = 0.000;
        totalDiscount = 0.000;
        totalGST = 0.000;
        // A local copy is filled step by step and the field is replaced only at the end, so
        // onViewClicked never sees half-replaced HTML.
        String textFromPdf = "";
        textFromPdf = loadTextFromPdfFile(fileName);


        //date current
        Date date = Calendar.getInstance().getTime();
        // Formats the date as dd-MMM-yyyy in the default locale and time zone, inside a
        // right-aligned div that replaces %CURRENT_DATE%.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        String currentDate = "<div style=\"text-align: right;margin-top: 25px;\"><span style=\"padding: 0px; margin: 25px;\"><strong>Date&nbsp;:&nbsp;</strong>" + sdf.format(date) + "</span></div>\n";
        textFromPdf = textFromPdf.replace("%CURRENT_DATE%", currentDate);


        //Load company information.
        if (QuotationMaker.company != null) {
            company = QuotationMaker.company;
        } else {
              /* get company info from shared preference */
            if (sharedPreferences.contains("company_key")) {
                String json = sharedPreferences.getString("company_key", "");
                if (!json.equals("")) {
                    company = gson.fromJson(json, Company.class);
                    // The empty branch covers a missing logo file name, so no bitmap is decoded.
                    // BitmapFactory.decodeFile returns null when the file cannot be decoded, and
                    // addLogo then simply skips the logo.
                    if (company.getCompanyLogo() == null || company.getCompanyLogo().equals("") || company.getCompanyLogo().equalsIgnoreCase("")) {
                    } else {
                        String imagePath = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name) + "/Image/";
                        File imgFile = new File(imagePath, company.getCompanyLogo());
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        QuotationMaker.companyLogo = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
                    }
                    if (company.getCompanyUserSignature() == null || company.getCompanyUserSignature().equals("")) {
                    } else {
                        String signatureName = company.getCompanyUserSignature();
                        if (signatureName.equalsIgnoreCase("")) {
                        } else {
                            String imagePath = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name) + "/Image/";
                            File imgFile = new File(imagePath, signatureName);
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            QuotationMaker.companyUserSignature = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
                        }
                    }

                }
            }

        }

        // Builds the contact line from the company fields, adding each one only when it is
        // non-empty; every getter except the website's must return non-null. For example, address
        // "1 Main St", city "Springfield", country "US" and zip "12345" give "1 Main St,
        // Springfield, US-12345". A mobile number then starts a new line with "Ph No. : ".
        if (company != null) {


            String companyInfo = "";

            if (!company.getCompanyAddress().equals("")) {
                companyInfo = companyInfo + company.getCompanyAddress();
            }
            if (!company.getCompanyCity().equals("")) {
                companyInfo = companyInfo + ", " + company.getCompanyCity();
            }
            if (!company.getCompanyCountry().equals("")) {
                companyInfo = companyInfo + ", " + company.getCompanyCountry();
            }
            if (!company.getCompanyZipCode().equals("")) {
                companyInfo = companyInfo + "-" + company.getCompanyZipCode();
            }
            if (!company.getCompanyMobileNo().equals("")) {
                companyInfo = companyInfo + "<br/>Ph No. : " + company.getCompanyMobileNo();
            }
            if (!company.getCompanyEmail().equals("")) {
                companyInfo = companyInfo + ", Email : " + company.getCompanyEmail();
            }
            if (!company.getCompanyGSTno().equals("")) {
                companyInfo = companyInfo + "<br/>GST No : " + company.getCompanyGSTno().toUpperCase();
            }
            if (company.getCompanyWebsite() == null || company.getCompanyWebsite().equals("")) {
            } else {
                companyInfo = companyInfo + ", Website :" + company.getCompanyWebsite();
            }

            // These fields feed addLogo, addSignature and the %SIGNATURE% check below. They are
            // refreshed only when a company exists.
            imageLogo = QuotationMaker.companyLogo;
            singnatureImage = QuotationMaker.companyUserSignature;

            String clientCompanyInfo = "";

            // A contact person adds an h5 line under the company name; otherwise the block has
            // only the name and the contact line.
            if (company.getComapnyPersonName() != null && !company.getComapnyPersonName().equalsIgnoreCase("")) {
                clientCompanyInfo = "<div id=\"from\" style=\"text-align: center;\">\n" +
                        "\t<h3 style=\"padding: 0; margin: 0;line-height: 1.5em;\">" + company.getCompanyName() + "</h3>\n" +
                        "\t<h5 style=\"padding: 0; margin: 0;line-height: 1.0em;\">" + company.getComapnyPersonName() + "</h5>\n" +
                        "\t<p style=\"padding: 0; margin: 0;line-height: 1.2em;\">" + companyInfo + "</p>\n" +
                        "</div>";
            } else {
                clientCompanyInfo = "<div id=\"from\" style=\"text-align: center;\">\n" +
                        "\t<h3 style=\"padding: 0; margin: 0;line-height: 1.5em;\">" + company.getCompanyName() + "</h3>\n" +
                        "\t<p style=\"padding: 0; margin: 0;line-height: 1.2em;\">" + companyInfo + "</p>\n" +
                        "</div>";
            }
            textFromPdf = textFromPdf.replace("%COMPANY_INFO%", clientCompanyInfo);

        } else {
            String clientCompanyInfo = "<div id=\"from\">\n" +
                    "\t<h3 style=\"padding: 0 0 0 45px;line-height: 1.5em;\">From</h3>\n" +
                    "\t\n" +
                    "</div>";
            textFromPdf = textFromPdf.replace("%COMPANY_INFO%", clientCompanyInfo);
        }
        // A selected customer replaces the stored one. When none is selected, the previous
        // customer, possibly null, stays.
        if (QuotationMaker.selectedCustomer != null) {
            customer = QuotationMaker.selectedCustomer;
        }

        // Lines are joined with <br/>, with the name first and no separator before it. Null or
        // empty fields are skipped, so a customer with only a name and an email yields
        // "name<br/>email".
        if (customer != null) {
            String billTo = "";

            if (customer.getCustomerName() != null) {
                billTo = billTo + customer.getCustomerName();
            }
            if (customer.getCustomerComapanyName() != null && !customer.getCustomerComapanyName().equals("")) {
                billTo = billTo + "<br/>" + customer.getCustomerComapanyName();
            }
            if (customer.getCustomerAddress() != null && !customer.getCustomerAddress().equals("")) {
                billTo = billTo + "<br/>" + customer.getCustomerAddress();
            }
            if (customer.getCustomerCity() != null && !customer.getCustomerCity().equals("")) {
                billTo = billTo + "<br/>" + customer.getCustomerCity();
            }
            if (customer.getCustomerCountry() != null && !customer.getCustomerCountry().equals("")) {
                billTo = billTo + "<br/>" + customer.getCustomerCountry();
            }
            if (customer.getCustomerZipCode() != null && !customer.getCustomerZipCode().equals("")) {
                billTo = billTo + "<br/>" + customer.getCustomerZipCode();
            }
            if (customer.getCustomerEmail() != null && !customer.getCustomerEmail().equals("")) {
                billTo = billTo + "<br/>" + customer.getCustomerEmail();
            }

            if (customer.getCustomerMobile() != null && !customer.getCustomerMobile().equals("")) {
                billTo = billTo + "<br/>" + customer.getCustomerMobile();
            }

            String clientInfo = "<div id=\"from\" style=\"text-align: left;\">\n" +
                    "\t<h3 style=\"padding: 0; margin: 0;line-height: 1.5em;\">BILL TO</h3>\n" +
                    "\t<p style=\"padding: 0; margin: 0;line-height: 1.2em;\">" + billTo + "</p>\n" +
                    "</div>";
            textFromPdf = textFromPdf.replace("%CLIENT_INFO%", clientInfo);
        } else {
            String clientInfo = "";
            textFromPdf = textFromPdf.replace("%CLIENT_INFO%", clientInfo);
        }


        // Each money heading carries the currency code, e.g. "Price<br/>(INR)". The table holds
        // its own %PRODUCT_INFO% marker, so it must be put into the template before that marker is
        // replaced below.
        String descriptionTable = "<table style=\"width: 100%;padding: 2% 0 0 0;border-collapse:collapse;\">\n" +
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

        // The branches compare the literal 3, so decimalFormatForPrice is always "#0.000". Unit
        // prices therefore show three decimals (12.5 becomes 12.500), while discount, tax and
        // amount use the two decimals of decimalFormat.
        maxDecimalDigitsAfterPoint = 3;
        if (3 == 0) {
            decimalFormatForPrice = new DecimalFormat("#0.00");
        } else if (3 == 1) {
            decimalFormatForPrice = new DecimalFormat("#0.0");
        } else if (3 == 2) {
            decimalFormatForPrice = new DecimalFormat("#0.00");
        } else if (3 == 3) {
            decimalFormatForPrice = new DecimalFormat("#0.000");
        } else if (3 == 4) {
            decimalFormatForPrice = new DecimalFormat("#0.0000");
        } else {
            decimalFormatForPrice = new DecimalFormat("#0.00000");
        }

        // A null or empty list instead removes every product-related marker in the else branch.
        if (productList != null && !productList.isEmpty()) {

            textFromPdf = textFromPdf.replace("%PRODUCT_TABLE%", descriptionTable);

            String productInfo = "";

            for (int i = 0; i < productList.size(); i++) {

                // Sets the unit label shown after the quantity. "Quantity" becomes "qty"; a type
                // of four or more characters is cut to its first three in lower case ("Kilogram"
                // becomes "kil"); a shorter one is only lower-cased ("Box" becomes "box").
                String quantityString = "";
                String quantityType = productList.get(i).getProductQuantityType();
                if (quantityType.equals("Quantity")) {
                    quantityString = "qty";
                } else {
                    if (quantityType.length() >= 4) {
                        quantityString = quantityType.substring(0, 3).toLowerCase();
                    } else {
                        quantityString = quantityType.toLowerCase();
                    }
                }

                // Discounts are parsed after a decimal comma is turned into a point, so "12,5"
                // adds 12.5. A null or empty discount is set to "0.00" on the Product itself, and
                // the row code below relies on that value.
                if (productList.get(i).getProductDiscount() != null) {
                    if (!productList.get(i).getProductDiscount().equals("")) {
                        totalDiscount = totalDiscount + Double.parseDouble(productList.get(i).getProductDiscount().replace(",", "."));
                    } else {
                        productList.get(i).setProductDiscount("0.00");
                    }
                } else {
                    productList.get(i).setProductDiscount("0.00");
                }

                // Tax is summed only when present and non-empty; a missing value adds nothing and
                // the row shows 0.00.
                if (productList.get(i).getProductGSTINR() != null) {
                    if (!productList.get(i).getProductGSTINR().equals("")) {
                        totalGST = totalGST + Double.parseDouble(productList.get(i).getProductGSTINR().replace(",", "."));
                    }
                }

                // getTotalPrice is parsed without a null or empty check, so every product needs a
                // numeric total. It is summed as stored, not recomputed from price, discount and
                // tax.
                totalPrice = totalPrice + Double.parseDouble(productList.get(i).getTotalPrice().replace(",", "."));

                // Rows at odd indexes (the 2nd, 4th and so on) get a #dddddd background to stripe
                // the table. Both halves then choose between printing the stored discount and tax
                // or fixed 0.00 cells.
                if (i % 2 != 0) {
                    if (!productList.get(i).getProductDiscount().equals("")) {
                        if (productList.get(i).getProductGSTINR() != null) {
                            // Only the exact text "0.0" counts as no tax here. "0" or "0.00" take
                            // the first branch and still print 0.00 through decimalFormat.
                            if (!productList.get(i).getProductGSTINR().replace(",", ".").equals("0.0")) {
                                productInfo = productInfo + "<tr style=\"padding: 7.0px;\">\n" +
                                        "\t\t\t<td style=\"text-align:left;padding: 7.0px; background-color: #dddddd;\">" + productList.get(i).getProductName() + "</td>\n" +
                                        "\t\t\t<td style=\"text-align:right;padding: 7.0px; background-color: #dddddd;\">" + productList.get(i).getProductQuantity() + " " + quantityString + " </td>\n" +
                                        "\t\t\t<td style=\"text-align:right; background-color: #dddddd;\">" + decimalFormatForPrice.format(Double.parseDouble(productList.get(i).getProductPrice().replace(",", "."))) + "</td>\n" +
                                        "\t\t\t<td style=\"text-align:right;padding: 7.0px; background-color: #dddddd;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getProductDiscount().replace(",", "."))) + "</td>\n" +
                                        "\t\t\t<td style=\"text-align:right;padding: 7.0px; background-color: #dddddd;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getProductGSTINR().replace(",", "."))) + " </td>\n" +
                                        "\t\t\t<td style=\"text-align:right;padding:7.0px; background-color: #dddddd;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getTotalPrice().replace(",", "."))) + "</td>\n" +
                                        "\t\t</tr>";
                            } else {
                                productInfo = productInfo + "<tr style=\"padding: 7.0px;\">\n" +
                                        "\t\t\t<td style=\"text-align:left;padding: 7.0px; background-color: #dddddd;\">" + productList.get(i).getProductName() + "</td>\n" +
                                        "\t\t\t<td style=\"text-align:right;padding: 7.0px; background-color: #dddddd;\">" + productList.get(i).getProductQuantity() + " " + quantityString + " </td>\n" +
                                        "\t\t\t<td style=\"text-align:right; background-color: #dddddd;\">" + decimalFormatForPrice.format(Double.parseDouble(productList.get(i).getProductPrice().replace(",", "."))) + "</td>\n" +
                                        "\t\t\t<td style=\"text-align:right;padding: 7.0px; background-color: #dddddd;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getProductDiscount().replace(",", "."))) + "</td>\n" +
                                        "\t\t\t<td style=\"text-align:right;padding: 7.0px; background-color: #dddddd;\"> 0.00  </td>\n" +
                                        "\t\t\t<td style=\"text-align:right;padding:7.0px; background-color: #dddddd;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getTotalPrice().replace(",", "."))) + "</td>\n" +
                                        "\t\t</tr>";
                            }
                        } else {
                            productInfo = productInfo + "<tr style=\"padding: 7.0px;\">\n" +
                                    "\t\t\t<td style=\"text-align:left;padding: 7.0px; background-color: #dddddd;\">" + productList.get(i).getProductName() + "</td>\n" +
                                    "\t\t\t<td style=\"text-align:right;padding: 7.0px; background-color: #dddddd;\">" + productList.get(i).getProductQuantity() + " " + quantityString + " </td>\n" +
                                    "\t\t\t<td style=\"text-align:right; background-color: #dddddd;\">" + decimalFormatForPrice.format(Double.parseDouble(productList.get(i).getProductPrice().replace(",", "."))) + "</td>\n" +
                                    "\t\t\t<td style=\"text-align:right;padding: 7.0px; background-color: #dddddd;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getProductDiscount().replace(",", "."))) + "</td>\n" +
                                    "\t\t\t<td style=\"text-align:right;padding: 7.0px; background-color: #dddddd;\"> 0.00  </td>\n" +
                                    "\t\t\t<td style=\"text-align:right;padding:7.0px; background-color: #dddddd;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getTotalPrice().replace(",", "."))) + "</td>\n" +
                                    "\t\t</tr>";
                        }
                    } else {
                        if (productList.get(i).getProductGSTINR() != null) {
                            if (!productList.get(i).getProductGSTINR().replace(",", ".").equals("0.0")) {
                                productInfo = productInfo + "<tr style=\"padding: 7.0px;\">\n" +
                                        "\t\t\t<td style=\"text-align:left;padding: 7.0px; background-color: #dddddd;\">" + productList.get(i).getProductName() + "</td>\n" +
                                        "\t\t\t<td style=\"text-align:right;padding: 7.0px; background-color: #dddddd;\">" + productList.get(i).getProductQuantity() + " " + quantityString + "</td>\n" +
                                        "\t\t\t<td style=\"text-align:right; background-color: #dddddd;\">" + decimalFormatForPrice.format(Double.parseDouble(productList.get(i).getProductPrice().replace(",", "."))) + "</td>\n" +
                                        "\t\t\t<td style=\"text-align:right; background-color: #dddddd;\"> 0.00 </td>\n" +
                                        "\t\t\t<td style=\"text-align:right; background-color: #dddddd;\">" + decimalFormat.format(productList.get(i).getProductGST().replace(",", ".")) + "</td>\n" +
                                        "\t\t\t<td style=\"text-align:right; background-color: #dddddd;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getTotalPrice().replace(",", "."))) + " </td>\n" +
                                        "\t\t</tr>";
                            } else {
                                productInfo = productInfo + "<tr style=\"padding: 7.0px;\">\n" +
                                        "\t\t\t<td style=\"text-align:left;padding: 7.0px; background-color: #dddddd;\">" + productList.get(i).getProductName() + "</td>\n" +
                                        "\t\t\t<td style=\"text-align:right;padding: 7.0px; background-color: #dddddd;\">" + productList.get(i).getProductQuantity() + " " + quantityString + "</td>\n" +
                                        "\t\t\t<td style=\"text-align:right; background-color: #dddddd;\">" + decimalFormatForPrice.format(Double.parseDouble(productList.get(i).getProductPrice().replace(",", "."))) + "</td>\n" +
                                        "\t\t\t<td style=\"text-align:right; background-color: #dddddd;\"> 0.00 </td>\n" +
                                        "\t\t\t<td style=\"text-align:right; background-color: #dddddd;\"> 0.00 </td>\n" +
                                        "\t\t\t<td style=\"text-align:right; background-color: #dddddd;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getTotalPrice().replace(",", "."))) + " </td>\n" +
                                        "\t\t</tr>";
                            }
                        } else {
                            productInfo = productInfo + "<tr style=\"padding: 7.0px;\">\n" +
                                    "\t\t\t<td style=\"text-align:left;padding: 7.0px; background-color: #dddddd;\">" + productList.get(i).getProductName() + "</td>\n" +
                                    "\t\t\t<td style=\"text-align:right;padding: 7.0px; background-color: #dddddd;\">" + productList.get(i).getProductQuantity() + " " + quantityString + "</td>\n" +
                                    "\t\t\t<td style=\"text-align:right; background-color: #dddddd;\">" + decimalFormatForPrice.format(Double.parseDouble(productList.get(i).getProductPrice().replace(",", "."))) + "</td>\n" +
                                    "\t\t\t<td style=\"text-align:right; background-color: #dddddd;\"> 0.00 </td>\n" +
                                    "\t\t\t<td style=\"text-align:right; background-color: #dddddd;\"> 0.00 </td>\n" +
                                    "\t\t\t<td style=\"text-align:right; background-color: #dddddd;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getTotalPrice().replace(",", "."))) + " </td>\n" +
                                    "\t\t</tr>";
                        }
                    }
                } else {
                    // Unshaded rows for even indexes; their discount and tax cells use 4.5px
                    // padding instead of 7px.
                    if (!productList.get(i).getProductDiscount().replace(",", ".").equals("")) {
                        if (productList.get(i).getProductGSTINR() != null) {
                            if (!productList.get(i).getProductGSTINR().replace(",", ".").equals("0.0")) {
                                productInfo = productInfo + "<tr style=\"padding: 7.0px;\">\n" +
                                        "\t\t\t<td style=\"text-align:left;padding: 7.0px;\">" + productList.get(i).getProductName() + "</td>\n" +
                                        "\t\t\t<td style=\"text-align:right;padding: 7.0px;\">" + productList.get(i).getProductQuantity() + " " + quantityString + "</td>\n" +
                                        "\t\t\t<td style=\"text-align:right;\">" + decimalFormatForPrice.format(Double.parseDouble(productList.get(i).getProductPrice().replace(",", "."))) + "</td>\n" +
                                        "\t\t\t<td style=\"text-align:right;padding: 4.5px;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getProductDiscount().replace(",", "."))) + "</td>\n" +
                                        "\t\t\t<td style=\"text-align:right;padding: 4.5px;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getProductGSTINR().replace(",", "."))) + "</td>\n" +
                                        "\t\t\t<td style=\"text-align:right;padding: 7.0px;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getTotalPrice().replace(",", "."))) + "</td>\n" +
                                        "\t\t</tr>";
                            } else {
                                productInfo = productInfo + "<tr style=\"padding: 7.0px;\">\n" +
                                        "\t\t\t<td style=\"text-align:left;padding: 7.0px;\">" + productList.get(i).getProductName() + "</td>\n" +
                                        "\t\t\t<td style=\"text-align:right;padding: 7.0px;\">" + productList.get(i).getProductQuantity() + " " + quantityString + "</td>\n" +
                                        "\t\t\t<td style=\"text-align:right;\">" + decimalFormatForPrice.format(Double.parseDouble(productList.get(i).getProductPrice().replace(",", "."))) + "</td>\n" +
                                        "\t\t\t<td style=\"text-align:right;padding: 4.5px;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getProductDiscount().replace(",", "."))) + "</td>\n" +
                                        "\t\t\t<td style=\"text-align:right;padding: 4.5px;\"> 0.00 </td>\n" +
                                        "\t\t\t<td style=\"text-align:right;padding: 7.0px;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getTotalPrice().replace(",", "."))) + "</td>\n" +
                                        "\t\t</tr>";
                            }
                        } else {
                            productInfo = productInfo + "<tr style=\"padding: 7.0px;\">\n" +
                                    "\t\t\t<td style=\"text-align:left;padding: 7.0px;\">" + productList.get(i).getProductName() + "</td>\n" +
                                    "\t\t\t<td style=\"text-align:right;padding: 7.0px;\">" + productList.get(i).getProductQuantity() + " " + quantityString + "</td>\n" +
                                    "\t\t\t<td style=\"text-align:right;\">" + decimalFormatForPrice.format(Double.parseDouble(productList.get(i).getProductPrice().replace(",", "."))) + "</td>\n" +
                                    "\t\t\t<td style=\"text-align:right;padding: 4.5px;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getProductDiscount().replace(",", "."))) + "</td>\n" +
                                    "\t\t\t<td style=\"text-align:right;padding: 4.5px;\"> 0.00 </td>\n" +
                                    "\t\t\t<td style=\"text-align:right;padding: 7.0px;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getTotalPrice().replace(",", "."))) + "</td>\n" +
                                    "\t\t</tr>";
                        }
                    } else {
                        if (productList.get(i).getProductGSTINR() != null) {
                            if (!productList.get(i).getProductGSTINR().equals("0.0")) {
                                productInfo = productInfo + "<tr style=\"padding: 7.0px;\">\n" +
                                        "\t\t\t<td style=\"text-align:left;padding: 7.0px;\">" + productList.get(i).getProductName() + "</td>\n" +
                                        "\t\t\t<td style=\"text-align:right;padding: 7.0px;\">" + productList.get(i).getProductQuantity() + " " + quantityString + " </td>\n" +
                                        "\t\t\t<td style=\"text-align:right;\">" + decimalFormatForPrice.format(Double.parseDouble(productList.get(i).getProductPrice().replace(",", "."))) + "</td>\n" +
                                        "\t\t\t<td style=\"text-align:right;\"> 0.00 " +
                                        "\t\t\t<td style=\"text-align:right;padding: 7.0px;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getProductGST().replace(",", "."))) + "</td>\n" +
                                        "\t\t\t<td style=\"text-align:right;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getTotalPrice().replace(",", "."))) + "</td>\n" +
                                        "\t\t</tr>";
                            } else {
                                productInfo = productInfo + "<tr style=\"padding: 7.0px;\">\n" +
                                        "\t\t\t<td style=\"text-align:left;padding: 7.0px;\">" + productList.get(i).getProductName() + "</td>\n" +
                                        "\t\t\t<td style=\"text-align:right;padding: 7.0px;\">" + productList.get(i).getProductQuantity() + " " + quantityString + " </td>\n" +
                                        "\t\t\t<td style=\"text-align:right;\">" + decimalFormatForPrice.format(Double.parseDouble(productList.get(i).getProductPrice().replace(",", "."))) + "</td>\n" +
                                        "\t\t\t<td style=\"text-align:right;\"> 0.00 " +
                                        "\t\t\t<td style=\"text-align:right;padding: 7.0px;\"> 0.00 </td>\n" +
                                        "\t\t\t<td style=\"text-align:right;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getTotalPrice().replace(",", "."))) + "</td>\n" +
                                        "\t\t</tr>";
                            }
                        } else {
                            productInfo = productInfo + "<tr style=\"padding: 7.0px;\">\n" +
                                    "\t\t\t<td style=\"text-align:left;padding: 7.0px;\">" + productList.get(i).getProductName() + "</td>\n" +
                                    "\t\t\t<td style=\"text-align:right;padding: 7.0px;\">" + productList.get(i).getProductQuantity() + " " + quantityString + " </td>\n" +
                                    "\t\t\t<td style=\"text-align:right;\">" + decimalFormatForPrice.format(Double.parseDouble(productList.get(i).getProductPrice().replace(",", "."))) + "</td>\n" +
                                    "\t\t\t<td style=\"text-align:right;\"> 0.00 " +
                                    "\t\t\t<td style=\"text-align:right;padding: 7.0px;\"> 0.00 </td>\n" +
                                    "\t\t\t<td style=\"text-align:right;\">" + decimalFormat.format(Double.parseDouble(productList.get(i).getTotalPrice().replace(",", "."))) + "</td>\n" +
                                    "\t\t</tr>";
                        }
                    }
                }
            }

            // Closing row: two blank cells, a "Total" label, then the summed discount, tax and
            // amount, each with the currency code in small type beneath.
            String subTotalPrice = "<tr style=\"padding: 7.0px;\">\n" +
                    "\t\t\t<td style=\"text-align:right;padding: 7.0px; background-color: #ffffff;\">   </td>\n" +
                    "\t\t\t<td style=\"text-align:right;padding: 7.0px; background-color: #ffffff;\">     </td>\n" +
                    "\t\t\t<td style=\"text-align:right; background-color: #333333;color: #FFFFFF;line-height: 1.5em;\">Total</td>\n" +
                    "\t\t\t<td style=\"text-align:right;padding: 7.0px; background-color: #333333;color: #FFFFFF;\">" + decimalFormat.format(totalDiscount) + "<br/> <span style=\"font-size: 10px\">" + languageCurrencySymbol + "</span></td>\n" +
                    "\t\t\t<td style=\"text-align:right;padding: 7.0px; background-color: #333333;color: #FFFFFF;\">" + decimalFormat.format(totalGST) + "<br/><span style=\"font-size: 10px\"> " + languageCurrencySymbol + "</span> </td>\n" +
                    "\t\t\t<td style=\"text-align:right;padding:7.0px; background-color: #333333;color: #FFFFFF;\"> " + decimalFormat.format(totalPrice) + " <br/> <span style=\"font-size: 10px\"> " + languageCurrencySymbol + "</span></td>\n" +
                    "\t\t</tr>";
            productInfo = productInfo + subTotalPrice;
            textFromPdf = textFromPdf.replace("%PRODUCT_INFO%", productInfo);
            // %SUBTOTAL% gets the code and the two-decimal total, so a totalPrice of 1234.5 with
            // INR gives "INR 1234.50". %TAX% and %BALANCE_DUE% are cleared.
            textFromPdf = textFromPdf.replace("%SUBTOTAL%", languageCurrencySymbol + " " + decimalFormat.format(totalPrice));
            textFromPdf = textFromPdf.replace("%TAX%", "");

            String balancedDue = "<p style=\" padding-left: 530px; margin: 0;line-height: 1.5em;\"><strong><font size=\"5\">Total </font>: </strong>  "+String.valueOf((int)totalPrice) +" "+getResources().getString(R.string.Rs)+"</p>";
            textFromPdf = textFromPdf.replace("%BALANCE_DUE%", "");
        } else {
            textFromPdf = textFromPdf.replace("%PRODUCT_TABLE%", "");
            textFromPdf = textFromPdf.replace("%PRODUCT_INFO%", "");
            textFromPdf = textFromPdf.replace("%SUBTOTAL%", "");
            textFromPdf = textFromPdf.replace("%TAX%", "");
            textFromPdf = textFromPdf.replace("%BALANCE_DUE%", "");
        }


        // Each term becomes " - name<br/>". The marker is spelled %TEARM_INFO% and must match the
        // template exactly.
        if (termList != null && !termList.isEmpty()) {
            String termString = "";
            for (int i = 0; i < termList.size(); i++) {
                termString = termString + " - " + termList.get(i).getTermName() + "<br/>";
            }
            textFromPdf = textFromPdf.replace("%TEARM_INFO%", termString);
        } else {
            // With no terms, the heading text and its divider are removed by exact string match.
            // Any change to that markup in the template leaves them in the output.
            textFromPdf = textFromPdf.replace("Terms & &nbsp;conditions", "");
            textFromPdf = textFromPdf.replace("<hr align=\"left\" width=\"50%\"/>", "");
            textFromPdf = textFromPdf.replace("%TEARM_INFO%", "");
        }
        // Only a text label and spacing are inserted here; addSignature appends the signature
        // image itself when the PDF is written.
        if (singnatureImage != null) {
            String singnatureImageInfo = "<div style=\"text-align: right;margin-top: 5px;\"><span style=\"padding: 0px; margin: 5px;\"><strong>SIGNATURE" + "</strong>"+"<pre> &nbsp;    </pre>"+"</span></div>\n";
            textFromPdf = textFromPdf.replace("%SIGNATURE%", singnatureImageInfo);
        } else {
            textFromPdf = textFromPdf.replace("%SIGNATURE%", "");
        }

        // Publishes the finished HTML for onViewClicked.
        this.textFromPdf = textFromPdf;
        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // -1 is PackageManager.PERMISSION_DENIED, so any other result counts as granted and the
        // preview is rendered. Otherwise the dialog is cancelled and a snack bar with a button is
        // shown on the dashboard's root view.
        if (permissionCheck != -1) {
            generatePdf(textFromPdf);
        } else {
            dismissDialog();
            Global.showSnackBarWithButton(getActivity(), dashBoardActivity.findViewById(R.id.rootView), getResources().getString(R.string.Gellery_Permission));
        }
    }

    /**
     * @param file name of the template file in assets/pdf
     * @return the template text, or null if it cannot be read
     */
    private String loadTextFromPdfFile( String file) {

        String json = null;
        try {

            InputStream is = getActivity().getAssets().open("pdf/" + file);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer);

        } catch (IOException ex) {
            // On an IOException it logs the error and returns null instead of the template.
            Log.i("PRAXINFOTEXT", "Exception :" + ex.getMessage());
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * @param context  context of application
     * @param filename file name
     * @return the file inside the private "Sample" directory
     */
    private File createFile( Context context,  String filename) {
        // The result path is <private dir for directoryName>/Sample/<filename>, and directoryName
        // must already be set by init. A failed mkdirs is only logged, and the File is returned
        // anyway.
        File directory = context.getDir(directoryName, Context.MODE_PRIVATE);
        if (!directory.exists()) {
            if (!directory.mkdirs()) {
                Log.e("PreviewPdfFragment", "Error creating directory $directory");
            }
        }

        File sampleDir = new File(directory, "Sample");
        if (!sampleDir.exists()) {
            if (!sampleDir.mkdirs()) {
                Log.e("PreviewPdfFragment", "Error creating directory $directory");
            }
        }
        File file = new File(sampleDir, filename);

        return file;
    }

    /**
     * @param filename       filename
     * @param data           data to write
     * @param isUserCreation unused
     * @return the written file
     */
    private File createUpdateFileToInternalStorage( String filename,  String data, boolean isUserCreation) {
        File file = null;
        try {
            // Creates or truncates the file (append is false) and writes the data. An error is
            // only printed, and the method returns the File regardless, or null if createFile
            // threw.
            file = createFile(getActivity(), filename);

            FileOutputStream outputStream = new FileOutputStream(file, false);
            outputStream.write(data.getBytes());
            outputStream.flush();
            outputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;

    }

    /**
     * @param html html to render into the preview pdf
     */
    private void generatePdf( String html) {
        File outFile = null;

        // Above API 28 the HTML text is first written to the private Sample.pdf; older versions
        // write it into a public "Quotation Maker/Sample" folder. Either way the file is opened
        // again below and overwritten with the PDF bytes.
        if (Build.VERSION.SDK_INT > 28) {
            outFile = createUpdateFileToInternalStorage("Sample.pdf", html, false);
        } else {
            File directory = null;
            directory = Environment.getExternalStoragePublicDirectory("/Quotation Maker/Sample/");


            if (!directory.exists()) {
                directory.mkdirs();
            }
            outFile = new File(directory, "Sample.pdf");
            try {
                outFile.createNewFile();
                FileOutputStream f = new FileOutputStream(outFile);
                OutputStreamWriter myOutWriter =
                        new OutputStreamWriter(f);
                myOutWriter.append(html);
                myOutWriter.close();
                f.flush();
                f.close();
            } catch (IOException e) {
                Log.e(TAG, "File write failed: " + e.toString());
            }
        }

        // Effectively final copy so the UI-thread Runnable can use it.
        File finalOutFile = outFile;
        FileOutputStream previewStream = null;
        try {
            Document document = new Document();

            // A new FileOutputStream truncates the file, so the PDF bytes replace the HTML text
            // written above.
            previewStream = new FileOutputStream(outFile.getAbsoluteFile());
            PdfWriter writer = PdfWriter.getInstance(document, previewStream);
            document.open();
            // Encoding and parsing both use UTF-8, so non-ASCII characters in the HTML are kept.
            XMLWorkerHelper.getInstance().parseXHtml(writer, document, new ByteArrayInputStream(html.getBytes(StandardCharsets.UTF_8)), Charset.forName("UTF-8"));

            addLogo(document);
            addSignature(document);
            document.close();
            // This method runs on the worker thread started in setSelectedTermList, so the PDFView
            // must be updated on the UI thread. recycle clears the previous document before the
            // new file loads.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    pdfView.recycle();
                    pdfView.fromFile(finalOutFile)
                            .load();
                    pdfView.setVisibility(View.VISIBLE);
                }
            });


        } catch (DocumentException e) {
            e.printStackTrace();
            Log.i(TAG, "DocumentException : " + e.getMessage());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.i(TAG, "FileNotFoundException : " + e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            Log.i(TAG, "IOException : " + e.getMessage());
        } catch (Exception e) {
            // Any other failure is only logged; the dialog is still cancelled after the finally
            // block.
            Log.i(TAG, "Exception : " + e.getMessage());
        } finally {
            if (previewStream != null) {
                try {
                    previewStream.close();
                } catch (IOException e) {
                    Log.i(TAG, "IOException : " + e.getMessage());
                }
            }
        }

        // Runs on the worker thread in the preview path and ends the progress shown by the
        // broadcast receiver.
        dismissDialog();
    }

    /**
     * Reuses the single mDialog shared with the broadcast receiver. It is reconfigured each time
     * and shown only if not already visible, so repeated calls do not stack dialogs.
     */
    private void showDialog() {
        if (mDialog == null) {
            mDialog = new Dialog(getActivity(), R.style.AppCompatAlertDialogStyle);
        }
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setContentView(R.layout.custom_progress_dialog);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    private void dismissDialog() {
        // Reads the field once, so the null check and the cancel act on the same dialog even if
        // onDestroyView nulls mDialog in between. mDialog itself is kept for reuse.
        Dialog current = mDialog;
        if (current != null && current.isShowing()) {
            current.cancel();
        }
    }

    /**
     * Takes seconds since the epoch, converts them back to milliseconds and formats the result as
     * dd MMM yyyy in GMT-4 rather than the device zone. A file made shortly after midnight UTC
     * therefore carries the previous day.
     */
    private String getDate(long datetime) {
        Date updatedate = new Date(datetime * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT-4"));
        return sdf.format(updatedate);
    }

    /**
     * @param document document to add images
     * @throws DocumentException document Exception
     */
    public void addLogo( Document document) throws DocumentException {

        // Without a logo bitmap nothing is added. On iText's default A4 page (595 x 842 pt with 36
        // pt margins), x = 595 - 36 - 520 = 39 and y = 842 - 36 - 100 = 706, which places the logo
        // near the top left.
        if (imageLogo != null) {
            try {
                Rectangle pageSize = document.getPageSize();
                float logoX = pageSize.getWidth() - document.rightMargin() - 520;
                float logoY = pageSize.getHeight() - document.topMargin() - 100;
                // The bitmap is re-encoded as full-quality JPEG bytes for iText and drawn at a
                // fixed 50 x 50 pt, whatever its aspect ratio. System.gc only asks the VM to free
                // memory first.
                System.gc();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                imageLogo.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                Image image = Image.getInstance(stream.toByteArray());
                image.setAlignment(Element.ALIGN_TOP);
                image.scaleAbsolute(50, 50);
                image.setAbsolutePosition(logoX, logoY);
                document.add(image);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * @param document document to add images
     * @throws DocumentException doucment exception
     */
    public void addSignature( Document document) throws DocumentException {

        // The image is added in the flow after the current content at a fixed 100 x 50 pt. Without
        // a signature bitmap nothing is added, and errors are swallowed as in addLogo.
        if (singnatureImage != null) {
            try {
                System.gc();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                singnatureImage.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                Image image = Image.getInstance(stream.toByteArray());
                image.setAlignment(Element.ALIGN_BOTTOM);
                image.scaleAbsolute(100, 50);
                document.add(image);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Shows an alert asking for a selection; confirming it switches to tab 3.
     */
    public void showSnack() {

        // Uses the PauseDialog style with a transparent background and wrap-content size; each
        // call replaces the dialog field.
        dialog = new Dialog(getActivity(), R.style.PauseDialog);
        dialog.setContentView(R.layout.select_item_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        AppCompatTextView okTextView = dialog.findViewById(R.id.okTextView);
        TextView alerttV = dialog.findViewById(R.id.alertTextView);

        alerttV.setText(getResources().getString(R.string.Tearms_Snack_Validate_Select));

        // OK closes the dialog at once and, after 100 ms, broadcasts "com.seldavik.tab" with
        // POSITION 3. The dialog cannot be dismissed any other way.
        okTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Intent intent = new Intent("com.seldavik.tab");
                        intent.putExtra("POSITION", 3);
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
     * Builds <external storage>/<app_name>/<filePath> and, only if that file exists, offers it
     * through a chooser to apps that handle application/pdf. A missing file does nothing.
     */
    private void pdfOpen( String filePath) {

        filePath = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name) + "/" + filePath;
        File file = new File(filePath);

        if (file.exists()) {

            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());


            Intent target = new Intent(Intent.ACTION_VIEW);
            target.setDataAndType(Uri.fromFile(file), "application/pdf");
            // NO_HISTORY keeps the chosen viewer out of the back stack; NEW_TASK starts the
            // chooser in a new task.
            target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

            Intent intent = Intent.createChooser(target, "Open PDF File");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {

                // When no app can handle the chooser intent, the catch shows a toast asking the
                // user to install a PDF reader.
                getActivity().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getContext(), "Install a PDF reader", Toast.LENGTH_LONG).show();
            }
        }

    }
}
