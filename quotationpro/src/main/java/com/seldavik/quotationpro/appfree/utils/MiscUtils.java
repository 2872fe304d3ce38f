/*
 * Static helpers shared across the app: string and collection emptiness checks, email validation,
 * OkHttp JSON request bodies, the current time formatted in a fixed GMT-4 zone, a short Snackbar,
 * and a count of saved quotation files. The private constructor throws, so the class is used only
 * through its static members. Only getQuotationCount touches storage and permissions; the other
 * helpers do no file access.
 */
package com.seldavik.quotationpro.appfree.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.google.android.material.snackbar.Snackbar;
import com.seldavik.quotationpro.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class MiscUtils {
    /**
     * Shared media type for both createRequestBody overloads, so every body they build is labelled
     * as UTF-8 JSON.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private MiscUtils() {
        throw new UnsupportedOperationException(
                "Should not create instance of Util class. Please use as static..");
    }

    public static boolean checkStringNotEmpty(String string) {
        // Unlike ImageSaver.isSpace, a string made only of spaces counts as not empty here.
        return string != null && !string.equals("");
    }

    public static RequestBody createRequestBody(JSONObject jsonObject) {
        return RequestBody.create(JSON, jsonObject.toString());
    }

    public static RequestBody createRequestBody(String jsonString) {
        return RequestBody.create(JSON, jsonString);
    }

    public static boolean isNullOrEmpty(final Collection<?> c) {
        return c == null || c.isEmpty();
    }

    /**
     * Returns 0 when READ_EXTERNAL_STORAGE is not granted on Android P or older, or when the folder has no regular
     * files.
     */
    public static int getQuotationCount(Context mContext) {
       int count = 0;
        int permissionCheck = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        // On versions after P the permission result is ignored, because the files are in
        // app-private storage. On P and older, the external folder named after app_name is read
        // only when the permission is granted.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.P || permissionCheck == PackageManager.PERMISSION_GRANTED) {
            File file = null;
            if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                String directory = "PDF";
                File directory1 = mContext.getDir(directory, Context.MODE_PRIVATE);
                if(!( directory1.exists() ) && !directory1.mkdirs() ){
                    Log.e("PreviewPDf","Error creating directory $directory");
                }
                file = directory1;
            }else{
                String path = Environment.getExternalStorageDirectory() + "/" + mContext.getResources().getString(R.string.app_name);
                File directory = new File(path);
                file = directory;
            }
            // listFiles returns null when the path is missing or is not a directory. Only regular
            // files are counted, so subfolders are skipped: 3 files and 1 subfolder give 3.
            if(!ObjectUtils.isNull(file.listFiles())) {
                int count1 = 0;
                for (File f : file.listFiles()) {
                    if (f.isFile())
                         count1++;
                }
                if (count1 > 0)
                    count = count1;
            }
        }
        return  count;
    }

    /**
     * Null or empty input fails before the regex runs; the pattern is Android's built-in email
     * matcher.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static String getCurrentDate(String formatstr) {
        // Dividing by 1000 and multiplying back drops the milliseconds: 123456 ms becomes 123 s
        // and then 123000 ms. formatstr is a SimpleDateFormat pattern, and a malformed pattern
        // throws IllegalArgumentException. The zone is fixed at GMT-4 whatever the device
        // settings.
        Long unixTime = System.currentTimeMillis() / 1000L;
         /* Get current date into date ojbect */
        Date date = new Date(unixTime * 1000L);
        /* format the date into string */
        SimpleDateFormat sdf = new SimpleDateFormat(formatstr);
        /* Set date time zome id */
        sdf.setTimeZone(TimeZone.getTimeZone("GMT-4"));
        /* Format date time and return value */
        return sdf.format(date);
    }

    /**
     * Snackbar.make needs a view inside a layout it can attach to, or it throws.
     */
    public static void showSnackBar(View view,String message){
        Snackbar.make( view, message , Snackbar.LENGTH_SHORT ).show();
    }
}
