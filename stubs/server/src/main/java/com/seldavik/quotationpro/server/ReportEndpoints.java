// Stand-in for quotationpro's backend: ReportService's report/download-statement, a statement of
// the stored documents as a PDF, Excel, Word or CSV file.
package com.seldavik.quotationpro.server;

import com.google.gson.JsonObject;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The query says the kind (reportType with isQuotation, isPurchaseOrder, isInvoice,
 * isProformaInvoice or isDeliveryNote), the format (reportFormat: pdf, excel, word, csv) and the
 * filters (status, fromDate/toDate as yyyy-MM-dd on the document date, customerId, assignedToId).
 * One row per matching document, oldest first, with a totals row.
 */
public final class ReportEndpoints implements Endpoints {
    /** The filters a statement or a list page is narrowed by. */
    static final class Filter {
        String status;
        String from;
        String to;
        long customerId;
        long assignedToId;
        String archived;

        static Filter of(Request req) {
            Filter f = new Filter();
            f.status = blankToNull(req.str("status"));
            f.from = blankToNull(req.str("fromDate"));
            f.to = blankToNull(req.str("toDate"));
            f.customerId = req.lng("customerId", -1);
            f.assignedToId = req.lng("assignedToId", -1);
            f.archived = blankToNull(req.str("isArchived"));
            return f;
        }

        boolean accepts(JsonObject d, DocKind k) {
            if (status != null && !status.equalsIgnoreCase(String.valueOf(Json.str(d, "status")))) {
                return false;
            }
            String date = Json.str(d, k.dateKey);
            String day = date == null || date.length() < 10 ? "" : date.substring(0, 10);
            if (from != null && day.compareTo(from) < 0 || to != null && day.compareTo(to) > 0) {
                return false;
            }
            if (customerId > 0 && Json.lng(d, "customerId", -1) != customerId) {
                return false;
            }
            if (assignedToId > 0 && Json.lng(d, "assignedToId", -1) != assignedToId) {
                return false;
            }
            return archived == null || String.valueOf(Json.lng(d, "isArchived", 0)).equals(archived);
        }

        private static String blankToNull(String s) {
            return s == null || s.isBlank() ? null : s.trim();
        }
    }

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.get("report/download-statement", this::statement);
    }

    private Object statement(Request req) {
        Store.Account a = req.account();
        DocKind k = kind(req);
        String format = req.str("reportFormat", "excel").trim().toLowerCase();
        Filter f = Filter.of(req);
        List<String> head = new ArrayList<>(List.of(k.title + " No.", "Date", "Customer", "Salesperson", "Status",
                "Sub Total", "Discount", "Tax", "Other Charges", "Total"));
        boolean paid = k.isInvoiceLike();
        if (paid) {
            head.add("Paid");
            head.add("Due");
        }
        List<List<Object>> rows = new ArrayList<>();
        double[] sums = new double[head.size()];
        for (Store.Row r : store.table(k.table).live(a.owner())) {
            JsonObject d = r.data;
            if (!k.owns(d) || !f.accepts(d, k)) {
                continue;
            }
            JsonObject c = Docs.customer(store, a, Json.lng(d, "customerId", -1));
            JsonObject s = Docs.salesUser(store, a, Json.lng(d, "assignedToId", -1));
            List<Object> row = new ArrayList<>();
            row.add(Json.str(d, k.numberKey));
            String date = Json.str(d, k.dateKey);
            row.add(date == null ? "" : date.substring(0, Math.min(10, date.length())));
            row.add(c == null ? "" : PdfMaker.join(" / ", Json.str(c, "companyName"), Json.str(c, "name")));
            row.add(s == null ? "" : PdfMaker.nz(Json.str(s, "name")));
            row.add(PdfMaker.nz(Json.str(d, "status")));
            double total = Totals.num(d, "totalAmount", 0);
            row.add(Totals.num(d, "subTotalAmount", 0));
            row.add(Totals.num(d, "totalDiscountAmount", 0));
            row.add(Totals.num(d, "totalTaxAmount", 0));
            row.add(Totals.num(d, "otherCharges", 0) + Totals.num(d, "otherChargesTaxAmount", 0));
            row.add(total);
            if (paid) {
                double p = Totals.num(d, "paidAmount", 0);
                row.add(p);
                row.add(total - p);
            }
            for (int i = 0; i < row.size(); i++) {
                if (row.get(i) instanceof Double) {
                    sums[i] += (Double) row.get(i);
                }
            }
            rows.add(row);
        }
        List<Object> totals = new ArrayList<>();
        for (int i = 0; i < head.size(); i++) {
            totals.add(i == 0 ? "Total (" + rows.size() + ")" : i < 5 ? "" : (Object) sums[i]);
        }
        rows.add(totals);
        String name = k.route + "-report-" + store.tick();
        String title = k.title + " Report" + (f.from != null || f.to != null
                ? " " + PdfMaker.nz(f.from) + " to " + PdfMaker.nz(f.to) : "");
        switch (format) {
            case "pdf":
                return Reply.file(pdf(title, Json.str(Docs.business(a), "name"), head, rows), "application/pdf", name + ".pdf");
            case "csv":
                return Reply.file(csv(head, rows), "text/csv", name + ".csv");
            case "word":
                return Reply.file(docx(title, head, rows),
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document", name + ".docx");
            default:
                return Reply.file(xlsx(head, rows),
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", name + ".xlsx");
        }
    }

    private static DocKind kind(Request req) {
        if ("1".equals(req.str("isPurchaseOrder")) || "purchase_order".equals(req.str("reportType"))) {
            return DocKind.PURCHASE_ORDER;
        }
        if ("1".equals(req.str("isProformaInvoice"))) {
            return DocKind.PROFORMA_INVOICE;
        }
        if ("1".equals(req.str("isDeliveryNote"))) {
            return DocKind.DELIVERY_NOTE;
        }
        if ("1".equals(req.str("isInvoice")) || "invoice".equals(req.str("reportType"))) {
            return DocKind.INVOICE;
        }
        if ("receipt".equals(req.str("reportType"))) {
            return DocKind.RECEIPT;
        }
        return DocKind.QUOTATION;
    }

    private static String text(Object o) {
        if (o instanceof Double) {
            return String.format(java.util.Locale.ROOT, "%.2f", (Double) o);
        }
        return o == null ? "" : o.toString();
    }

    private static byte[] csv(List<String> head, List<List<Object>> rows) {
        StringBuilder b = new StringBuilder();
        List<List<?>> all = new ArrayList<>();
        all.add(head);
        all.addAll(rows);
        for (List<?> r : all) {
            for (int i = 0; i < r.size(); i++) {
                String s = text(r.get(i));
                b.append(i > 0 ? "," : "").append(s.matches(".*[\",\\n].*") ? "\"" + s.replace("\"", "\"\"") + "\"" : s);
            }
            b.append("\r\n");
        }
        return b.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] pdf(String title, String business, List<String> head, List<List<Object>> rows) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document doc = new Document(PageSize.A4.rotate(), 24, 24, 24, 24);
        Font bold = new Font(Font.FontFamily.HELVETICA, 8, Font.BOLD);
        Font normal = new Font(Font.FontFamily.HELVETICA, 8, Font.NORMAL);
        try {
            PdfWriter.getInstance(doc, out);
            doc.open();
            doc.add(new Paragraph(PdfMaker.nz(business), new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD)));
            Paragraph t = new Paragraph(title, new Font(Font.FontFamily.HELVETICA, 11, Font.NORMAL));
            t.setSpacingAfter(8);
            doc.add(t);
            PdfPTable table = new PdfPTable(head.size());
            table.setWidthPercentage(100);
            table.setHeaderRows(1);
            for (String h : head) {
                PdfPCell c = new PdfPCell(new Phrase(h, bold));
                c.setBackgroundColor(new BaseColor(230, 236, 245));
                table.addCell(c);
            }
            for (int r = 0; r < rows.size(); r++) {
                for (Object o : rows.get(r)) {
                    PdfPCell c = new PdfPCell(new Phrase(text(o), r == rows.size() - 1 ? bold : normal));
                    if (o instanceof Double) {
                        c.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    }
                    table.addCell(c);
                }
            }
            doc.add(table);
            doc.close();
        } catch (DocumentException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A one-sheet Office Open XML workbook; numbers stay numbers. */
    private static byte[] xlsx(List<String> head, List<List<Object>> rows) {
        StringBuilder sheet = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
                + "<worksheet xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\"><sheetData>");
        List<List<?>> all = new ArrayList<>();
        all.add(head);
        all.addAll(rows);
        for (int r = 0; r < all.size(); r++) {
            sheet.append("<row r=\"").append(r + 1).append("\">");
            List<?> row = all.get(r);
            for (int c = 0; c < row.size(); c++) {
                String ref = (char) ('A' + c) + String.valueOf(r + 1);
                Object o = row.get(c);
                if (o instanceof Double) {
                    sheet.append("<c r=\"").append(ref).append("\"><v>").append(text(o)).append("</v></c>");
                } else {
                    sheet.append("<c r=\"").append(ref).append("\" t=\"inlineStr\"><is><t>")
                            .append(xml(text(o))).append("</t></is></c>");
                }
            }
            sheet.append("</row>");
        }
        sheet.append("</sheetData></worksheet>");
        return zip(new String[] {
            "[Content_Types].xml", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
                + "<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                + "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>"
                + "<Default Extension=\"xml\" ContentType=\"application/xml\"/>"
                + "<Override PartName=\"/xl/workbook.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml\"/>"
                + "<Override PartName=\"/xl/worksheets/sheet1.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml\"/>"
                + "</Types>",
            "_rels/.rels", rels("xl/workbook.xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument"),
            "xl/workbook.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
                + "<workbook xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\" "
                + "xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\">"
                + "<sheets><sheet name=\"Report\" sheetId=\"1\" r:id=\"rId1\"/></sheets></workbook>",
            "xl/_rels/workbook.xml.rels", rels("worksheets/sheet1.xml",
                "http://schemas.openxmlformats.org/officeDocument/2006/relationships/worksheet"),
            "xl/worksheets/sheet1.xml", sheet.toString()});
    }

    /** A Word document holding the title and one table. */
    private static byte[] docx(String title, List<String> head, List<List<Object>> rows) {
        StringBuilder body = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
                + "<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body>"
                + "<w:p><w:r><w:rPr><w:b/></w:rPr><w:t>" + xml(title) + "</w:t></w:r></w:p>"
                + "<w:tbl><w:tblPr><w:tblBorders>");
        for (String side : new String[] {"top", "left", "bottom", "right", "insideH", "insideV"}) {
            body.append("<w:").append(side).append(" w:val=\"single\" w:sz=\"4\"/>");
        }
        body.append("</w:tblBorders></w:tblPr>");
        List<List<?>> all = new ArrayList<>();
        all.add(head);
        all.addAll(rows);
        for (List<?> row : all) {
            body.append("<w:tr>");
            for (Object o : row) {
                body.append("<w:tc><w:p><w:r><w:t>").append(xml(text(o))).append("</w:t></w:r></w:p></w:tc>");
            }
            body.append("</w:tr>");
        }
        body.append("</w:tbl><w:p/></w:body></w:document>");
        return zip(new String[] {
            "[Content_Types].xml", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
                + "<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                + "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>"
                + "<Default Extension=\"xml\" ContentType=\"application/xml\"/>"
                + "<Override PartName=\"/word/document.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml\"/>"
                + "</Types>",
            "_rels/.rels", rels("word/document.xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument"),
            "word/document.xml", body.toString()});
    }

    private static String rels(String target, String type) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
                + "<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">"
                + "<Relationship Id=\"rId1\" Type=\"" + type + "\" Target=\"" + target + "\"/></Relationships>";
    }

    private static byte[] zip(String[] entries) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            for (int i = 0; i < entries.length; i += 2) {
                z.putNextEntry(new ZipEntry(entries[i]));
                z.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
                z.closeEntry();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
