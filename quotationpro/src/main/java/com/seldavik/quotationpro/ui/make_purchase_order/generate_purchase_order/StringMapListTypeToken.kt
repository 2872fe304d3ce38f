package com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order

import com.google.gson.reflect.TypeToken

/**
 * The subclass keeps List<Map<String, String>> at runtime so Gson can deserialize into that
 * generic type.
 */
class StringMapListTypeToken() : TypeToken<List<Map<String, String>>>()
