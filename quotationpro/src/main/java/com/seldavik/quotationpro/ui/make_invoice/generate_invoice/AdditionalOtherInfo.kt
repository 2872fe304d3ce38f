package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

/**
 * One entry of a document's other information, as stored in its otherInfo JSON: a "label" and
 * its "value". It is a map, so the screen reads and writes the two keys like the entries it
 * builds itself.
 */
class AdditionalOtherInfo : HashMap<String, String>()
