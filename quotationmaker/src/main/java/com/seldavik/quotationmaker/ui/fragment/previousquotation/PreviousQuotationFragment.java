/*
 * Lists the plain files in the app's PDF folder as rows that can be filtered by name, opened in
 * PdfViewerActivity, or deleted after a confirmation dialog. onCreateView inflates and binds the
 * layout, then init sets the toolbar and, once read-storage permission is held or granted with
 * request code 19, fetchListFromExternalStorage fills and sorts pdfList and builds the adapter.
 * searchFilter decides which list of rows is shown, and deletes update both the adapter and the
 * list.
 */
package com.seldavik.quotationmaker.ui.fragment.previousquotation;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.iammert.library.ui.multisearchviewlib.MultiSearchView;
import com.seldavik.quotationmaker.R;
import com.seldavik.quotationmaker.data.entity.PdfModel;
import com.seldavik.quotationmaker.data.interfaces.PdfClickListener;
import com.seldavik.quotationmaker.ui.activity.dashboardactivity.DashBoardActivity;
import com.seldavik.quotationmaker.ui.activity.pdfviewer.PdfViewerActivity;
import com.seldavik.quotationmaker.ui.adapter.ViewPdfAdapter;
import com.seldavik.quotationmaker.utils.Global;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PreviousQuotationFragment extends Fragment {


    /**
     * Every plain file found, in sorted order; only fetchListFromExternalStorage adds to it and a
     * successful delete removes from it.
     */
    private List<PdfModel> pdfList;
    /**
     * Rows currently shown, and the list that click positions index into. It is pdfList itself
     * until a non-empty search replaces it with a new filtered list.
     */
    List<PdfModel> newPdfSearchList;
    ViewPdfAdapter viewPdfAdapter;
    private static String TAG= PreviousQuotationFragment.class.getSimpleName();
    Dialog dialog;

    RecyclerView recycleView;

    MultiSearchView multiSearchView;

    TextView textViewNoDataAvailable;

    LinearLayoutManager linearLayoutManager;
    View view;
    DashBoardActivity dashBoardActivity;
    Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is any other activity; init needs this
        // reference for the action bar.
        dashBoardActivity=(DashBoardActivity)context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Data binding is used only to inflate and get the root view; ButterKnife fills the view
        // fields on the next line, which must happen before init touches them.
        ViewDataBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_previous_quotation, container, false);
        view = binding.getRoot();
        // Kept so onDestroyView can null the bound view fields again.
        unbinder=ButterKnife.bind(this,view);
        init();
        return view;
    }

    private void init() {
        dashBoardActivity.showActionBar();
        dashBoardActivity.getSupportActionBar().setTitle(getResources().getString(R.string.Toolbar_PreviousQuotation));
        pdfList=new ArrayList<>();
        // An alias, not a copy: files added to pdfList during the fetch are visible through
        // newPdfSearchList, so unfiltered clicks index the same sorted list the adapter was built
        // from.
        newPdfSearchList=pdfList;

        // The check runs on every API level, though newer levels read an app-private folder;
        // without the permission nothing is loaded here and loading waits for a grant handled by
        // onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED){
            String[] permission={android.Manifest.permission.READ_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(getActivity(),permission,19);
        }else {
            fetchListFromExternalStorage();
        }

        multiSearchView.setSearchViewListener(new MultiSearchView.MultiSearchViewListener() {
            @Override
            public void onItemSelected(int index, CharSequence s) {

            }

            @Override
            public void onTextChanged(int index, CharSequence s) {
                // Clearing the text restores the full list and hides the keyboard; any other text
                // filters the list on each change.
                if (s.length() == 0) {

                    searchFilter("");
                    Global.hideKeyboard(getActivity());
                }else {

                    searchFilter(s.toString());

                }
            }

            @Override
            public void onSearchComplete(int index, CharSequence s) {

            }

            @Override
            public void onSearchItemRemoved(int index) {
                searchFilter("");
                Global.hideKeyboard(getActivity());
            }
        });
    }

    private void searchFilter(String text) {
        // A new list, so the filter adds to a fresh copy and never alters pdfList; for empty text
        // it is discarded in favour of pdfList itself.
        newPdfSearchList =new ArrayList<>();
        if (text.equals("")) {
            newPdfSearchList=pdfList;
        }else {

            for (PdfModel item: pdfList){
                // Case-insensitive substring match on the file name: the query "ab" matches
                // "xAbc.pdf" but not "a_b.pdf".
                if (item.getPdfName().toLowerCase().contains(text.toLowerCase())){
                    newPdfSearchList.add(item);
                }
            }
        }

        // Both branches hand the result to the adapter and differ only in showing the no-data
        // text.
        if (newPdfSearchList.isEmpty()){
            textViewNoDataAvailable.setVisibility(View.VISIBLE);
            viewPdfAdapter.addSerachList(newPdfSearchList);
        }else {
            textViewNoDataAvailable.setVisibility(View.GONE);
            viewPdfAdapter.addSerachList(newPdfSearchList);

        }



    }

    private void fetchListFromExternalStorage() {
        String path;
        File directory = null;
        // Above Android P, files come from the app-private directory returned by getDir("PDF");
        // otherwise they come from a folder named by app_name at the external storage root. The
        // delete dialog rebuilds paths by this rule.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.P) {
            directory = getActivity().getDir("PDF", Context.MODE_PRIVATE);
            if (!directory.exists()) {
                boolean wasSuccessful = directory.mkdirs();
                if (!wasSuccessful) {
                    Log.e("PreviewPDf", "Error creating directory $directory");
                }
            }
        } else {
             path = Environment.getExternalStorageDirectory() + "/" + getActivity().getResources().getString(R.string.app_name);
             directory = new File(path);
        }

        // listFiles returns null when the path is missing, is not a directory or cannot be read,
        // for example without storage permission on older levels; list and search are then hidden
        // and the no-data text shown.
        if (directory.listFiles()==null){
            textViewNoDataAvailable.setVisibility(View.VISIBLE);
            recycleView.setVisibility(View.GONE);
            multiSearchView.setVisibility(View.GONE);
        }else {
            for (File file : directory.listFiles()) {
                // Subdirectories are skipped, while every plain file becomes a row whatever its
                // extension, keeping its name for display and search and its absolute path for the
                // viewer.
                if (file.isFile()) {
                    String name = file.getName();
                    PdfModel pdfModel = new PdfModel();
                    pdfModel.setPdfName(name); // set the name
                    pdfModel.setPath(file.getAbsolutePath());

                    pdfList.add(pdfModel);// add to the list
                }

            }
            if (pdfList.isEmpty()) {

                textViewNoDataAvailable.setVisibility(View.VISIBLE);
                recycleView.setVisibility(View.GONE);
                multiSearchView.setVisibility(View.GONE);
            } else {
                linearLayoutManager = new LinearLayoutManager(getActivity());
                recycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
                    // Here we made it scrollable horizontally
                    @Override
                    public boolean canScrollHorizontally() {
                        return true;
                    }

                    @Override
                    public boolean canScrollVertically() {
                        return true;
                    }
                });

                if (!pdfList.isEmpty()) {
                    // Newest first, by the third "_"-separated part of the file name
                    Collections.sort(pdfList, new Comparator<PdfModel>() {
                        @Override
                        public int compare(PdfModel o1, PdfModel o2) {

                            // The key is the third "_"-separated part minus ".pdf": "Q_A_0042.pdf"
                            // gives "0042", "Q_B_0107.pdf" gives "0107". Comparing code22 to
                            // code11 reverses string order, so "0107" comes first, and "99" would
                            // precede both since keys compare character by character.
                            String[] code1=o1.getPdfName().split("_");
                            String code11= (2 < code1.length) ?code1[2].replace(".pdf","") :  null;
                            String[] code2=o2.getPdfName().split("_");
                            String code22= (2 < code2.length) ? code2[2].replace(".pdf","") :  null;

                            // Names with fewer than three "_" parts sort after all others and
                            // compare as equal among themselves.
                            if (code11 != null && code22 != null) {
                                return code22.compareTo(code11);
                            }
                            if (code11 == null && code22 != null) {
                                return 1;
                            }
                            if (code11 != null && code22 == null) {
                                return -1;
                            }


                            return 0;
                        }

                    });
                }

                viewPdfAdapter = new ViewPdfAdapter(pdfList, getContext(), new PdfClickListener() {
                    @Override
                    public void onPdfClick(int position) {
                        Intent intent=new Intent(getActivity(), PdfViewerActivity.class);
                        // The position indexes the rows shown, pdfList or its search result.
                        intent.putExtra("pdf_path_key",newPdfSearchList.get(position).getPath());
                        intent.putExtra("pdf_name_key",newPdfSearchList.get(position).getPdfName());
                        intent.putExtra("flag",1);
                        startActivity(intent);

                    }

                    @Override
                    public void onLongPressOnPdf(int position, PdfModel pdfModel) {

                        // Passes both the adapter position and the model: the dialog removes the
                        // row by position and finds the file by the model's name.
                        showCustomDialog(position,pdfModel);


                    }
                });
                recycleView.setLayoutManager(linearLayoutManager);
                recycleView.setAdapter(viewPdfAdapter);
                recycleView.setVisibility(View.VISIBLE);
                multiSearchView.setVisibility(View.VISIBLE);


            }
        }
    }

    private boolean hasIndex(int index) {
        if (index < pdfList.size()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case 19:
                // Only the first result is checked, matching the single permission requested in
                // init; a denial or an empty result from a cancelled request leaves the list
                // unloaded.
                if (grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED)
                    fetchListFromExternalStorage();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    private void showCustomDialog(int positio, PdfModel pdfModel) {

        dialog=new Dialog(getActivity(),R.style.PauseDialog);
        dialog.setContentView( R.layout.delete_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        AppCompatTextView okButton =  dialog.findViewById(R.id.okTextView);
        AppCompatTextView cancelButton =  dialog.findViewById(R.id.cancelTextView);
        TextView textViewClose=dialog.findViewById(R.id.txtclose);

        textViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                File fdelete;
                // The file is located from the current API level and its name, by the same folder
                // rule as the fetch, not from the stored absolute path.
                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.P) {
                    File directory=getActivity().getDir("PDF", Context.MODE_PRIVATE);
                    fdelete = new File(directory,pdfModel.getPdfName());

                } else {
                    String path = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name) + "/" + pdfModel.getPdfName();
                    fdelete = new File(path);
                }
                if (fdelete.exists()) {
                    // Builds a VmPolicy with no checks enabled and installs it for the whole
                    // process, replacing any VM policy set earlier.
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());

                    try {
                        // If delete() returns false, the row and pdfList stay unchanged, though
                        // the dialog still closes.
                        if (fdelete.delete()) {
                            Log.i(TAG, "delete file" );

                        // The row is removed only when delete() succeeds.
                        viewPdfAdapter.removeItem(positio);
                        // Also dropping the model from pdfList keeps the file from reappearing
                        // when an empty search points the adapter back at pdfList.
                        pdfList.remove(pdfModel);
                        // Once the last row is gone, the screen switches to the same empty layout
                        // used when no files are found.
                        if (viewPdfAdapter.getItemCount() == 0) {
                            textViewNoDataAvailable.setVisibility(View.VISIBLE);
                            recycleView.setVisibility(View.GONE);
                            multiSearchView.setVisibility(View.GONE);
                        }
                        }
                    } catch (ActivityNotFoundException e) {
                    }

                }
                dialog.dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }
}
