/*
 * Gives Gson the full generic type for deserializing a list of string maps.
 */
package com.seldavik.quotationpro.ui.make_quotation.generate_quotation

import com.google.gson.reflect.TypeToken

class ProductMapListTypeToken : TypeToken<List<Map<String, String>>>()
