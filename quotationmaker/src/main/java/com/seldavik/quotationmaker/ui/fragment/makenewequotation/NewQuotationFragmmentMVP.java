/*
 * Declares the view, presenter and model contracts for the new-quotation screen: the presenter is
 * given a view, and each reset call returns a model boolean to that view.
 */
package com.seldavik.quotationmaker.ui.fragment.makenewequotation;

public interface NewQuotationFragmmentMVP {

    interface View {
        void setTermUpdateResponse(boolean response);
        void setProductUpdateResponse(boolean response);
    }

    interface Presenter {
        void setView (View view);
        void setUpdateTearmColumnValueToDefault();
        void setUpdateProductColumnValueToDefault();

    }

    interface Model {
        boolean updateTearmSelectColumnValue();
        boolean updateProductSelectColumnValue();
    }
}
