/*
 * Implements the terms model by passing each call straight to the DatabaseRepository given in the
 * constructor and returning its result unchanged. It holds no state besides that repository.
 * Repository work therefore runs on whatever thread the presenter calls from.
 */
package com.seldavik.quotationmaker.ui.fragment.temrsandconditions;

import com.seldavik.quotationmaker.data.entity.Term;
import com.seldavik.quotationmaker.data.repository.DatabaseRepository;

import java.util.List;

public class TermFragmentModel implements TermFragmentMVP.Model {
    private DatabaseRepository databaseRepository;

    public TermFragmentModel(DatabaseRepository databaseRepository) {
        this.databaseRepository = databaseRepository;
    }

    @Override
    public List<Term> getTermList() {
        return databaseRepository.getListOfTerm();
    }

    @Override
    public long addTerm(Term term) {
        return databaseRepository.addTerm(term);
    }

    @Override
    public int deleteTerm(Term term) {
        return databaseRepository.deleteTeam(term);
    }

    @Override
    public boolean updateTerm(Term term) {
        return databaseRepository.updateTerm(term);
    }

    @Override
    public boolean updateTermSelectedOrNot(Term term) {
        return databaseRepository.updateTermSelectedOrNot(term);
    }
}
