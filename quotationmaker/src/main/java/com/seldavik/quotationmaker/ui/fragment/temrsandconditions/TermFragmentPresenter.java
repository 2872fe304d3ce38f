/*
 * Connects the terms view and model. getTeamList loads the list in an AsyncTask and delivers it to
 * the view in onPostExecute. The add, delete and update calls run the model on the caller's thread
 * and pass the result straight to the view. setView must come first, and passing null detaches the
 * view.
 */
package com.seldavik.quotationmaker.ui.fragment.temrsandconditions;

import android.os.AsyncTask;

import com.seldavik.quotationmaker.data.entity.Term;

import java.util.List;

public class TermFragmentPresenter implements TermFragmentMVP.Presenter {
    private TermFragmentMVP.View view;
    private TermFragmentMVP.Model model;

    public TermFragmentPresenter(TermFragmentMVP.Model model) {
        this.model = model;
    }

    @Override
    public void setView(TermFragmentMVP.View view) {
        this.view = view;
    }

    @Override
    public void getTeamList() {
        new AsyncTask<Void, Void, List<Term>>() {

            @Override
            protected List<Term> doInBackground(Void... voids) {
                return model.getTermList();
            }

            @Override
            protected void onPostExecute(List<Term> TermList1) {
                super.onPostExecute(TermList1);
                // The view is checked when loading finishes, so a view detached in the meantime
                // receives nothing.
                if (view != null) {
                    view.setTermList(TermList1);
                }
            }
        }.execute();

    }

    @Override
    public void addTerm(Term term) {
        // With no view attached the model is not called at all, so the term is not added.
        if (view != null) {
            view.addProductResponse(model.addTerm(term));
        }
    }

    @Override
    public void deleteTerm(Term term) {
        if (view != null) {
            view.deleteTermResponse(model.deleteTerm(term));
        }
    }

    @Override
    public void updateTerm(Term term) {
        if (view != null) {
            view.updateTermResponse(model.updateTerm(term));
        }
    }

    @Override
    public void updateTermSelectedOrNot(Term term) {
        if (view != null) {
            view.setUpdateSelectedOrNotTermResponse(model.updateTermSelectedOrNot(term));
        }
    }
}
