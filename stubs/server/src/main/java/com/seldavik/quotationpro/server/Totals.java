// Stand-in for quotationpro's backend: works out a document's amounts by the rules the app's
// QuotationUtils, InvoiceUtils and their siblings show on the make-document screens.
package com.seldavik.quotationpro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.function.BinaryOperator;

/**
 * The discount and tax modes come from the kind's settings (discount_settings: no_discount,
 * per_item or on_total; tax_settings: no_tax, per_item or on_total; tax_rate_on_total). Per item:
 * amount = price x quantity (x qty2 when sent), its discount, then its tax on the discounted
 * amount. On the total: the discount is taken on the sum after item discounts, the tax on that
 * sum plus item tax less the total discount; other charges and their tax, and the currency fields
 * of otherInfo (a purchase order's additional fields: value and its tax, plus or minus), are added
 * last, and a round-off keeps the floor of the total and records the fraction dropped.
 */
final class Totals {
    private Totals() {
    }

    /**
     * Recomputes every item's amounts and the document's totals in place.
     *
     * @param setting reads one of the kind's settings: (key, default) to value
     */
    static void apply(JsonObject doc, JsonArray items, BinaryOperator<String> setting) {
        String discountMode = setting.apply("discount_settings", "no_discount");
        String taxMode = setting.apply("tax_settings", "per_item");
        boolean perItemDiscount = discountMode.equals("per_item");
        boolean onTotalDiscount = discountMode.equals("on_total");
        boolean perItemTax = taxMode.equals("per_item");
        boolean onTotalTax = taxMode.equals("on_total");

        double subTotal = 0;
        double itemDiscounts = 0;
        double itemTaxes = 0;
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            double price = num(it, "price", 0);
            double amount = price * num(it, "quantity", 1) * num(it, "qty2", 1);
            double discount = 0;
            if (perItemDiscount) {
                discount = "percentage".equals(Json.str(it, "discountType"))
                        ? amount * num(it, "discountPercentage", 0) / 100 : num(it, "discountAmount", 0);
            } else if (onTotalDiscount && perItemTax) {
                discount = amount * num(it, "discountPercentage", 0) / 100;
            }
            double tax = perItemTax ? num(it, "taxPercentage", 0) * (amount - discount) / 100 : 0;
            if (!perItemTax) {
                it.addProperty("taxPercentage", 0);
            }
            it.addProperty("amount", amount);
            it.addProperty("discountAmount", discount);
            it.addProperty("taxAmount", tax);
            it.addProperty("totalAmount", amount - discount + tax);
            subTotal += amount;
            if (perItemDiscount) {
                itemDiscounts += discount;
            }
            itemTaxes += tax;
        }

        double afterItemDiscount = subTotal - itemDiscounts;
        double totalDiscount = 0;
        if (onTotalDiscount) {
            totalDiscount = "percentage".equals(Json.str(doc, "discountType"))
                    ? afterItemDiscount * num(doc, "discountPercentage", 0) / 100
                    : num(doc, "totalDiscountAmount", 0);
        }
        double taxRate = 0;
        if (onTotalTax) {
            String rate = setting.apply("tax_rate_on_total", "18");
            taxRate = num(doc, "taxPercentage", parse(rate));
        }
        double taxOnTotal = (afterItemDiscount + itemTaxes - totalDiscount) * taxRate / 100;

        double otherCharges = num(doc, "otherCharges", 0);
        boolean chargesTaxable = "1".equals(Json.str(doc, "isOtherChargesTaxable"));
        double chargesTax = chargesTaxable ? otherCharges * num(doc, "otherChargesTaxPercentage", 0) / 100 : 0;

        double fields = 0;
        for (JsonElement e : PdfMaker.array(Json.str(doc, "otherInfo"))) {
            JsonObject f = e.isJsonObject() ? e.getAsJsonObject() : null;
            if (f != null && "currency".equalsIgnoreCase(Json.str(f, "subType"))) {
                double value = num(f, "value", 0);
                value += num(f, "taxPercentage", 0) * value / 100;
                fields += "plus".equalsIgnoreCase(Json.str(f, "operation")) ? value
                        : "minus".equalsIgnoreCase(Json.str(f, "operation")) ? -value : 0;
            }
        }

        double total = afterItemDiscount + itemTaxes + taxOnTotal - totalDiscount + otherCharges + chargesTax + fields;
        double roundOff = 0;
        if (num(doc, "roundOffAmount", 0) > 0) {
            double floored = BigDecimal.valueOf(total).setScale(0, RoundingMode.FLOOR).doubleValue();
            roundOff = total - floored;
            total = floored;
        }

        doc.addProperty("subTotalAmount", subTotal);
        doc.addProperty("totalDiscountAmount", itemDiscounts + totalDiscount);
        doc.addProperty("totalTaxAmount", itemTaxes + taxOnTotal);
        if (onTotalTax) {
            doc.addProperty("taxPercentage", taxRate);
        }
        doc.addProperty("otherChargesTaxAmount", chargesTax);
        doc.addProperty("roundOffAmount", roundOff);
        doc.addProperty("totalAmount", total);
    }

    /** A number field sent as a number or as text; the default when absent, blank or not a number. */
    static double num(JsonObject o, String key, double def) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
            return def;
        }
        String s = e.getAsString().trim();
        if (s.isEmpty() || s.equals("null")) {
            return def;
        }
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException ex) {
            return def;
        }
    }

    private static double parse(String s) {
        try {
            return s == null || s.isBlank() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
