/*
 * Groups the three contracts for the terms screen. The Presenter takes requests from the View,
 * calls the Model for term data and hands each result back through the matching View callback; for
 * example, the long from Model.addTerm reaches View.addProductResponse. A view has to be set with
 * setView before results can be delivered.
 */
package com.seldavik.quotationmaker.ui.fragment.temrsandconditions;

import com.seldavik.quotationmaker.data.entity.Term;

import java.util.List;

public interface TermFragmentMVP {
    interface View {
        void setTermList(List<Term> termList);

        void addProductResponse(long aLong);

        void deleteTermResponse(int i);

        void updateTermResponse(boolean bool);

        void setUpdateSelectedOrNotTermResponse(boolean bool);
    }

    interface Presenter {
        void getTeamList();

        void addTerm(Term term);

        void setView(View view);

        void deleteTerm(Term term);

        void updateTerm(Term term);

        void updateTermSelectedOrNot(Term term);
    }

    interface Model {
        List<Term> getTermList();

        long addTerm(Term term);

        int deleteTerm(Term term);

        boolean updateTerm(Term term);

        boolean updateTermSelectedOrNot(Term term);
    }
}
