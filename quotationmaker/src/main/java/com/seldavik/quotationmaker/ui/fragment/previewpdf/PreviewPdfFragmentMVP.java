/*
 * Contract for the PDF preview screen: the presenter asks the model for the selected terms and
 * products and pushes each list to the view through its matching setter.
 */
package com.seldavik.quotationmaker.ui.fragment.previewpdf;

import com.seldavik.quotationmaker.data.entity.Product;
import com.seldavik.quotationmaker.data.entity.Term;

import java.util.List;

public interface PreviewPdfFragmentMVP {

    interface View {
        void setSelectedTermList(List<Term> termList);
        void setSelectedProductList(List<Product> productList);

    }

    interface Model {

        List<Term> getSelectedTermList();
        List<Product> getSelectedProductList();

    }

    interface Presenter {

        void setView(View view);
        void getSelectedTermList();
        void getSelectedProductList();

    }


}
