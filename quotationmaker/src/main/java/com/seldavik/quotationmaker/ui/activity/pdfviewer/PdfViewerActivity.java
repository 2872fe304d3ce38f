/*
 * Shows a PDF file whose path comes from the launching intent, titles the toolbar with the name
 * passed alongside it, and lets the user share the file through a chooser. The path read in
 * onCreate is reused by the share handler, so both depend on the "pdf_path_key" extra. Leaving
 * through the back key or the toolbar's up arrow finishes the screen. Unless the "flag" extra is
 * 1, it first opens the dashboard.
 */
package com.seldavik.quotationmaker.ui.activity.pdfviewer;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldavik.quotationmaker.R;
import com.seldavik.quotationmaker.ui.activity.dashboardactivity.DashBoardActivity;

import java.io.File;

/*
 * Activity of Pdf Viewer for view generated pdf in new screen
 * Add share button for Current pdf file show
 * */

public class PdfViewerActivity extends AppCompatActivity {
    private static final String TAG = PdfViewerActivity.class.getSimpleName();
    @BindView(R.id.generatedPdfViewer)
    PDFView generatedPdfViewer;
    @BindView(R.id.toolbarViewPdf)
    Toolbar toolbarViewPdf;
    @BindView(R.id.floatingactionbuttonShare)
    FloatingActionButton floatingactionbuttonShare;
    private String filepath, fileName;
    /**
     * Defaults to 0 when the extra is absent, so the dashboard opens on exit unless a caller
     * passes 1.
     */
    int flag=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);
        // Must run before any use of the bound fields below, such as toolbarViewPdf in
        // setSupportActionBar.
        ButterKnife.bind(this);
        //get file path of pdf from intent
        filepath = getIntent().getStringExtra("pdf_path_key");
        //get name of pdf
        fileName = getIntent().getStringExtra("pdf_name_key");
        //flag == 1 means leaving this screen does not open the dashboard
        flag = getIntent().getIntExtra("flag",0);
        setSupportActionBar(toolbarViewPdf);
        getSupportActionBar().setTitle(fileName);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp);
        // SRC_ATOP keeps the arrow's shape but paints it white.
        drawable.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        // The path extra must be present: new File throws NullPointerException on a null path.
        File file = new File(filepath);
        generatedPdfViewer.fromFile(file).load();

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Same exit rule as onBackPressed: only flag 1 skips opening the dashboard.
                if(flag != 1)
                    startActivity(new Intent(this, DashBoardActivity.class));
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    //method to share pdf file after click share button
    @OnClick(R.id.floatingactionbuttonShare)
    public void onViewClicked() {
        try {
            // FileProvider turns the path into a content URI that another app can open. The
            // authority must match a configured provider, and the file must lie under its roots,
            // or getUriForFile throws.
            Uri u1 = FileProvider.getUriForFile(this, "com.seldavik.quotationmaker", new File(filepath));

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("application/pdf");
            sendIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // These grants let whichever app the user picks open the content URI, which it could
            // not do with the raw file path.
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sendIntent.putExtra(Intent.EXTRA_STREAM, u1);
            startActivity(Intent.createChooser(sendIntent, "Share Quotation File"));
        } catch (Exception e) {
            Log.i(TAG, "error msg: " + e.getMessage());
        }

    }

    @Override
    public void onBackPressed() {
        // Unlike the up arrow, this replaces the default back behaviour entirely; super is never
        // called.
        if(flag != 1)
        startActivity(new Intent(this, DashBoardActivity.class));
        finish();
    }
}
