/*
 * Shows, searches, adds, renames, deletes and selects the terms-and-conditions entries. An
 * injected presenter does the storage work and reports back through the TermFragmentMVP.View
 * methods. onCreateView inflates and binds the views and injects the fields before initView wires
 * the add button, the search box and the scroll behaviour. onStart attaches the fragment to the
 * presenter and loads the list, either from the static QuotationMaker.termList cache or from the
 * presenter. Each add, rename or delete opens a Dialog stored in the dialog field, and the
 * matching response callback dismisses or reuses whichever dialog was opened last. The static
 * termList and selectedTermList and the "select_term" preference count are shared state that this
 * fragment edits in place.
 */
package com.seldavik.quotationmaker.ui.fragment.temrsandconditions;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.iammert.library.ui.multisearchviewlib.MultiSearchView;
import com.seldavik.quotationmaker.QuotationMaker;
import com.seldavik.quotationmaker.R;
import com.seldavik.quotationmaker.data.entity.Term;
import com.seldavik.quotationmaker.data.interfaces.TearmClickListner;
import com.seldavik.quotationmaker.ui.adapter.TermAdapter;
import com.seldavik.quotationmaker.utils.Global;
import com.seldavik.quotationmaker.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class TermsFragment extends Fragment implements TermFragmentMVP.View {
    private static final String TAG = TermsFragment.class.getSimpleName();
    /**
     * The most recently opened dialog. The response callbacks dismiss it or show error snackbars
     * on its dialogRootView, so it must exist by the time a response arrives.
     */
    Dialog dialog;
    EditText editTextTearm;
    TextView textViewClose;
    @Inject
    TermFragmentMVP.Presenter presenter;

    @Inject
    SharedPreferences sharedPreferences;

    /**
     * Language key checked before the add and rename dialogs open. "gujarati" and "hindi" select
     * those locales, any other non-empty value selects English, and an empty value leaves the
     * locale unchanged.
     */
    String language = "";
    RecyclerView recyelviewid;
    View view;
    /**
     * Term built by the add dialog. addProductResponse() sets its new id and inserts it.
     */
    Term term;
    /**
     * The list that searchFilter() filters. setTermList() replaces it, and when the first term is
     * added it becomes QuotationMaker.termList itself.
     */
    List<Term> termList;
    Unbinder unbinder;
    AppCompatTextView submitBtn;
    RelativeLayout container;
    MultiSearchView multiSearchView;
    private List<Term> newTermList;
    TextView textViewNoDataAvailable;
    TermAdapter termAdapter;
    /**
     * Index in QuotationMaker.termList of the term awaiting deletion. It is captured when OK is
     * pressed and read in deleteTermResponse(), and it is -1 until then.
     */
    private int deleteTearmPosition = -1;
    CoordinatorLayout coordinatorLayoutId;
    FloatingActionButton fabSwitcher;
    /**
     * Working copy of the "select_term" preference, read before each adjustment.
     */
    int selectedTermCount = 0;
    /**
     * The term being renamed and, on the next field, its name before the edit, so that a failed
     * update can restore it.
     */
    private Term updatingTerm;
    private String updatingTermOldName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the returned root is attached by the fragment machinery, not
        // here.
        ViewDataBinding fragmentsTearmsList = DataBindingUtil.inflate(inflater, R.layout.fragment_termslist, container, false);
        view = fragmentsTearmsList.getRoot();
        // Views must be bound before initView(), which sets listeners on fabSwitcher,
        // multiSearchView and recyelviewid.
        unbinder = ButterKnife.bind(this, view);
        ((QuotationMaker) getActivity().getApplication()).getComponent().inject(this);
        // Injection on the line above has finished by this point, so presenter and
        // sharedPreferences are ready for onStart() and for any click.
        initView();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance is kept across configuration changes, so fields such as termList
        // survive. onCreateView still runs again and rebinds the views.
        setRetainInstance(true);
    }

    private void initView() {
        // Starts empty so that searchFilter() and addProductResponse() have a list to work with
        // before any data loads.
        termList = new ArrayList<>();
        fabSwitcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!language.equals("")) {
                    if (language.equals("gujarati")) {
                        changeLanguage("gu");
                    } else if (language.equals("hindi")) {
                        changeLanguage("hi");

                    } else {
                        changeLanguage("en");

                    }

                }
                // A new dialog is built on each click and replaces the shared dialog reference.
                dialog = new Dialog(getActivity(), R.style.PauseDialog);
                dialog.setContentView(R.layout.add_terms_dialog_layout);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                editTextTearm = dialog.findViewById(R.id.editTextTearm);
                textViewClose = dialog.findViewById(R.id.txtclose);
                submitBtn = dialog.findViewById(R.id.submitBtn);
                submitBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (validation()) {
                            term = new Term();
                            term.setTermName(editTextTearm.getText().toString().trim());
                            // The dialog stays open. addProductResponse() dismisses it on success
                            // or shows an error inside it on failure.
                            presenter.addTerm(term);
                            KeyboardUtils.hideKeyabrd(getActivity());
                        }
                    }
                });
                textViewClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        multiSearchView.setSearchViewListener(new MultiSearchView.MultiSearchViewListener() {
            @Override
            public void onTextChanged(int index, CharSequence s) {
                // Clearing the text restores the full list and hides the keyboard.
                if (s.length() == 0) {
                    searchFilter("");
                    Global.hideKeyboard(getActivity());
                } else {
                    searchFilter(s.toString());
                }
            }

            @Override
            public void onSearchComplete(int index, CharSequence query) {

            }

            @Override
            public void onItemSelected(int index, CharSequence s) {

            }

            @Override
            public void onSearchItemRemoved(int index) {
                // Removing a search item resets the filter to the whole list.
                searchFilter("");
            }
        });
        recyelviewid.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down always hides the button. Scrolling up hides it only while it is
                // shown.
                if (dy > 0 || dy < 0 && fabSwitcher.isShown())
                    fabSwitcher.hide();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    fabSwitcher.show();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    private void searchFilter(String text) {
        // An empty query makes newTermList the same object as termList, not a copy. Any other
        // query is a case-insensitive substring match, e.g. "pay" matches "Payment within 30
        // days".
        newTermList = new ArrayList<>();
        if (text.equals("")) {
            newTermList = termList;
        } else {
            for (Term s : termList) {
                if (s.getTermName().toLowerCase().contains(text.toLowerCase())) {
                    newTermList.add(s);
                }
            }
        }
        fabSwitcher.show();
        // Both branches pass the result to the adapter, and only the empty-state label differs.
        // termAdapter must already exist, so setUpRecycleViewAdapter() must have run first.
        if (newTermList.isEmpty()) {
            textViewNoDataAvailable.setVisibility(View.VISIBLE);
            termAdapter.filterClientList(newTermList);
        } else {
            textViewNoDataAvailable.setVisibility(View.GONE);
            termAdapter.filterClientList(newTermList);
        }
    }

    /**
     * Non-cancellable notice. OK dismisses it at once and sends the "com.seldavik.tab" broadcast
     * with POSITION 2 after 100 ms.
     */
    public void showSnack() {
        dialog = new Dialog(getActivity(), R.style.PauseDialog);
        dialog.setContentView(R.layout.select_item_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        AppCompatTextView okTextView = dialog.findViewById(R.id.okTextView);
        TextView alertTextView = dialog.findViewById(R.id.alertTextView);
        alertTextView.setText(getResources().getString(R.string.Product_Snack_Validate_Select));
        okTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The broadcast is sent 100 ms after the click, after the dialog has already been
                // dismissed. getActivity() is read when the Runnable runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent i = new Intent("com.seldavik.tab");
                        i.putExtra("POSITION", 2);
                        getActivity().sendBroadcast(i);
                    }
                }, 100);
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Fires on the "com.seldavik.tearms" broadcast, only while the fragment is started.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showSnack();
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // setView comes before the load so that the presenter's callbacks reach this fragment.
        presenter.setView(this);
        // A non-null static cache is shown directly. Otherwise the presenter is asked to load the
        // list.
        if (QuotationMaker.termList == null) {
            presenter.getTeamList();
        } else {
            setTermList(QuotationMaker.termList);
        }
        IntentFilter f = new IntentFilter("com.seldavik.tearms");
        // Registered here and unregistered in onStop(), so the receiver is active only while the
        // fragment is started.
        getActivity().registerReceiver(broadcastReceiver, f);
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void addProductResponse(long id) {
        // A negative id reports a failed insert.
        if (id >= 0) {
            Global.showSnackBar(fabSwitcher, getResources().getString(R.string.TearmList_TearmAddSuccess));
            dialog.dismiss();
            term.setId(((int) (id)));
            // For the first term no adapter exists yet, so termList becomes the shared cache and a
            // new adapter is built. Otherwise the list scrolls to row 0 and the term is inserted
            // at index 0 of QuotationMaker.termList before the adapter refreshes.
            if (termList.isEmpty()) {
                textViewNoDataAvailable.setVisibility(View.GONE);
                termList.add(term);
                QuotationMaker.termList = termList;
                setUpRecycleViewAdapter(QuotationMaker.termList);
            } else {
                recyelviewid.scrollToPosition(0);
                QuotationMaker.termList.add(0, term);
                termAdapter.addTerm(QuotationMaker.termList);
            }
        } else {
            // On failure the dialog stays open and the message appears inside it.
            Global.showSnackBar(dialog.findViewById(R.id.dialogRootView), getResources().getString(R.string.TearmList_TearmAddError));
        }
    }

    private void setUpRecycleViewAdapter(List<Term> data) {
        textViewNoDataAvailable.setVisibility(View.GONE);
        multiSearchView.setVisibility(View.VISIBLE);
        recyelviewid.setVisibility(View.VISIBLE);
        // Each call creates a new layout manager and a new adapter, replacing the previous ones.
        recyelviewid.setLayoutManager(new LinearLayoutManager(getContext()));
        termAdapter = new TermAdapter(data, getActivity(), new TearmClickListner() {
            @Override
            public void onClick(int pos, Term term, boolean isLayout) {
                // A tap on the row layout opens the rename dialog. Any other tap toggles
                // selection.
                if (isLayout) {
                    showUpdateDialog(pos, term);
                } else {
                    // 0 is handled as a deselect: the count drops by one but never below 0, e.g. 3
                    // becomes 2 and 0 stays 0. Any other value raises the count by one. Either
                    // way, the presenter then stores the term's selection state.
                    if (term.isSelected() == 0) {
                        selectedTermCount = sharedPreferences.getInt("select_term", 0);
                        if (selectedTermCount > 0) {
                            sharedPreferences.edit().putInt("select_term", selectedTermCount - 1).apply();
                        } else {
                            sharedPreferences.edit().putInt("select_term", 0).apply();
                        }
                        presenter.updateTermSelectedOrNot(term);
                    } else {
                        selectedTermCount = sharedPreferences.getInt("select_term", 0);
                        sharedPreferences.edit().putInt("select_term", selectedTermCount + 1).apply();
                        presenter.updateTermSelectedOrNot(term);
                    }
                }
            }

            @Override
            public void onLongPress(int position, Term term) {
                // A long press opens the delete confirmation.
                showCustomDialog(position, term);
            }
        });

        recyelviewid.setAdapter(termAdapter);

    }

    private void showUpdateDialog(int pos, Term term) {
        // Uses the same language-to-locale mapping as the add button.
        if (!language.equals("")) {
            if (language.equals("gujarati")) {
                changeLanguage("gu");
            } else if (language.equals("hindi")) {
                changeLanguage("hi");

            } else {
                changeLanguage("en");

            }

        }
        dialog = new Dialog(getActivity(), R.style.PauseDialog);
        dialog.setContentView(R.layout.add_terms_dialog_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        editTextTearm = dialog.findViewById(R.id.editTextTearm);
        textViewClose = dialog.findViewById(R.id.txtclose);
        submitBtn = dialog.findViewById(R.id.submitBtn);
        submitBtn.setText(getResources().getString(R.string.Tearms_TextView_Text_Update));

        AppCompatTextView textViewHeading = dialog.findViewById(R.id.textHeadingId);
        textViewHeading.setText(getResources().getString(R.string.Tearms_TextView_Text_UpdateTearm));
        editTextTearm.setText(term.getTermName());
        // The dialog is prefilled with the current name, and the cursor is placed at its end.
        editTextTearm.setSelection(editTextTearm.getText().length());
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validation()) {
                    KeyboardUtils.hideSoftKeyboard(editTextTearm, getContext());
                    // Saved before the term is changed so that updateTermResponse(false) can undo
                    // the rename.
                    updatingTerm = term;
                    updatingTermOldName = term.getTermName();
                    // The term object is renamed in place. QuotationMaker.termList must contain
                    // it, because indexOf returns -1 otherwise and set() then throws.
                    term.setTermName(editTextTearm.getText().toString().trim());
                    // pos indexes the rows shown. The list and the row are updated before
                    // the presenter reports the result. The dialog closes only in
                    // updateTermResponse().
                    QuotationMaker.termList.set(QuotationMaker.termList.indexOf(term), term);
                    presenter.updateTerm(term);
                    termAdapter.notifyItemChanged(pos);
                }
            }
        });

        textViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showCustomDialog(int position, Term term) {
        dialog = new Dialog(getActivity(), R.style.PauseDialog);
        dialog.setContentView(R.layout.delete_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        AppCompatTextView okTextView = dialog.findViewById(R.id.okTextView);
        AppCompatTextView cancel = dialog.findViewById(R.id.cancelTextView);
        TextView closedImageView = dialog.findViewById(R.id.txtclose);
        closedImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        okTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index comes from QuotationMaker.termList, not from the adapter row position,
                // which can differ while a search filter is active.
                deleteTearmPosition = QuotationMaker.termList.indexOf(term);
                // The confirmation dialog stays open until deleteTermResponse() dismisses it.
                presenter.deleteTerm(term);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void setTermList(List<Term> termList) {
        // A null list leaves the screen unchanged. An empty list hides the search box and the list
        // and shows the empty-state label.
        if (termList != null) {
            if (termList.isEmpty()) {
                multiSearchView.setVisibility(View.GONE);
                recyelviewid.setVisibility(View.GONE);
                textViewNoDataAvailable.setVisibility(View.VISIBLE);
            } else {
                this.termList = termList;
                // The adapter is built from QuotationMaker.termList, not from the argument. On the
                // cached path in onStart() these are the same list.
                setUpRecycleViewAdapter(QuotationMaker.termList);
            }
        }
    }

    @Override
    public void deleteTermResponse(int result) {
        dialog.dismiss();
        // A result above 0 counts as a successful delete.
        if (result > 0) {
            if (!QuotationMaker.selectedTermList.isEmpty()) {
                // The term is removed from selectedTermList first, while deleteTearmPosition still
                // points at it in termList.
                QuotationMaker.selectedTermList.remove(QuotationMaker.termList.get(deleteTearmPosition));
            }
            QuotationMaker.termList.remove(deleteTearmPosition);
            termAdapter.addTermAfterDeleteTerm(QuotationMaker.termList);
            // Once the last term is gone, the selection count resets and the empty state is shown.
            if (termAdapter.getItemCount() == 0) {
                sharedPreferences.edit().putInt("select_term", 0).apply();
                textViewNoDataAvailable.setVisibility(View.VISIBLE);
                recyelviewid.setVisibility(View.GONE);
                multiSearchView.setVisibility(View.GONE);
            }
            // When no selected terms remain, the stored selection count is reset to 0.
            if (QuotationMaker.selectedTermList.size() == 0) {
                sharedPreferences.edit().putInt("select_term", 0).apply();
            }
            Global.showSnackBar(fabSwitcher, getResources().getString(R.string.TearmList_TearmDeleteSuccess));
        } else {
            Global.showSnackBar(fabSwitcher, getResources().getString(R.string.TearmList_TearmDeleteSuccess));

        }


    }

    @Override
    public void updateTermResponse(boolean result) {
        // On success the dialog closes. On failure the old name is restored, the rows are redrawn,
        // and the error shows inside the still-open dialog.
        if (result) {
            Global.showSnackBar(fabSwitcher, getResources().getString(R.string.TearmList_TearmUpdateSuccess));
            dialog.dismiss();
        } else {
            if (updatingTerm != null) {
                updatingTerm.setTermName(updatingTermOldName);
                termAdapter.notifyDataSetChanged();
            }
            Global.showSnackBar(dialog.findViewById(R.id.dialogRootView), getResources().getString(R.string.TearmList_TearmUpdateError));
        }
    }

    private boolean validation() {
        // Whitespace-only input such as "   " counts as empty after trim().
        if (TextUtils.isEmpty(editTextTearm.getText().toString().trim())) {
            Global.showSnackBar(dialog.findViewById(R.id.dialogRootView), getResources().getString(R.string.Tearms_Snack_Validate_Tearm));
            editTextTearm.requestFocus();
            return false;
        }
        return true;
    }
    /**
     * Sets the locale of the app's Resources, e.g. "gu", so that dialogs inflated afterwards use
     * that language's strings.
     */
    private void changeLanguage(String language) {
        Locale myLocale = new Locale(language);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    /**
     * The selection count was already adjusted in the click handler, so this result is not used.
     */
    @Override
    public void setUpdateSelectedOrNotTermResponse(boolean b) {

    }
}
