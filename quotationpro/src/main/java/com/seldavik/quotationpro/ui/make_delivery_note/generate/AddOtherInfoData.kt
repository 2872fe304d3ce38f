package com.seldavik.quotationpro.ui.make_delivery_note.generate

/**
 * One entry of a delivery note's other info: its field description and "value", as the view
 * model keeps them.
 */
typealias AddOtherInfoData = MutableMap<String, String>
