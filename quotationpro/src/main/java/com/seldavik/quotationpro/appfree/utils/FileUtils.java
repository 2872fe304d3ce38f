/*
 * Static helpers pick the PDF directory for the running Android version, build file paths inside
 * it, and list the regular files found there as QuotationPDF entries carrying name and absolute
 * path.
 */
package com.seldavik.quotationpro.appfree.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.appfree.db.QuotationPDF;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The free app's saved quotation PDFs: the app-private "PDF" directory above Android P, the
 * external-storage folder named after the app below it.
 */
public class FileUtils {

    private FileUtils() {
    }

    private static File getDirectory(Context context) {
        // VERSION_CODES.P is API 28, so API 29 and above use the private directory, which
        // Context.getDir creates if absent; the external path below is never created here.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return context.getDir("PDF", Context.MODE_PRIVATE);
        }
        return new File(Environment.getExternalStorageDirectory() + "/" + context.getResources().getString(R.string.app_name));
    }

    public static File getFile(Context context, String pdfName) {
        return new File(getDirectory(context), pdfName);
    }

    public static List<QuotationPDF> getQuotationList(Context context) {
        List<QuotationPDF> quotationList = new ArrayList<>();
        // listFiles returns null when the directory is missing or unreadable, which gives an empty
        // list, and its order of entries is not guaranteed.
        File[] files = getDirectory(context).listFiles();
        if (!ObjectUtils.isNull(files)) {
            for (File file : files) {
                // Subdirectories are skipped; every regular file is listed, whatever its
                // extension.
                if (file.isFile()) {
                    QuotationPDF quotationPDF = new QuotationPDF();
                    quotationPDF.setPdfName(file.getName());
                    quotationPDF.setPath(file.getAbsolutePath());
                    quotationList.add(quotationPDF);
                }
            }
        }
        return quotationList;
    }

    public static int getQuotationCount(Context context) {
        // The count comes from MiscUtils, not from the files listed above.
        return MiscUtils.getQuotationCount(context);
    }
}
