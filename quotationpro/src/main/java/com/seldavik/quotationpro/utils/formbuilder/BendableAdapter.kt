package com.seldavik.quotationpro.utils.formbuilder

/**
 * An adapter whose whole data set can be replaced.
 */
interface BendableAdapter {
    fun setData(o: Any)
}
