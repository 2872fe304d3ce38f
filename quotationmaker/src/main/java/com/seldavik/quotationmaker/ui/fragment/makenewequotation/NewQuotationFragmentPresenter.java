/*
 * Connects the fragment to the model: each reset call asks the model to update a select column and
 * passes the boolean result to the view's matching callback.
 */
package com.seldavik.quotationmaker.ui.fragment.makenewequotation;

public class NewQuotationFragmentPresenter implements NewQuotationFragmmentMVP.Presenter{

    private NewQuotationFragmmentMVP.View view;
    private NewQuotationFragmmentMVP.Model model;

    public NewQuotationFragmentPresenter(NewQuotationFragmmentMVP.Model model){
        this.model=model;
    }

    @Override
    public void setView(NewQuotationFragmmentMVP.View view) {
        this.view=view;
    }

    @Override
    public void setUpdateTearmColumnValueToDefault() {
        // With no view set the model is not called, so the update is skipped.
        if(view!=null)
            view.setTermUpdateResponse(model.updateTearmSelectColumnValue());
    }

    @Override
    public void setUpdateProductColumnValueToDefault() {
        if(view!=null)
            view.setProductUpdateResponse(model.updateProductSelectColumnValue());
    }
}
