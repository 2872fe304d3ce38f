// Stand-in for quotationpro's backend: makes a document's PDF from the stored record and business
// with iText.
package com.seldavik.quotationpro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import java.io.ByteArrayOutputStream;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * One A4 page flow: header image (when the app's header/footer add-on is on), the business (logo,
 * name, address, contact, tax numbers), the title with number and dates, the customer, the kind's
 * top message, the items (quantity, unit cost, discount, tax, amount), the totals (discount, tax,
 * other charges, round-off, total, paid and due), payment info, other info, terms, the bottom
 * message, bank and UPI details and the signature block as the kind's settings say, and the footer
 * image.
 */
final class PdfMaker {
    private static final Font TITLE = new Font(Font.FontFamily.HELVETICA, 16, Font.BOLD);
    private static final Font BOLD = new Font(Font.FontFamily.HELVETICA, 9, Font.BOLD);
    private static final Font NORMAL = new Font(Font.FontFamily.HELVETICA, 9, Font.NORMAL);
    private static final Font SMALL = new Font(Font.FontFamily.HELVETICA, 8, Font.NORMAL, BaseColor.DARK_GRAY);
    private static final BaseColor SHADE = new BaseColor(230, 236, 245);

    private PdfMaker() {
    }

    static byte[] make(Store store, Store.Account a, DocKind k, JsonObject doc) {
        JsonObject business = Docs.business(a);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document pdf = new Document(PageSize.A4, 36, 36, 36, 36);
        try {
            PdfWriter.getInstance(pdf, out);
            pdf.open();
            pdf.addTitle(k.title + " " + Json.str(doc, k.numberKey));
            pdf.addCreator(String.valueOf(Json.str(business, "name")));
            new PdfMaker.Page(store, a, k, doc, business, pdf).write();
            pdf.close();
        } catch (DocumentException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static final class Page {
        final Store store;
        final Store.Account account;
        final DocKind k;
        final JsonObject doc;
        final JsonObject business;
        final Document pdf;
        final NumberFormat money;
        final String currency;
        final boolean headerFooter;
        /** The document's own display choices (quotations and purchase orders send them). */
        final boolean showPrice;
        final boolean onlyPrice;
        final boolean showTotal;

        Page(Store store, Store.Account a, DocKind k, JsonObject doc, JsonObject business, Document pdf) {
            this.store = store;
            this.account = a;
            this.k = k;
            this.doc = doc;
            this.business = business;
            this.pdf = pdf;
            String localeCode = jsonSetting(Json.str(doc, k.settingsKey), "locale_code");
            if (localeCode == null || localeCode.isBlank()) {
                localeCode = setting("app", "locale_code", "en-US");
            }
            Locale locale = Locale.forLanguageTag(localeCode.replace('_', '-'));
            money = NumberFormat.getNumberInstance(locale);
            money.setMinimumFractionDigits(2);
            money.setMaximumFractionDigits(2);
            String c;
            try {
                c = Currency.getInstance(locale).getCurrencyCode();
            } catch (RuntimeException e) {
                c = "";
            }
            currency = c;
            headerFooter = Docs.enabled(a, "app", "is_header_footer_enabled", false);
            String own = Json.str(doc, k.settingsKey);
            showPrice = !"false".equals(jsonSetting(own, "shouldDisplayPrice"));
            onlyPrice = "true".equals(jsonSetting(own, "isOnlyPriceDisplay"));
            showTotal = !"false".equals(jsonSetting(own, "is_display_total"));
        }

        void write() throws DocumentException {
            if (headerFooter) {
                image(Json.str(business, "headerImg"), 523, 90);
            }
            businessBlock();
            titleBlock();
            customerBlock();
            text(setting(k.group, "top_message", ""), NORMAL, 6);
            if (k != DocKind.RECEIPT || Json.lng(doc, "isItemizedReceipt", 1) == 1) {
                itemsTable();
            }
            if (showTotal && !onlyPrice) {
                totalsTable();
            }
            paymentBlock();
            otherInfo();
            terms();
            text(setting(k.group, "bottom_message", ""), NORMAL, 8);
            bankUpiSignature();
            if (headerFooter) {
                image(Json.str(business, "footerImg"), 523, 90);
            }
        }

        private void businessBlock() throws DocumentException {
            PdfPTable t = new PdfPTable(new float[] {1, 3});
            t.setWidthPercentage(100);
            Image logo = load(Json.str(business, "image"));
            PdfPCell logoCell = logo == null ? new PdfPCell(new Phrase("")) : new PdfPCell(scaled(logo, 90, 60), false);
            logoCell.setBorder(Rectangle.NO_BORDER);
            t.addCell(logoCell);
            Paragraph p = new Paragraph();
            p.add(new Phrase(nz(Json.str(business, "name")) + "\n", new Font(Font.FontFamily.HELVETICA, 13, Font.BOLD)));
            line(p, Json.str(business, "tagLine"), SMALL);
            line(p, join(", ", Json.str(business, "addressLine1"), Json.str(business, "addressLine2"),
                    Json.str(business, "addressLine3")), NORMAL);
            line(p, join("  ", label("Phone", Json.str(business, "phoneNumber")), label("Email", Json.str(business, "email"))), NORMAL);
            line(p, Json.str(business, "website"), NORMAL);
            String taxLabel = Json.str(business, "taxLabel");
            line(p, label(taxLabel == null || taxLabel.isBlank() ? setting("app", "tax_label", "Tax No.") : taxLabel,
                    Json.str(business, "taxNumber")), NORMAL);
            line(p, label("PAN", Json.str(business, "panNumber")), NORMAL);
            PdfPCell c = new PdfPCell(p);
            c.setBorder(Rectangle.NO_BORDER);
            c.setHorizontalAlignment(Element.ALIGN_RIGHT);
            t.addCell(c);
            pdf.add(t);
        }

        private void titleBlock() throws DocumentException {
            Paragraph title = new Paragraph(k.title.toUpperCase(), TITLE);
            title.setAlignment(Element.ALIGN_CENTER);
            title.setSpacingBefore(8);
            title.setSpacingAfter(6);
            pdf.add(title);
            PdfPTable t = new PdfPTable(2);
            t.setWidthPercentage(100);
            cell(t, label(k.title + " No.", Json.str(doc, k.numberKey)), BOLD, Element.ALIGN_LEFT, false);
            cell(t, label("Date", date(Json.str(doc, k.dateKey))), BOLD, Element.ALIGN_RIGHT, false);
            String left = join("\n", label("PO No.", Json.str(doc, "poNumber")), label("Reference", Json.str(doc, "invoiceReferenceNumber")));
            String right = join("\n", label("Due Date", date(Json.str(doc, "dueDate"))), label("Status", Json.str(doc, "status")));
            if (!left.isEmpty() || !right.isEmpty()) {
                cell(t, left, NORMAL, Element.ALIGN_LEFT, false);
                cell(t, right, NORMAL, Element.ALIGN_RIGHT, false);
            }
            pdf.add(t);
            String subject = Json.str(doc, "subject");
            if (subject != null && !subject.isBlank()) {
                Paragraph s = new Paragraph();
                s.add(new Phrase("Subject: ", BOLD));
                s.add(new Phrase(subject, NORMAL));
                s.setSpacingBefore(4);
                pdf.add(s);
            }
        }

        private void customerBlock() throws DocumentException {
            JsonObject c = Docs.customer(store, account, Json.lng(doc, "customerId", -1));
            if (c == null) {
                return;
            }
            PdfPTable t = new PdfPTable(2);
            t.setWidthPercentage(100);
            t.setSpacingBefore(8);
            Paragraph p = new Paragraph();
            p.add(new Phrase((k == DocKind.PURCHASE_ORDER ? "Vendor" : "Bill To") + "\n", BOLD));
            line(p, Json.str(c, "companyName"), BOLD);
            line(p, Json.str(c, "name"), NORMAL);
            line(p, join(", ", Json.str(c, "addressLine1"), Json.str(c, "addressLine2"), Json.str(c, "addressLine3")), NORMAL);
            line(p, join("  ", label("Phone", Json.str(c, "phoneNumber")), label("Email", Json.str(c, "email"))), NORMAL);
            line(p, label(setting("app", "tax_label", "Tax No."), Json.str(c, "taxNumber")), NORMAL);
            PdfPCell left = new PdfPCell(p);
            left.setBorder(Rectangle.NO_BORDER);
            t.addCell(left);
            String delivery = Json.str(doc, "deliveryAddress");
            if (delivery == null || delivery.isBlank()) {
                delivery = Json.str(c, "deliveryAddress");
            }
            Paragraph d = new Paragraph();
            if (delivery != null && !delivery.isBlank()) {
                d.add(new Phrase("Ship To\n", BOLD));
                d.add(new Phrase(delivery, NORMAL));
            }
            JsonObject sales = Docs.salesUser(store, account, Json.lng(doc, "assignedToId", -1));
            if (sales != null && Json.str(sales, "name") != null) {
                d.add(new Phrase("\nSalesperson: " + Json.str(sales, "name"), NORMAL));
            }
            PdfPCell right = new PdfPCell(d);
            right.setBorder(Rectangle.NO_BORDER);
            t.addCell(right);
            pdf.add(t);
        }

        private void itemsTable() throws DocumentException {
            boolean hsn = Docs.enabled(account, k.group, "is_display_hsn_code", false);
            boolean discount = !onlyPrice && "per_item".equals(setting(k.group, "discount_settings", "no_discount"));
            boolean tax = !onlyPrice && "per_item".equals(setting(k.group, "tax_settings", "per_item"));
            boolean price = showPrice || onlyPrice;
            List<String> heads = new ArrayList<>(List.of("#", "Item"));
            if (hsn) {
                heads.add(setting("app", "hsn_code_label", "HSN"));
            }
            if (!onlyPrice) {
                heads.add("Qty");
            }
            if (price) {
                heads.add("Unit Cost");
            }
            if (discount) {
                heads.add("Discount");
            }
            if (tax) {
                heads.add(setting("app", "tax_label", "Tax"));
            }
            if (!onlyPrice) {
                heads.add("Amount" + (currency.isEmpty() ? "" : " (" + currency + ")"));
            }
            float[] widths = new float[heads.size()];
            for (int i = 0; i < widths.length; i++) {
                widths[i] = i == 0 ? 0.5f : i == 1 ? 4f : 1.6f;
            }
            PdfPTable t = new PdfPTable(widths);
            t.setWidthPercentage(100);
            t.setSpacingBefore(8);
            t.setHeaderRows(1);
            for (String h : heads) {
                PdfPCell c = new PdfPCell(new Phrase(h, BOLD));
                c.setBackgroundColor(SHADE);
                c.setPadding(4);
                t.addCell(c);
            }
            JsonElement items = doc.get(k.itemsKey);
            int n = 0;
            if (items != null && items.isJsonArray()) {
                for (JsonElement e : items.getAsJsonArray()) {
                    JsonObject it = e.getAsJsonObject();
                    JsonObject product = Docs.product(store, account, Json.lng(it, "productId", -1));
                    cell(t, String.valueOf(++n), NORMAL, Element.ALIGN_LEFT, true);
                    Paragraph name = new Paragraph();
                    name.add(new Phrase(product == null ? "Item" : nz(Json.str(product, "name")), BOLD));
                    String desc = Json.str(it, "description");
                    if (desc != null && !desc.isBlank()) {
                        name.add(new Phrase("\n" + desc, SMALL));
                    }
                    PdfPCell nc = new PdfPCell(name);
                    nc.setPadding(4);
                    t.addCell(nc);
                    if (hsn) {
                        cell(t, product == null ? "" : nz(Json.str(product, "HSNCode")), NORMAL, Element.ALIGN_LEFT, true);
                    }
                    String qty = qty(Totals.num(it, "quantity", 1));
                    if (it.has("qty2") && !it.get("qty2").isJsonNull()) {
                        qty += " x " + qty(Totals.num(it, "qty2", 1));
                    }
                    String unit = product == null ? null : Json.str(product, "unit");
                    if (!onlyPrice) {
                        cell(t, qty + (unit == null || unit.isBlank() ? "" : " " + unit), NORMAL, Element.ALIGN_RIGHT, true);
                    }
                    if (price) {
                        cell(t, money(Totals.num(it, "price", 0)), NORMAL, Element.ALIGN_RIGHT, true);
                    }
                    if (discount) {
                        String pct = "percentage".equals(Json.str(it, "discountType"))
                                ? " (" + qty(Totals.num(it, "discountPercentage", 0)) + "%)" : "";
                        cell(t, money(Totals.num(it, "discountAmount", 0)) + pct, NORMAL, Element.ALIGN_RIGHT, true);
                    }
                    if (tax) {
                        cell(t, money(Totals.num(it, "taxAmount", 0)) + " (" + qty(Totals.num(it, "taxPercentage", 0)) + "%)",
                                NORMAL, Element.ALIGN_RIGHT, true);
                    }
                    if (!onlyPrice) {
                        cell(t, money(Totals.num(it, "totalAmount", 0)), NORMAL, Element.ALIGN_RIGHT, true);
                    }
                }
            }
            pdf.add(t);
        }

        private void totalsTable() throws DocumentException {
            PdfPTable t = new PdfPTable(new float[] {3, 1.4f});
            t.setWidthPercentage(55);
            t.setHorizontalAlignment(Element.ALIGN_RIGHT);
            t.setSpacingBefore(6);
            row(t, "Sub Total", Totals.num(doc, "subTotalAmount", 0), false);
            double discount = Totals.num(doc, "totalDiscountAmount", 0);
            if (discount != 0) {
                String pct = "percentage".equals(Json.str(doc, "discountType")) && Totals.num(doc, "discountPercentage", 0) > 0
                        ? " (" + qty(Totals.num(doc, "discountPercentage", 0)) + "%)" : "";
                row(t, "Discount" + pct, -discount, false);
            }
            double tax = Totals.num(doc, "totalTaxAmount", 0);
            if (tax != 0) {
                String rate = "on_total".equals(setting(k.group, "tax_settings", "per_item"))
                        ? " (" + qty(Totals.num(doc, "taxPercentage", 0)) + "%)" : "";
                row(t, setting("app", "tax_label", "Tax") + rate, tax, false);
            }
            double other = Totals.num(doc, "otherCharges", 0);
            if (other != 0) {
                String label = Json.str(doc, "otherChargesLabel");
                row(t, label == null || label.isBlank() ? setting("app", "other_charges_label", "Other Charges") : label, other, false);
                double otherTax = Totals.num(doc, "otherChargesTaxAmount", 0);
                if (otherTax != 0) {
                    row(t, "Tax on other charges (" + qty(Totals.num(doc, "otherChargesTaxPercentage", 0)) + "%)", otherTax, false);
                }
            }
            double roundOff = Totals.num(doc, "roundOffAmount", 0);
            if (roundOff != 0) {
                row(t, "Round Off", -roundOff, false);
            }
            double total = Totals.num(doc, "totalAmount", 0);
            row(t, "Total" + (currency.isEmpty() ? "" : " (" + currency + ")"), total, true);
            if ((k.isInvoiceLike() || k == DocKind.RECEIPT) && doc.has("paidAmount") && !doc.get("paidAmount").isJsonNull()) {
                double paid = Totals.num(doc, "paidAmount", 0);
                row(t, "Paid", paid, false);
                if (k != DocKind.RECEIPT) {
                    row(t, "Amount Due", total - paid, true);
                }
            }
            pdf.add(t);
        }

        /** Paid info: the payment history of invoices, the payment of receipts. */
        private void paymentBlock() throws DocumentException {
            JsonArray history = array(Json.str(doc, "paymentHistory"));
            Paragraph p = new Paragraph();
            for (JsonElement e : history) {
                if (e.isJsonObject()) {
                    JsonObject h = e.getAsJsonObject();
                    line(p, join("  ", date(Json.str(h, "date")), money(Totals.num(h, "amount", 0)), Json.str(h, "note")), NORMAL);
                }
            }
            if (k == DocKind.RECEIPT) {
                line(p, label("Payment Method", Json.str(doc, "paymentMethod")), NORMAL);
                line(p, label("Reference No.", Json.str(doc, "paymentReferenceNumber")), NORMAL);
                line(p, label("Note", Json.str(doc, "paymentNote")), NORMAL);
            }
            section("Payment Details", p);
        }

        private void otherInfo() throws DocumentException {
            Paragraph p = new Paragraph();
            for (JsonElement e : array(Json.str(doc, "otherInfo"))) {
                if (e.isJsonObject()) {
                    JsonObject o = e.getAsJsonObject();
                    line(p, label(Json.str(o, "label"), Json.str(o, "value")), NORMAL);
                }
            }
            section(null, p);
        }

        private void terms() throws DocumentException {
            Paragraph p = new Paragraph();
            int n = 0;
            for (JsonElement e : array(Json.str(doc, "termsJson"))) {
                String text = e.isJsonObject() ? Json.str(e.getAsJsonObject(), "text") : null;
                if (text != null && !text.isBlank()) {
                    line(p, (++n) + ". " + text, NORMAL);
                }
            }
            if (n > 0 && "true".equals(jsonSetting(Json.str(doc, k.settingsKey), "is_page_break_before_terms"))) {
                pdf.newPage();
            }
            section("Terms & Conditions", p);
        }

        private void bankUpiSignature() throws DocumentException {
            PdfPTable t = new PdfPTable(3);
            t.setWidthPercentage(100);
            t.setSpacingBefore(12);
            Paragraph bank = new Paragraph();
            if (Docs.enabled(account, k.group, "is_display_bank_details", true)
                    && Json.str(business, "bankInfo") != null && !Json.str(business, "bankInfo").isBlank()) {
                bank.add(new Phrase("Bank Details\n", BOLD));
                bank.add(new Phrase(Json.str(business, "bankInfo"), NORMAL));
            }
            t.addCell(borderless(new PdfPCell(bank)));
            PdfPCell upi = new PdfPCell();
            if (Docs.enabled(account, k.group, "isDisplayUpiDetails", true)) {
                String code = Json.str(business, "upiCode");
                Image qr = load(Json.str(business, "upiQrImage"));
                if (code != null && !code.isBlank() || qr != null) {
                    upi.addElement(new Phrase("UPI\n", BOLD));
                    if (code != null && !code.isBlank()) {
                        upi.addElement(new Phrase(code, NORMAL));
                    }
                    if (qr != null) {
                        upi.addElement(scaled(qr, 80, 80));
                    }
                }
            }
            t.addCell(borderless(upi));
            PdfPCell sign = new PdfPCell();
            if (Docs.enabled(account, k.group, "isDisplaySignatureBlock", true)) {
                Paragraph who = new Paragraph("For " + nz(Json.str(business, "name")), BOLD);
                who.setAlignment(Element.ALIGN_RIGHT);
                sign.addElement(who);
                Image s = load(Json.str(business, "signatureImg"));
                if (s != null) {
                    Image img = scaled(s, 120, 50);
                    img.setAlignment(Element.ALIGN_RIGHT);
                    sign.addElement(img);
                } else {
                    sign.addElement(new Paragraph("\n\n"));
                }
                Paragraph by = new Paragraph("Authorised Signatory", SMALL);
                by.setAlignment(Element.ALIGN_RIGHT);
                sign.addElement(by);
            }
            t.addCell(borderless(sign));
            pdf.add(t);
        }

        // ---- pieces ----

        private void section(String heading, Paragraph body) throws DocumentException {
            if (body.isEmpty()) {
                return;
            }
            Paragraph p = new Paragraph();
            p.setSpacingBefore(8);
            if (heading != null) {
                p.add(new Phrase(heading + "\n", BOLD));
            }
            p.addAll(body);
            pdf.add(p);
        }

        private void text(String s, Font f, float before) throws DocumentException {
            if (s == null || s.isBlank()) {
                return;
            }
            Paragraph p = new Paragraph(s, f);
            p.setSpacingBefore(before);
            pdf.add(p);
        }

        private void image(String url, float w, float h) throws DocumentException {
            Image i = load(url);
            if (i != null) {
                Image s = scaled(i, w, h);
                s.setAlignment(Element.ALIGN_CENTER);
                pdf.add(s);
            }
        }

        private Image load(String url) {
            byte[] b = Docs.file(store, url);
            if (b == null) {
                return null;
            }
            try {
                return Image.getInstance(b);
            } catch (Exception e) {
                return null;
            }
        }

        private static Image scaled(Image i, float w, float h) {
            i.scaleToFit(w, h);
            return i;
        }

        private void row(PdfPTable t, String label, double amount, boolean strong) {
            PdfPCell l = new PdfPCell(new Phrase(label, strong ? BOLD : NORMAL));
            PdfPCell v = new PdfPCell(new Phrase(money(amount), strong ? BOLD : NORMAL));
            v.setHorizontalAlignment(Element.ALIGN_RIGHT);
            if (strong) {
                l.setBackgroundColor(SHADE);
                v.setBackgroundColor(SHADE);
            }
            l.setPadding(4);
            v.setPadding(4);
            t.addCell(l);
            t.addCell(v);
        }

        private static void cell(PdfPTable t, String s, Font f, int align, boolean border) {
            PdfPCell c = new PdfPCell(new Phrase(s, f));
            c.setHorizontalAlignment(align);
            c.setPadding(4);
            if (!border) {
                c.setBorder(Rectangle.NO_BORDER);
            }
            t.addCell(c);
        }

        private static PdfPCell borderless(PdfPCell c) {
            c.setBorder(Rectangle.NO_BORDER);
            return c;
        }

        private static void line(Paragraph p, String s, Font f) {
            if (s != null && !s.isBlank()) {
                p.add(new Phrase(s + "\n", f));
            }
        }

        private String setting(String group, String key, String def) {
            String v = Docs.setting(account, group, key, def);
            return v == null || v.isBlank() ? def : v;
        }

        private String money(double v) {
            return money.format(v);
        }

        private String date(String s) {
            if (s == null || s.isBlank()) {
                return null;
            }
            String appFormat = setting("app", "date_format", "dd-MM-yyyy");
            String pattern = setting(k.group, "date_format", appFormat);
            try {
                SimpleDateFormat in = new SimpleDateFormat(s.length() > 10 ? Json.DATE_FORMAT : appFormat);
                in.setLenient(false);
                in.setTimeZone(TimeZone.getTimeZone("UTC"));
                SimpleDateFormat out = new SimpleDateFormat(pattern);
                out.setTimeZone(TimeZone.getTimeZone("UTC"));
                return out.format(in.parse(s));
            } catch (Exception e) {
                return s;
            }
        }
    }

    static String qty(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    /** "Label: value", or null when the value is empty. */
    static String label(String label, String value) {
        return value == null || value.isBlank() ? null : (label == null || label.isBlank() ? value : label + ": " + value);
    }

    static String join(String sep, String... parts) {
        StringBuilder b = new StringBuilder();
        for (String p : parts) {
            if (p != null && !p.isBlank()) {
                if (b.length() > 0) {
                    b.append(sep);
                }
                b.append(p);
            }
        }
        return b.toString();
    }

    /** A JSON list held as text, or an empty list. */
    static JsonArray array(String json) {
        if (json == null || json.isBlank()) {
            return new JsonArray();
        }
        try {
            JsonElement e = JsonParser.parseString(json);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    /** A key of a JSON object held as text (a document's settings), or null. */
    static String jsonSetting(String json, String key) {
        if (json == null || json.isBlank()) {
            return null;
        }
        try {
            JsonElement e = JsonParser.parseString(json);
            return e.isJsonObject() ? Json.str(e.getAsJsonObject(), key) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
