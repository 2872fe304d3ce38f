/*
 * Callbacks for a term row: a tap carries a check flag, and a long press carries the position and
 * Term.
 */
package com.seldavik.quotationmaker.data.interfaces;

import com.seldavik.quotationmaker.data.entity.Term;

public interface TearmClickListner {
    void onClick(int position, Term term, boolean check);

    void onLongPress(int position, Term term);
}
