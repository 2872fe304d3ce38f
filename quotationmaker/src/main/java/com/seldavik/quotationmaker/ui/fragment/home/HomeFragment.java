/*
 * Shows the dashboard home screen: after inflating, it injects its Context, binds the views, sets
 * the action bar title and a version label, and asks for storage and camera permissions. Clicks on
 * the four cards reach onViewClicked through the view binder and become a number from 1 to 4
 * passed to the hosting DashBoardActivity. When the permission request returns with its first
 * permission granted, it creates a Sample folder and file in public external storage.
 */
package com.seldavik.quotationmaker.ui.fragment.home;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldavik.quotationmaker.QuotationMaker;
import com.seldavik.quotationmaker.R;
import com.seldavik.quotationmaker.ui.activity.dashboardactivity.DashBoardActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import javax.inject.Inject;

public class HomeFragment extends Fragment {

    DashBoardActivity dashBoardActivity;
    View view;
    @Inject
    Context context;
    CardView companProfileCardId;
    CardView makeQuotationCardId;
    CardView previousQuotationCardId;
    CardView changeLanguageCardId;
    TextView textAppVersionId;
    Unbinder unbinder;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means the fragment works only inside a DashBoardActivity; any other host throws
        // ClassCastException here.
        dashBoardActivity = (DashBoardActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        ((QuotationMaker) getActivity().getApplication()).getComponent().inject(this);
        // Binding must precede the use of textAppVersionId below, and the injection above must
        // precede getVersionName, which reads the injected context.
        unbinder = ButterKnife.bind(this, view);
        dashBoardActivity.showActionBar();
        dashBoardActivity.getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
        textAppVersionId.setText(getResources().getString(R.string.app_version) + " " + getVersionName());
        checkPermisssion();
        return view;
    }

    private void checkPermisssion() {
        // If any one of the three permissions is missing, all three are requested together with
        // code 19, the value onRequestPermissionsResult matches.
        if (ContextCompat.checkSelfPermission(getActivity(), WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(getActivity(), READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA}, 19);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * If the package lookup fails, the stack trace is printed and the empty string is returned, so
     * the label shows the prefix followed by a space alone.
     */
    public String getVersionName() {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 19) {
            // Create the sample file once storage access is granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Only grantResults[0] is checked, which is the write-storage result because it
                // was requested first; the read and camera results play no part. An empty array
                // skips file creation.
                samplePdfGenerateForFirstTime();
            }
        }
    }

    private void samplePdfGenerateForFirstTime() {
        File myDir = Environment.getExternalStoragePublicDirectory("/Quotation Maker/Sample/");
        if (!myDir.exists())
            myDir.mkdirs();
        File file = new File(myDir, "Sample.pdf");
        try {
            // An existing Sample.pdf is left alone, so the file is made only on the first grant;
            // it is created with no content written.
            if (!file.exists()) {
                file.createNewFile();
                FileOutputStream fOut = new FileOutputStream(file);
                OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
                myOutWriter.close();
                fOut.flush();
                fOut.close();
            }
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    /**
     * Card ids map to 1 company profile, 2 make quotation, 3 previous quotations and 4 change
     * language; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.companProfileCardId:
                dashBoardActivity.showFragment1(1);
                break;
            case R.id.makeQuotationCardId:
                dashBoardActivity.showFragment1(2);
                break;
            case R.id.previousQuotationCardId:
                dashBoardActivity.showFragment1(3);
                break;
            case R.id.changeLanguageCardId:
                dashBoardActivity.showFragment1(4);
                break;
        }
    }
}
