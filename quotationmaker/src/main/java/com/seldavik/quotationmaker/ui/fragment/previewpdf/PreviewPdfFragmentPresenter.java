/*
 * Loads the selected terms and products away from the main thread and hands them to the attached
 * view. Each load starts its own AsyncTask: doInBackground queries the model, and onPostExecute,
 * on the main thread, passes the list on only if a view is set. Call setView before loading, or
 * results that arrive first are dropped.
 */
package com.seldavik.quotationmaker.ui.fragment.previewpdf;

import android.os.AsyncTask;

import com.seldavik.quotationmaker.data.entity.Product;
import com.seldavik.quotationmaker.data.entity.Term;

import java.util.List;

public class PreviewPdfFragmentPresenter implements PreviewPdfFragmentMVP.Presenter {

    private PreviewPdfFragmentMVP.Model model;
    private PreviewPdfFragmentMVP.View view;

    public PreviewPdfFragmentPresenter(PreviewPdfFragmentMVP.Model model) {
        this.model = model;
    }


    @Override
    public void setView(PreviewPdfFragmentMVP.View view) {
        this.view = view;
    }

    @Override
    public void getSelectedTermList() {
        new AsyncTask<Void, Void, List<Term>>() {
            @Override
            protected List<Term> doInBackground(Void... voids) {

                return model.getSelectedTermList();

            }

            @Override
            protected void onPostExecute(List<Term> termList) {
                super.onPostExecute(termList);
                // The view is checked when the task finishes, so passing null to setView in the
                // meantime discards the result instead of crashing.
                if (view != null) {
                    view.setSelectedTermList(termList);
                }
            }
        }.execute();
    }

    @Override
    public void getSelectedProductList() {
        new AsyncTask<Void, Void, List<Product>>() {
            @Override
            protected List<Product> doInBackground(Void... voids) {

                return model.getSelectedProductList();

            }

            @Override
            protected void onPostExecute(List<Product> productList) {
                super.onPostExecute(productList);
                if (view != null) {
                    view.setSelectedProductList(productList);
                }
            }
        }.execute();

    }
}
