/*
 * The tests put a company profile, customers and products straight into the preferences and
 * database, then click through the dashboard's wizard tabs so the app builds its sample PDF. The
 * first test also builds the saved quotation. Text is read back out of each PDF with iText and
 * checked for names and totals. The last test skips the tabs: it loads the print preview fragment
 * itself and reads the HTML its web view was given. All three tests call storeCompanyAndCustomer
 * before the dashboard is created.
 */
package com.seldavik.quotationmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.seldavik.quotationmaker.data.entity.Company;
import com.seldavik.quotationmaker.data.entity.Customer;
import com.seldavik.quotationmaker.data.entity.Product;
import com.seldavik.quotationmaker.data.entity.Term;
import com.seldavik.quotationmaker.ui.activity.dashboardactivity.DashBoardActivity;
import com.seldavik.quotationmaker.ui.activity.pdfviewer.PdfViewerActivity;
import com.seldavik.quotationmaker.ui.fragment.previewpdf.PreviewPdfFragment1;

import org.junit.Test;

import java.io.File;
import java.time.Duration;

/**
 * The new quotation wizard through its preview to the saved PDF.
 */
public class QuotationTest extends AppTest {

    @Test
    public void makesTheQuotationPdf() throws Exception {
        shadowOf((Application) context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This test gives the company a GST number, and the second test stores an empty one.
        storeCompanyAndCustomer("24abc");
        // The stored figures agree with each other: 2 × 100 = 200, a 10 % discount of 20 leaves
        // 180, 18 % GST on 180 is 32.4, and 180 + 32.4 = 212.4.
        Product product = new Product();
        product.setProductName("Floor tile");
        product.setProductQuantity("2");
        product.setProductQuantityType("Quantity");
        product.setProductPrice("100");
        product.setProductDiscount("20.0");
        product.setProductDiscountInPercentage("10");
        product.setProductGST("18");
        product.setProductGSTINR("32.4");
        product.setTotalPrice("212.4");
        db.addProduct(product);
        Term term = new Term();
        term.setTermName("Valid for 30 days");
        db.addTerm(term);

        DashBoardActivity dashboard = dashboard();
        // Tabs one to three each hold a single stored row: the customer, the product and the term.
        // Clicking the first row of each picks it for the quotation.
        click(rows(tab(dashboard, 1).getView(), R.id.recyelviewid).getChildAt(0));
        click(rows(tab(dashboard, 2).getView(), R.id.recyelviewid).getChildAt(0));
        click(rows(tab(dashboard, 3).getView(), R.id.recyelviewid).getChildAt(0));
        // Opening tab four builds the sample PDF, which is not ready at once. The test therefore
        // waits until the file has content and the PDF view shows.
        View preview = tab(dashboard, 4).getView();
        File sample = new File(dashboard.getDir("PDF", Context.MODE_PRIVATE), "Sample/Sample.pdf");
        await(() -> sample.length() > 0 && preview.findViewById(R.id.pdfView).getVisibility() == View.VISIBLE);
        assertTrue(text(sample).contains("Floor tile"));

        // The floating button saves the quotation. The viewer starts only after delayed work, so
        // the main looper's clock moves 2.5 seconds before the started intent is read.
        click(preview.findViewById(R.id.floatinActionButton));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Intent viewer = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
        File pdf = new File(viewer.getStringExtra("pdf_path_key"));
        // The saved file's name begins with the customer's name and an underscore.
        assertTrue(pdf.getName().startsWith("Blue Tiles_"));
        String text = text(pdf);
        assertTrue(text.contains("Acme Tiles"));
        assertTrue(text.contains("BILL TO"));
        assertTrue(text.contains("Blue Tiles"));
        assertTrue(text.contains("Floor tile"));
        // Totals print with two decimals, so 212.4 shows as 212.40.
        assertTrue(text.contains("212.40"));
        // the line under the table rounds as the table does
        assertTrue(text.contains("INR 212.40"));
        assertTrue(text.contains("Valid for 30 days"));
    }

    @Test
    public void previewsAProductStoredWithoutADiscount() throws Exception {
        shadowOf((Application) context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        storeCompanyAndCustomer("");
        // a product row that an older version saved, with no discount
        Product product = new Product();
        product.setProductName("Wall tile");
        product.setProductQuantity("3");
        product.setProductQuantityType("Quantity");
        product.setProductPrice("50");
        // Discount and GST are never set on this product. 3 × 50 = 150 must still print as 150.00.
        product.setTotalPrice("150");
        db.addProduct(product);

        DashBoardActivity dashboard = dashboard();
        click(rows(tab(dashboard, 1).getView(), R.id.recyelviewid).getChildAt(0));
        // Only the customer and product tabs are clicked, since no term is stored.
        click(rows(tab(dashboard, 2).getView(), R.id.recyelviewid).getChildAt(0));
        View preview = tab(dashboard, 4).getView();
        File sample = new File(dashboard.getDir("PDF", Context.MODE_PRIVATE), "Sample/Sample.pdf");
        await(() -> sample.length() > 0 && preview.findViewById(R.id.pdfView).getVisibility() == View.VISIBLE);
        String text = text(sample);
        assertTrue(text.contains("Wall tile"));
        assertTrue(text.contains("150.00"));
    }

    /** Stores the company profile and one customer, as the settings and customer screens do. */
    private void storeCompanyAndCustomer(String gstNo) {
        Company company = new Company();
        company.setCompanyName("Acme Tiles");
        company.setCompanyAddress("1 Main Road");
        company.setCompanyCity("Surat");
        company.setCompanyCountry("India");
        company.setCompanyZipCode("395003");
        company.setCompanyMobileNo("5550100");
        company.setCompanyEmail("sales@acme.example");
        company.setCompanyGSTno(gstNo);
        // The company is kept as Gson JSON under company_key. commit writes synchronously, so the
        // dashboard created next can read it.
        prefs.edit().putString("company_key", new Gson().toJson(company)).commit();
        Customer customer = new Customer();
        customer.setCustomerName("Blue Tiles");
        customer.setCustomerEmail("");
        customer.setCustomerMobile("");
        customer.setCustomerAddress("");
        // The customer goes to the database, not the preferences.
        db.addClient(customer);
    }

    /**
     * Joins the text of every page, with a newline after each, so one contains check covers the
     * whole document.
     */
    static String text(File pdf) throws Exception {
        PdfReader reader = new PdfReader(pdf.getAbsolutePath());
        StringBuilder text = new StringBuilder();
        // PdfReader numbers pages from 1, so the loop runs from 1 to getNumberOfPages inclusive.
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, page)).append('\n');
        }
        reader.close();
        return text.toString();
    }

    @Test
    public void printPreviewShowsALargeSubtotalAsTheTableDoes() {
        storeCompanyAndCustomer("");
        Product product = new Product();
        product.setProductName("Marble slab");
        product.setProductQuantity("1000");
        product.setProductQuantityType("Quantity");
        product.setProductPrice("12000");
        // 1000 × 12000 = 12,000,000. Java's default double text for this is 1.2E7, but the preview
        // must show 12000000.00.
        product.setTotalPrice("12000000");
        // addProduct returns the new row id. It is kept on the product so the update below targets
        // that row.
        product.setProductId(db.addProduct(product));
        // Flag 1 marks the product as chosen, so the preview includes it without clicks in the
        // wizard.
        product.setSelected(1);
        db.updateProductSelectedOrNot(product);

        DashBoardActivity dashboard = dashboard();
        PreviewPdfFragment1 preview = new PreviewPdfFragment1();
        // commitNow attaches the fragment synchronously, so its view exists before the broadcast.
        dashboard.getSupportFragmentManager().beginTransaction().replace(R.id.container, preview).commitNow();
        // This broadcast makes the fragment build its HTML, and idle then runs the work that
        // follows.
        dashboard.sendBroadcast(new Intent("com.seldavik.preview"));
        idle();
        WebView page = preview.getView().findViewById(R.id.myWebView);
        // The shadow web view keeps the last HTML passed to loadDataWithBaseURL. The right-aligned
        // line under the table must use the plain two-decimal form.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<p style=\"text-align: right;\">INR 12000000.00 </p>"));
    }
}
