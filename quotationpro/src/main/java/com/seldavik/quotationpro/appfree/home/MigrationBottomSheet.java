/*
 * Bottom sheet that tells users of the free app about migration. Its button closes the sheet and
 * opens the migration activity by class name. The binding lives only between onCreateView and
 * onDestroyView.
 */
package com.seldavik.quotationpro.appfree.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.databinding.FreeAppDialogSheetMigrationBinding;

public class MigrationBottomSheet extends BottomSheetDialogFragment {

    private FreeAppDialogSheetMigrationBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, or BottomSheetStyle is
        // not applied.
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.free_app_dialog_sheet_migration, container, false);

        binding.btnMoreInfo.setOnClickListener(view -> {

            // Skips the action when no dialog is attached, so a tap then neither dismisses nor
            // navigates.
            if (getDialog() != null) {
                getDialog().dismiss();
                final Intent intent = new Intent();
                // The target is named as a string, so a renamed or moved activity fails only at
                // runtime when startActivity is called.
                intent.setClassName(requireActivity(),
                        "com.seldavik.quotationpro.ui.migration.MigrationActivity");
                startActivity(intent);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the binding so the fragment does not hold the destroyed view hierarchy while the
        // fragment itself lives on.
        binding = null;
    }
}
