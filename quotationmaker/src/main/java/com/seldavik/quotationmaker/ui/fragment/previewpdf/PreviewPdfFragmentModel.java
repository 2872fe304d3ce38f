/*
 * Answers the preview screen's two list queries by forwarding each straight to DatabaseRepository,
 * with no filtering or caching of its own.
 */
package com.seldavik.quotationmaker.ui.fragment.previewpdf;

import com.seldavik.quotationmaker.data.entity.Product;
import com.seldavik.quotationmaker.data.entity.Term;
import com.seldavik.quotationmaker.data.repository.DatabaseRepository;

import java.util.List;

public class PreviewPdfFragmentModel implements PreviewPdfFragmentMVP.Model {

    private DatabaseRepository databaseRepository;

    public PreviewPdfFragmentModel(DatabaseRepository databaseRepository) {
        this.databaseRepository = databaseRepository;
    }


    @Override
    public List<Term> getSelectedTermList() {
        // Runs synchronously; the presenter calls these from an AsyncTask's background thread.
        return databaseRepository.getSelectedTermList();
    }

    @Override
    public List<Product> getSelectedProductList() {
        return databaseRepository.getSelectedProductList();
    }
}
