/*
 * Each test drives the dashboard and checks what the app leaves behind: files in the private PDF
 * directory, values in the shared preferences and the intents its screens start. The first test
 * makes two empty PDF files. It opens one from the filtered list, follows it into the viewer and
 * out to the share chooser, then deletes the other. The other two tests each start a fresh
 * dashboard and check one drawer entry.
 */
package com.seldavik.quotationmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldavik.quotationmaker.ui.activity.contactus.ContactUsActivity;
import com.seldavik.quotationmaker.ui.activity.dashboardactivity.DashBoardActivity;
import com.seldavik.quotationmaker.ui.activity.pdfviewer.PdfViewerActivity;

import org.junit.Test;

import java.io.File;

/**
 * Saved quotations (list, search, open, share, delete), the language and currency setting, contact us.
 */
public class PreviousQuotationsTest extends AppTest {

    @Test
    public void listsOpensSharesAndDeletesSavedQuotations() throws Exception {
        // The saved list reads this private directory. Each name is a customer name, a date and a
        // trailing underscore part. Empty files are enough because the test never reads their
        // content.
        File dir = context.getDir("PDF", Context.MODE_PRIVATE);
        File older = new File(dir, "Acme_01 Dec 2026_1000.pdf");
        File newer = new File(dir, "Blue Tiles_02 Dec 2026_2000.pdf");
        // createNewFile returns false when a file of that name already exists, so leftovers in the
        // directory also fail the test here.
        assertTrue(older.createNewFile() && newer.createNewFile());
        // as granted when the home screen asks for storage
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        DashBoardActivity dashboard = dashboard();
        open(dashboard, DashBoardActivity.POS_PREVIOUS_QUOTATION);
        RecyclerView list = rows(dashboard.findViewById(R.id.container), R.id.recycleView);
        // The row title drops the last underscore part of the file name but keeps the extension.
        // The file named newer is expected at the top of the list.
        assertEquals("Blue Tiles_02 Dec 2026.pdf",
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // The search view's first child is its text field. Typing into it filters the list with no
        // submit step.
        EditText search = (EditText) ((ViewGroup) dashboard.findViewById(R.id.multiSearchView)).getChildAt(0);
        // Lower-case text still matches the capitalised file name, so the filter ignores case.
        search.setText("acme");
        list = rows(dashboard.findViewById(R.id.container), R.id.recycleView);
        assertEquals(1, list.getChildCount());
        click(list.getChildAt(0));
        // A row click starts the viewer with the file's absolute path under pdf_path_key.
        assertEquals(older.getAbsolutePath(), shadowOf(dashboard).getNextStartedActivity().getStringExtra("pdf_path_key"));
        search.setText("");
        list = rows(dashboard.findViewById(R.id.container), R.id.recycleView);
        assertEquals(2, list.getChildCount());

        // With the filter cleared, the top row is the newer file again.
        click(list.getChildAt(0));
        Intent open = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(newer.getAbsolutePath(), open.getStringExtra("pdf_path_key"));
        Activity viewer = follow(open);
        assertTrue(viewer instanceof PdfViewerActivity);
        click(viewer.findViewById(R.id.floatingactionbuttonShare));
        // The share button starts a chooser. The real send intent rides inside it as EXTRA_INTENT
        // and carries the PDF as a content URI in EXTRA_STREAM.
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI's authority is the app's package name, not a file path.
        assertEquals("com.seldavik.quotationmaker", uri.getAuthority());
        viewer.onBackPressed();
        assertNull(shadowOf(viewer).getNextStartedActivity());

        // Filtering again leaves the older file's row as the first and only row.
        search.setText("acme");
        list = rows(dashboard.findViewById(R.id.container), R.id.recycleView);
        click(list.getChildAt(0).findViewById(R.id.imageViewDelete));
        // Delete asks first, and only the dialog's OK removes the file from disk.
        click(dialog().findViewById(R.id.okTextView));
        assertFalse(older.exists());
        assertTrue(newer.exists());
        search.setText("");
        // With the filter cleared, one row is left.
        assertEquals(1, rows(dashboard.findViewById(R.id.container), R.id.recycleView).getChildCount());
    }

    @Test
    public void changesLanguageAndCurrency() {
        DashBoardActivity dashboard = dashboard();
        // This drawer entry shows the same language and currency form as the first-run settings.
        open(dashboard, DashBoardActivity.POS_CHANGE_LANGUAGE);
        ((RadioButton) dashboard.findViewById(R.id.radioGujarati)).setChecked(true);
        ((TextView) dashboard.findViewById(R.id.editTextCurrency)).setText("eur");
        // Submitting stores the language in lower case and the currency upper-cased.
        click(dashboard.findViewById(R.id.submitBtn));
        assertEquals("gujarati", prefs.getString("language_key", ""));
        assertEquals("EUR", prefs.getString("currency_key", ""));
        // The lookup now returns the Gujarati text, so the dashboard's resources follow the chosen
        // language at once.
        assertEquals("ભાષા બદલો", dashboard.getString(R.string.Language_ChangeLanguage));
    }

    @Test
    public void contactUsOpensFromTheDrawer() {
        DashBoardActivity dashboard = dashboard();
        open(dashboard, DashBoardActivity.POS_CONTACT_US);
        // The contact entry starts its own activity rather than swapping the dashboard's fragment.
        Activity contact = follow(shadowOf(dashboard).getNextStartedActivity());
        assertTrue(contact instanceof ContactUsActivity);
        click(contact.findViewById(R.id.tvWebsite));
        assertEquals(Uri.parse("https://examplesoft.example"), shadowOf(contact).getNextStartedActivity().getData());
    }
}
