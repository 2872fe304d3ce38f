/*
 * Passes the presenter's two reset requests straight to DatabaseRepository and returns its boolean
 * results unchanged.
 */
package com.seldavik.quotationmaker.ui.fragment.makenewequotation;

import com.seldavik.quotationmaker.data.repository.DatabaseRepository;

public class NewQuotationFragmentModel implements NewQuotationFragmmentMVP.Model{

    /**
     * Set only by the constructor and used for every call.
     */
    private DatabaseRepository databaseRepository;
    public NewQuotationFragmentModel(DatabaseRepository databaseRepository){
        this.databaseRepository=databaseRepository;
    }

    @Override
    public boolean updateTearmSelectColumnValue() {
        return databaseRepository.updateTermSelectColumnValue();
    }

    @Override
    public boolean updateProductSelectColumnValue() {
        return databaseRepository.updateProductSelectColumnValue();
    }
}
