/*
 * Shows and edits a company profile: text fields plus two images, a logo and a signature. On view
 * creation it binds the views, injects SharedPreferences and Gson, and applies a saved language.
 * It then fills the form from QuotationMaker.company or, failing that, from the JSON under
 * "company_key" and the image files on external storage. Picked or drawn images are written as
 * logo.jpg or signature.jpg and persisted at once through saveCompanyData, while the submit button
 * validates the form and saves a fresh Company on an AsyncTask. The company and its bitmaps live
 * in three places at once (this fragment, the preferences and QuotationMaker's static fields), and
 * the save paths update all three.
 */
package com.seldavik.quotationmaker.ui.fragment.companyprofile;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.seldavik.quotationmaker.QuotationMaker;
import com.seldavik.quotationmaker.R;
import com.seldavik.quotationmaker.data.entity.Company;
import com.seldavik.quotationmaker.ui.activity.ImagePickerActivity;
import com.seldavik.quotationmaker.ui.activity.dashboardactivity.DashBoardActivity;
import com.seldavik.quotationmaker.utils.Global;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Locale;

import javax.inject.Inject;

public class CompanyProfileFragment extends Fragment {


    @BindView(R.id.editTextCompanyName)
    EditText edtTextCompanyName;
    @BindView(R.id.editTextMobile)
    EditText editTextMobile;
    @BindView(R.id.editTextWebsite)
    EditText editTextWebsite;
    @BindView(R.id.editTextAddress)
    EditText editTextAddress;
    @BindView(R.id.editTextCity)
    EditText editTextCity;
    @BindView(R.id.editTextCountry)
    EditText editTextCountry;
    @BindView(R.id.editTextZipCode)
    EditText editTextZipCode;
    @BindView(R.id.submitBtn)
    AppCompatTextView submitBtn;
    @BindView(R.id.editTextEmail)
    EditText editTextEmail;
    @BindView(R.id.editTextGst)
    EditText editTextGst;
    @BindView(R.id.ivLogo)
    CircularImageView ivLogo;
    @BindView(R.id.editTextPersonName)
    EditText editTextPersonName;
    @BindView(R.id.ivLogoAdd)
    CircularImageView ivLogoAdd;
    @BindView(R.id.ivSignatureAdd)
    CircularImageView ivSignatureAdd;
    @BindView(R.id.ivSingture)
    CircularImageView ivSingture;

    /**
     * Holds the signature-pad dialog so the save handler inside launchSignaturePad can dismiss it.
     */
    Dialog dialog;
    View view;
    Unbinder unbinder;
    /**
     * Set in onAttach by casting the context, so this fragment can only attach to a
     * DashBoardActivity. It supplies the action bar, the snackbar root view and navigation.
     */
    DashBoardActivity dashBoardActivity;
    /**
     * Filled from the "com_key" argument. "1" makes a successful submit show the success dialog
     * instead of a snackbar, and the "" default lets key.equals run when no arguments were given.
     */
    String key = "";
    String language = "";

    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    Gson gson;
    /**
     * The profile last loaded or saved. It stays null when nothing is stored, which leaves the
     * form empty and makes saveCompanyData build a new one from the fields.
     */
    Company company;

    /**
     * Each request code also tells picker results and removals which image they target: 100 means
     * the logo and 200 means the signature.
     */
    public static final int REQUEST_LOGO_IMAGE = 100;
    public static final int REQUEST_SIGNATURE_IMAGE = 200;

    /**
     * A non-null bitmap here makes a save record the fixed name logo.jpg or signature.jpg in the
     * company.
     */
    private Bitmap logoBitmap;
    private Bitmap signatureBitmap;
    /**
     * The progress dialog is reused across saves and nulled in onDestroyView, so the next view
     * builds one against the current activity.
     */
    private Dialog mDialog = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the host is any other activity.
        dashBoardActivity = (DashBoardActivity) context;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and with it company and both bitmaps, across configuration changes.
        // The view is still rebuilt through onCreateView each time.
        setRetainInstance(true);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_company_info, container, false);
        // Binding must come before init, which reads and writes every bound view. The injection
        // that follows supplies sharedPreferences and gson, which init also needs.
        unbinder = ButterKnife.bind(this, view);
        ((QuotationMaker)getActivity().getApplication()).getComponent().inject(this);

        dashBoardActivity.showActionBar();
        // This title is read before init applies the saved language, and init replaces it when no
        // arguments were passed.
        dashBoardActivity.getSupportActionBar().setTitle(getResources().getString(R.string.Company_TextView_Text_CompanyInfo));

        init();

        return view;


    }

    /*
     * to initialise all fields*/

    private void init() {


        // Maps the saved name to a locale code: "gujarati" to gu, "hindi" to hi, and any other
        // non-empty value to en. An empty value leaves the current locale as it is.
        language = sharedPreferences.getString("language_key", "");


        if (!language.equals("")) {
            if (language.equals("gujarati")) {
                changeLanguage("gu");
            } else if (language.equals("hindi")) {
                changeLanguage("hi");
            } else {
                changeLanguage("en");
            }
        }


        // Only on API levels above Q (29), that is 30 and up, are all four image views hidden, so
        // the logo and signature cannot be changed from this screen there.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {

            ivLogo.setVisibility(View.GONE);
            ivSingture.setVisibility(View.GONE);
            ivLogoAdd.setVisibility(View.GONE);
            ivSignatureAdd.setVisibility(View.GONE);

        }

        // With arguments, a "com_key" of "1" sets the Submit text. With no arguments, the title
        // and button switch to the new-quotation and update texts.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            key = bundle.getString("com_key");
            if (key.equals("1")) {
                submitBtn.setText(getResources().getString(R.string.Company_Button_Text_Submit));
            }
        } else {
            dashBoardActivity.getSupportActionBar().setTitle(getResources().getString(R.string.Toolbar_NewQuotation));
            submitBtn.setText(getResources().getString(R.string.Company_Button_Text_SubmitUpdate));
        }

        ImagePickerActivity.clearCache(getActivity());


        // AllCaps upper-cases GST text as it is typed, matching the toUpperCase applied when a
        // saved value is shown.
        editTextGst.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        // The request code passed here is carried through every picker choice, so the result lands
        // on the logo.
        ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImagePickerOptions(REQUEST_LOGO_IMAGE);
            }
        });

        ivSingture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImagePickerOptions(REQUEST_SIGNATURE_IMAGE);
            }
        });

        // The in-memory company takes priority over preferences. In that case no files are decoded
        // here, and the images come from QuotationMaker's static bitmaps further down.
        if (QuotationMaker.company != null) {

            company = QuotationMaker.company;

        } else {

            boolean hasCotainsKey = sharedPreferences.contains("company_key");
            if (hasCotainsKey) {

                String strCompanyRecord = sharedPreferences.getString("company_key", "");
                if (!strCompanyRecord.equals("")) {
                    Company companyRecord = gson.fromJson(strCompanyRecord, Company.class);
                    company = companyRecord;

                    if (company != null) {
                        // A stored name is resolved under external storage in <app_name>/Image/.
                        // For example, "logo.jpg" is read from
                        // <external>/<app_name>/Image/logo.jpg. decodeFile returns null when the
                        // file is missing or cannot be decoded, which leads to the placeholder
                        // below.
                        if (company.getCompanyLogo() != null && !company.getCompanyLogo().equals("")) {
                            if (!company.getCompanyLogo().equalsIgnoreCase("")) {
                                String imagePath = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name) +
                                        "/Image/";

                                File appDir = new File(imagePath, company.getCompanyLogo());

                                BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                                // The decoded logo goes into both logoBitmap and
                                // QuotationMaker.companyLogo. The display step below reads the
                                // static field.
                                QuotationMaker.companyLogo = logoBitmap = BitmapFactory.decodeFile(appDir.getAbsolutePath(), bmOptions);

                            }
                        }

                        if (company.getCompanyUserSignature() != null && !company.getCompanyUserSignature().equals("")) {

                            String companyUserSignature = company.getCompanyUserSignature();

                            if (!companyUserSignature.equalsIgnoreCase("")) {
                                String imagePath = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name) +
                                        "/Image/";

                                File appDir = new File(imagePath, companyUserSignature);

                                BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                                QuotationMaker.companyUserSignature = signatureBitmap = BitmapFactory.decodeFile(appDir.getAbsolutePath(), bmOptions);


                            }
                        }
                    }


                }
            }

        }


        // The form and images are filled only when a company was found. Otherwise the fields stay
        // empty and the image views keep what the layout gives them.
        if (company != null) {

            edtTextCompanyName.setText(company.getCompanyName());
            editTextPersonName.setText(company.getComapnyPersonName());
            // toUpperCase is called on the stored GST value, so that value must be non-null.
            editTextGst.setText(company.getCompanyGSTno().toUpperCase());
            editTextMobile.setText(company.getCompanyMobileNo());
            editTextEmail.setText(company.getCompanyEmail());
            editTextWebsite.setText(company.getCompanyWebsite());
            editTextAddress.setText(company.getCompanyAddress());
            editTextCity.setText(company.getCompanyCity());
            editTextCountry.setText(company.getCompanyCountry());
            editTextZipCode.setText(company.getCompanyZipCode());

            // The static bitmaps are used even when company came from QuotationMaker.company, so
            // the images reappear on a rebuilt view. A null bitmap shows the add placeholder,
            // cropped to a circle.
            if (QuotationMaker.companyLogo != null) {

                logoBitmap = QuotationMaker.companyLogo;
                Glide.with(this).load(logoBitmap)
                        .apply(RequestOptions.circleCropTransform()).into(ivLogo);

            } else {
                Glide.with(this).load(R.drawable.add_logo).apply(RequestOptions.circleCropTransform()).into(ivLogo);
            }

            if (QuotationMaker.companyUserSignature != null) {

                signatureBitmap = QuotationMaker.companyUserSignature;
                Glide.with(this).load(signatureBitmap)
                        .apply(RequestOptions.circleCropTransform()).into(ivSingture);
            } else {
                Glide.with(this).load(R.drawable.ic_add_signature_here).apply(RequestOptions.circleCropTransform()).into(ivSingture);
            }


        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field and detaches the submit listener. The progress
        // dialog is then closed and dropped so it is not reused with the old window.
        unbinder.unbind();
        dismissProgressDialog();
        mDialog = null;
    }

    @OnClick(R.id.submitBtn)
    public void onViewClicked() {


        // Nothing is saved unless validation passes. validation shows the message for the first
        // failing field itself.
        if (validation()) {

            // The Company starts empty, so only the form fields set below and the image names for
            // bitmaps currently held end up in the saved JSON.
            final Company company = new Company();

            new AsyncTask<Company, Void, Void>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                    // onPreExecute runs on the main thread, which is why the EditText values are
                    // read here rather than in doInBackground.
                    showProgressDialog();

                    company.setCompanyName(edtTextCompanyName.getText().toString().trim());
                    company.setComapnyPersonName(editTextPersonName.getText().toString().trim());
                    company.setCompanyGSTno(editTextGst.getText().toString().trim());
                    company.setCompanyMobileNo(editTextMobile.getText().toString().trim());
                    company.setCompanyEmail(editTextEmail.getText().toString().trim());
                    company.setCompanyWebsite(editTextWebsite.getText().toString().trim());
                    company.setCompanyAddress(editTextAddress.getText().toString().trim());
                    company.setCompanyCity(editTextCity.getText().toString().trim());
                    company.setCompanyCountry(editTextCountry.getText().toString().trim());
                    company.setCompanyZipCode(editTextZipCode.getText().toString().trim());
                }

                @Override
                protected Void doInBackground(Company... companies) {
                    // Only the fixed names are recorded here. The image files were already written
                    // when each image was picked or drawn.
                    if (logoBitmap != null) {
                        companies[0].setCompanyLogo("logo.jpg");
                    }
                    if (signatureBitmap != null) {
                        companies[0].setCompanyUserSignature("signature.jpg");
                    }


                    String strCompany = gson.toJson(companies[0], Company.class);
                    // Two separate edits, each written asynchronously by apply. The boolean flag
                    // marks that a profile exists.
                    sharedPreferences.edit().putBoolean("company_data_available", true).apply();
                    sharedPreferences.edit().putString("company_key", strCompany).apply();

                    // Publishes the saved company to QuotationMaker and to this fragment, so later
                    // calls to init and saveCompanyData start from it.
                    QuotationMaker.company = CompanyProfileFragment.this.company = company;
                    QuotationMaker.companyLogo = logoBitmap;
                    QuotationMaker.companyUserSignature = signatureBitmap;
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                    dismissProgressDialog();
                    // A key of "1" shows the modal success dialog, which navigates on. Any other
                    // key shows a snackbar confirming the update.
                    if (key.equals("1")) {

                        showDialog();


                    } else {
                        Global.showSnackBar(dashBoardActivity.findViewById(R.id.rootView), getResources().getString(R.string.Compnay_Snack_DataChangeSuccess));
                    }

                }
            }.execute(company);


        }

    }

    public void showDialog() {
        // A local dialog, separate from the signature dialog field. It is not cancelable, so only
        // its OK button closes it, and that button then calls onItemSelected(0).
        final Dialog dialog = new Dialog(getActivity(), R.style.PauseDialog);
        dialog.setContentView(R.layout.select_item_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AppCompatTextView yesBtn = (AppCompatTextView) dialog.findViewById(R.id.okTextView);
        TextView alertTextView = (TextView) dialog.findViewById(R.id.alertTextView);
        TextView textHeadingId = (TextView) dialog.findViewById(R.id.textHeadingId);
        textHeadingId.setText("Success!");
        alertTextView.setText(getResources().getString(R.string.Compnay_Snack_DataAddSuccess));
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dashBoardActivity.onItemSelected(0);

            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }


    /*Show Options of Image Picker........  */

    private void showImagePickerOptions(final int requestCode) {

        // The same requestCode reaches every option, so camera, gallery, pad and remove all know
        // whether they target the logo (100) or the signature (200).
        ImagePickerActivity.showImagePickerOptions(getActivity(), new ImagePickerActivity.PickerOptionListener() {
            @Override
            public void onTakeCameraSelected() {
                launchCameraIntent(requestCode);
            }

            @Override
            public void onChooseGallerySelected() {
                launchGalleryIntent(requestCode);
            }

            @Override
            public void onChooseSignaturePad() {
                launchSignaturePad(requestCode);
            }

            @Override
            public void onRemoveLogoSelected() {
                removeLogo(requestCode);
            }
        }, requestCode);
    }

    /* Launch camera and intent  for taking Image........  */

    private void launchCameraIntent(int requestCode) {

        int per = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);

        // Any state other than PERMISSION_DENIED starts the picker. A denied permission shows a
        // snackbar with an action button instead.
        if (per != PackageManager.PERMISSION_DENIED) {

            Intent intent = new Intent(getActivity(), ImagePickerActivity.class);
            intent.putExtra("image_picker_option", 0);


            // setting aspect ratio
            intent.putExtra("lock_aspect_ratio", true);
            intent.putExtra("aspect_ratio_x", 1);
            intent.putExtra("aspect_ratio_Y", 1);

            // setting maximum bitmap width and height
            intent.putExtra("set_bitmap_max_width_height", true);
            intent.putExtra("max_width", 1000);
            intent.putExtra("max_height", 1000);

            // The result returns to onActivityResult with this requestCode, which picks whether
            // the logo or the signature is replaced.
            startActivityForResult(intent, requestCode);
        } else {
            Global.showSnackBarWithButton(getActivity(), dashBoardActivity.findViewById(R.id.rootView), getResources().getString(R.string.Camera_Permission));

        }

    }

    private void launchGalleryIntent(int requestCode) {

        // The gallery launch is gated on WRITE_EXTERNAL_STORAGE, the permission that writing the
        // picked image into public storage also uses. Unlike the camera launch, it passes no size
        // cap.
        int per = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);


        if (per != PackageManager.PERMISSION_DENIED) {

            Intent intent = new Intent(getActivity(), ImagePickerActivity.class);
            intent.putExtra("image_picker_option", 1);

            // setting aspect ratio
            intent.putExtra("lock_aspect_ratio", true);
            intent.putExtra("aspect_ratio_x", 1);
            intent.putExtra("aspect_ratio_Y", 1);

            startActivityForResult(intent, requestCode);
        } else {

            Global.showSnackBarWithButton(getActivity(), dashBoardActivity.findViewById(R.id.rootView), getResources().getString(R.string.Gellery_Permission));

        }
    }

    private void launchSignaturePad(int requestCode) {

        // Kept in the dialog field so the save handler can dismiss it. requestCode is not read
        // here, because this path always produces a signature.
        dialog = new Dialog(getActivity(), R.style.PauseDialog);
        dialog.setContentView(R.layout.signature_view_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        final SignaturePad mSignaturePad = (SignaturePad) dialog.findViewById(R.id.signature_pad);
        final Button mClearButton = (Button) dialog.findViewById(R.id.clear_button);
        final Button mSaveButton = (Button) dialog.findViewById(R.id.save_button);

        // Save and Clear follow the pad's state: they are enabled once something is drawn and
        // disabled again after a clear.
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {
                mSaveButton.setEnabled(true);
                mClearButton.setEnabled(true);
            }

            @Override
            public void onClear() {
                mSaveButton.setEnabled(false);
                mClearButton.setEnabled(false);
            }
        });


        mClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSignaturePad.clear();
            }
        });

        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pad's drawing goes into signatureBitmap first, because addImageToGallery and
                // saveCompanyData both work from that field.
                signatureBitmap = mSignaturePad.getSignatureBitmap();
                int per = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

                if (per != PackageManager.PERMISSION_DENIED) {

                    // The drawing is written as signature.jpg. Only on success is the dialog
                    // closed, the profile saved and the static bitmap set; on failure the dialog
                    // stays open with a toast.
                    if (addImageToGallery(signatureBitmap, "signature")) {
                        dialog.dismiss();

                        saveCompanyData();
                        signatureBitmap = mSignaturePad.getSignatureBitmap();

                        QuotationMaker.companyUserSignature = signatureBitmap;

                        // Unlike the other signature loads, this one applies no circle crop.
                        Glide.with(getActivity()).load(signatureBitmap).into(ivSingture);

                        Global.showSnackBar(dashBoardActivity.findViewById(R.id.rootView), "Signature saved into the Gallery");

                    } else {
                        Toast.makeText(getActivity(), "Unable to store the signature", Toast.LENGTH_SHORT).show();
                    }
                } else {

                    dialog.dismiss();
                    Global.showSnackBarWithButton(getActivity(), dashBoardActivity.findViewById(R.id.rootView), getResources().getString(R.string.Gellery_Permission));

                }
            }
        });

        dialog.show();
    }

    public File getAlbumStorageDir(String albumName) {
        // Get the directory for the user's public pictures directory.
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), albumName);
        // mkdirs also returns false when the directory already exists, so the error is logged on
        // every call after the first. The File is returned either way.
        if (!file.mkdirs()) {
            Log.e("SignaturePad", "Directory not created");
        }
        return file;
    }

    public void saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {
        // The source is drawn over a white ARGB_8888 canvas before compressing. JPEG has no alpha
        // channel, so transparent pixels, such as the blank area around a drawn signature, come
        // out white.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream stream = new FileOutputStream(photo);
        // JPEG at quality 80 out of 100.
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.close();


    }

    public boolean addImageToGallery(Bitmap bitmapToWrite, String name) {

        boolean saved = true;

        try {

            // The folder name is fixed, and the file is name plus ".jpg". For example, "logo"
            // gives Quotation Maker/Image/logo.jpg under the public storage root, replacing any
            // earlier logo.
            File appDir = Environment.getExternalStoragePublicDirectory
                    ("/Quotation Maker/Image/");
            if (!appDir.exists()) {
                appDir.mkdirs();
            }


            File file = new File(appDir, name + ".jpg");
            saveBitmapToJPG(bitmapToWrite, file);


            // Broadcasts the new file so media apps can index it.
            scanMediaFile(file);

        } catch (IOException e) {

            e.printStackTrace();
            // Any IOException while writing becomes false, and the caller shows its own error.
            saved = false;
        }

        return saved;

    }

    private String directoryName = "PDF";


    private File createFile(Context context, String fileName) {
        // Returns a path inside the app-private "PDF" directory, under an Images subfolder,
        // creating both directories as needed. Failures are only logged, and the file itself is
        // not created.
        File directory = context.getDir(directoryName, Context.MODE_PRIVATE);

        // create directory if not exist
        if (!directory.exists() && !directory.mkdirs()) {

            Log.e("PreviewPdfFragment", "Error creating directory $directory");

        }

        File directory1 = new File(directory, "Images");
        if (!directory1.exists() && !directory1.mkdirs()) {

            Log.e("PreviewPdfFragment", "Error creating directory $directory");

        }
        return new File(directory1, fileName);
    }


    /*to scan the image from memory*/
    private void scanMediaFile(File photo) {

        // Sending the broadcast needs getActivity(), so this runs only while the fragment is
        // attached.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        getActivity().sendBroadcast(mediaScanIntent);

    }


    /*code to remove image which we taken for logo and signature*/

    private void removeLogo(int requestCode) {
        // The logo and signature branches mirror each other. Each reloads the saved JSON, refills
        // the form from it, drops the chosen image name, shows the placeholder, writes the JSON
        // back and clears the matching bitmaps.
        if (requestCode == REQUEST_LOGO_IMAGE) {

            boolean hasContainKey = sharedPreferences.contains("company_key");

            if (hasContainKey) {

                String stringCompanyData = sharedPreferences.getString("company_key", "");
                if (!stringCompanyData.equals("")) {
                    Company companyData = gson.fromJson(stringCompanyData, Company.class);

                    // The form is refilled from the saved record, so edits in the fields that were
                    // never submitted are replaced.
                    edtTextCompanyName.setText(companyData.getCompanyName());
                    editTextPersonName.setText(companyData.getComapnyPersonName());
                    editTextGst.setText(companyData.getCompanyGSTno().toUpperCase());
                    editTextMobile.setText(companyData.getCompanyMobileNo());
                    editTextEmail.setText(companyData.getCompanyEmail());
                    editTextWebsite.setText(companyData.getCompanyWebsite());
                    editTextAddress.setText(companyData.getCompanyAddress());
                    editTextCity.setText(companyData.getCompanyCity());
                    editTextCountry.setText(companyData.getCompanyCountry());
                    editTextZipCode.setText(companyData.getCompanyZipCode());

                    companyData.setCompanyLogo(null);

                    companyData.setCompanyUserSignature(companyData.getCompanyUserSignature());

                    Glide.with(this).load(R.drawable.add_logo).
                            apply(RequestOptions.circleCropTransform()).into(ivLogo);

                    // Saving with a null logo name means later loads in init find no logo to
                    // decode.
                    String str = gson.toJson(companyData, Company.class);
                    sharedPreferences.edit().putBoolean("company_data_available", true).apply();
                    sharedPreferences.edit().putString("company_key", str).apply();

                    QuotationMaker.company = company = companyData;
                    QuotationMaker.companyLogo = null;
                    logoBitmap = null;


                }
            } else {
                // With nothing saved yet, only the static bitmap and the image view are reset
                // here.
                QuotationMaker.companyLogo = null;
                Glide.with(this).load(R.drawable.add_logo).into(ivLogo);
            }
        } else {

            boolean hasContainKey = sharedPreferences.contains("company_key");
            if (hasContainKey) {

                String stringCompanyData = sharedPreferences.getString("company_key", "");
                if (!stringCompanyData.equals("")) {
                    Company companyData = gson.fromJson(stringCompanyData, Company.class);

                    edtTextCompanyName.setText(companyData.getCompanyName());
                    editTextPersonName.setText(companyData.getComapnyPersonName());
                    editTextGst.setText(companyData.getCompanyGSTno().toUpperCase());
                    editTextMobile.setText(companyData.getCompanyMobileNo());
                    editTextEmail.setText(companyData.getCompanyEmail());
                    editTextWebsite.setText(companyData.getCompanyWebsite());
                    editTextAddress.setText(companyData.getCompanyAddress());
                    editTextCity.setText(companyData.getCompanyCity());
                    editTextCountry.setText(companyData.getCompanyCountry());
                    editTextZipCode.setText(companyData.getCompanyZipCode());

                    companyData.setCompanyLogo(companyData.getCompanyLogo());
                    // Only the signature name is dropped; the logo name is written back unchanged.
                    companyData.setCompanyUserSignature(null);

                    Glide.with(this).load(R.drawable.ic_add_signature_here).
                            apply(RequestOptions.circleCropTransform()).into(ivSingture);

                    String str = gson.toJson(companyData, Company.class);
                    sharedPreferences.edit().putBoolean("company_data_available", true).apply();
                    sharedPreferences.edit().putString("company_key", str).apply();

                    QuotationMaker.company = company = companyData;
                    QuotationMaker.companyUserSignature = null;
                    signatureBitmap= null ;

                }
            } else {
                QuotationMaker.companyUserSignature = null;
                Glide.with(this).load(R.drawable.ic_add_signature_here).into(ivSingture);
            }
        }

    }


    /*to get back result either we get image from camera or gallery*/

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final android.content.Intent data) {
        // Only RESULT_OK results for the logo code are handled here. The picked image's Uri is
        // read from the "path" extra.
        if (requestCode == REQUEST_LOGO_IMAGE && resultCode == Activity.RESULT_OK) {

            Uri uri = data.getParcelableExtra("path");
            try {
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                    // Written first as logo.jpg. On success the bitmap becomes logoBitmap before
                    // saveCompanyData runs, so that save records the name logo.jpg.
                    boolean saved = addImageToGallery(bitmap, "logo");
                    if (saved) {
                        logoBitmap = bitmap;
                        saveCompanyData();
                        loadProfile(uri.toString());
                    } else {
                        Toast.makeText(getActivity(), "Unable to store the logo", Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "Unable to store the logo", Toast.LENGTH_SHORT).show();
                }

                // The view is updated only after the file is written. The outer
                // catch covers a missing Uri or a failed load.
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        // Same flow for the signature, saved as signature.jpg. The view load is written inline
        // here instead of going through loadProfile.
        if (requestCode == REQUEST_SIGNATURE_IMAGE && resultCode == Activity.RESULT_OK) {

            Uri uri = data.getParcelableExtra("path");
            try {
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                    boolean saved = addImageToGallery(bitmap, "signature");
                    if (saved) {
                        signatureBitmap = bitmap;
                        saveCompanyData();
                        Glide.with(getActivity()).load(uri.toString())
                                .apply(RequestOptions.circleCropTransform()).into(ivSingture);
                        // A transparent colour filter adds no tint, so the image shows its own
                        // colours.
                        ivSingture.setColorFilter(ContextCompat.getColor(getActivity(), android.R.color.transparent));
                    } else {
                        Toast.makeText(getActivity(), "Unable to store the signature", Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "Unable to store the signature", Toast.LENGTH_SHORT).show();
                }

            }catch (Exception e){
                e.printStackTrace();
            }


        }
    }

    /*to load profile it may load when we get image from camera and gallery.........*/

    private void loadProfile(String url) {

        // Loads the logo from its Uri string rather than the bitmap, cropped to a circle. The
        // transparent filter that follows adds no tint.
        Glide.with(getActivity()).load(url).apply(RequestOptions.circleCropTransform()).into(ivLogo);
        ivLogo.setColorFilter(ContextCompat.getColor(getActivity(), android.R.color.transparent));
    }

    /* while we adding the company details we  used to store company details into the shared preference here code is for storing company details into the shared preference*/

    private void saveCompanyData() {

        // A Gson round trip makes a separate copy, so changes below leave any object that
        // QuotationMaker.company shares untouched. A null company serialises to "null" and parses
        // back to null, which selects the else branch.
        String str = gson.toJson(company, Company.class);
        Company companyData = gson.fromJson(str, Company.class);
        company = companyData;
        // With an existing company, only the image names and static bitmaps change. Text in the
        // form is not read in this branch.
        if (company != null) {
            if (logoBitmap != null) {
                company.setCompanyLogo("logo.jpg");
                QuotationMaker.companyLogo = logoBitmap;
            }
            if (signatureBitmap != null) {
                company.setCompanyUserSignature("signature.jpg");
                QuotationMaker.companyUserSignature = signatureBitmap;
            }

            sharedPreferences.edit().putBoolean("company_data_available", true).apply();
        } else {
            // With no company yet, one is built from the current form, for example on the first
            // logo pick before any submit. This gives the image name a record to be stored in.
            company = new Company();

            company.setCompanyName(edtTextCompanyName.getText().toString().trim());
            company.setComapnyPersonName(editTextPersonName.getText().toString().trim());
            company.setCompanyGSTno(editTextGst.getText().toString().trim());
            company.setCompanyMobileNo(editTextMobile.getText().toString().trim());
            company.setCompanyEmail(editTextEmail.getText().toString().trim());
            company.setCompanyWebsite(editTextWebsite.getText().toString().trim());
            company.setCompanyAddress(editTextAddress.getText().toString().trim());
            company.setCompanyCity(editTextCity.getText().toString().trim());
            company.setCompanyCountry(editTextCountry.getText().toString().trim());
            company.setCompanyZipCode(editTextZipCode.getText().toString().trim());

            if (logoBitmap != null) {
                company.setCompanyLogo("logo.jpg");
                QuotationMaker.companyLogo = logoBitmap;
            }
            if (signatureBitmap != null) {
                company.setCompanyUserSignature("signature.jpg");
                QuotationMaker.companyUserSignature = signatureBitmap;
            }
        }

        // Both branches end by writing the JSON and publishing the company, but only the first
        // branch sets the data-available flag.
        sharedPreferences.edit().putString("company_key", gson.toJson(company, Company.class)).apply();
        QuotationMaker.company = company;

    }


    private boolean validation() {

        // Checks fields in screen order and stops at the first failure: company name, mobile,
        // email present, email format, address, city, zip. Person name, GST, website and country
        // are optional, and trim makes whitespace-only text count as empty.
        if (edtTextCompanyName.getText().toString().trim().length() <= 0) {

            Global.showSnackBar(dashBoardActivity.findViewById(R.id.rootView), getResources().getString(R.string.Compnay_Snack_Validate_CompanyName));
            edtTextCompanyName.requestFocus();
            return false;
        } else if (editTextMobile.getText().toString().trim().length() <= 0) {

            Global.showSnackBar(dashBoardActivity.findViewById(R.id.rootView), getResources().getString(R.string.Compnay_Snack_Validate_Mobile));
            editTextMobile.requestFocus();
            return false;

        } else if (editTextEmail.getText().toString().trim().length() <= 0) {

            Global.showSnackBar(dashBoardActivity.findViewById(R.id.rootView), getResources().getString(R.string.Compnay_Snack_Validate_Email));
            editTextEmail.requestFocus();
            return false;
        } else if (!Global.isValidEmail(editTextEmail.getText().toString().trim())) {

            Global.showSnackBar(dashBoardActivity.findViewById(R.id.rootView), getResources().getString(R.string.Compnay_Snack_Validate_EmailValid));
            editTextEmail.requestFocus();

            return false;

        } else if (editTextAddress.getText().toString().trim().length() <= 0) {
            Global.showSnackBar(dashBoardActivity.findViewById(R.id.rootView), getResources().getString(R.string.Compnay_Snack_Validate_Address));
            editTextAddress.requestFocus();
            return false;
        } else if (editTextCity.getText().toString().trim().length() <= 0) {
            Global.showSnackBar(dashBoardActivity.findViewById(R.id.rootView), getResources().getString(R.string.Compnay_Snack_Validate_City));
            editTextCity.requestFocus();
            return false;
        } else if (editTextZipCode.getText().toString().trim().length() <= 0) {
            Global.showSnackBar(dashBoardActivity.findViewById(R.id.rootView), getResources().getString(R.string.Compnay_Snack_Validate_ZipCode));
            editTextZipCode.requestFocus();
            return false;
        }
        return true;
    }

    /*To show progress dailog ...........*/
    private void showProgressDialog() {
        // The dialog is created once per view. The setup below reruns on every call, and show is
        // skipped if the dialog is already visible, so repeated saves reuse one dialog.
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

    private void dismissProgressDialog() {
        // Does nothing when no dialog exists or it is already hidden.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
    }

    public boolean addSvgSignatureToGallery(String signatureSvg) {
        boolean result = false;
        try {
            // The file is Pictures/SignaturePad/Signature_<current millis>.svg, so each call makes
            // a new name rather than overwriting.
            File photo = new File(getAlbumStorageDir("SignaturePad"), String.format("Signature_%d.svg", System.currentTimeMillis()));
            OutputStream stream = new FileOutputStream(photo);
            OutputStreamWriter writer = new OutputStreamWriter(stream);
            writer.write(signatureSvg);
            writer.close();
            stream.flush();
            stream.close();
            scanMediaFile(photo);
            // true is returned only after the write finishes and the scan broadcast is sent. Any
            // IOException leaves it false.
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    private void changeLanguage(String language) {

        // Updates the shared Resources configuration in place, so strings read afterwards, such as
        // the button texts set later in init, come from the new locale. The title set in
        // onCreateView before init was read with the old one.
        Locale locale = new Locale(language);
        Resources res = getResources();
        // Change locale settings in the app.
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
    }


}
