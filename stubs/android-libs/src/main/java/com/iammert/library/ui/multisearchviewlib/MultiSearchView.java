// Stand-in for MultiSearchView (com.github.iammert:MultiSearchView), which is not served here: a small working
// search field that reports its text to the listener, as one search item at index 0.
package com.iammert.library.ui.multisearchviewlib;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MultiSearchView extends LinearLayout {

    private final EditText searchText;
    private MultiSearchViewListener listener;

    public MultiSearchView(Context context) {
        this(context, null);
    }

    public MultiSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        searchText = new EditText(context);
        searchText.setHint(android.R.string.search_go);
        searchText.setSingleLine(true);
        searchText.setInputType(InputType.TYPE_CLASS_TEXT);
        searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(searchText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        TextView clear = new TextView(context);
        clear.setText("\u2715");
        clear.setTextSize(18f);
        clear.setContentDescription("Clear search");
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        clear.setPadding(padding, padding, padding, padding);
        addView(clear, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onTextChanged(0, s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && listener != null) {
                    // Here an item counts as selected when the field gains focus, and the listener
                    // gets whatever text the field holds; the library's view reports this when one
                    // of its several search items is tapped.
                    listener.onItemSelected(0, searchText.getText());
                }
            }
        });
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                if (listener != null) {
                    listener.onSearchComplete(0, searchText.getText());
                }
                return true;
            }
        });
        // Clearing ends the search item: the listener hears of the empty text, then of the removal.
        clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                searchText.setText("");
                if (listener != null) {
                    listener.onSearchItemRemoved(0);
                }
            }
        });
    }

    public void setSearchViewListener(MultiSearchViewListener listener) {
        this.listener = listener;
    }

    public interface MultiSearchViewListener {
        void onTextChanged(int index, CharSequence s);

        void onSearchComplete(int index, CharSequence s);

        void onSearchItemRemoved(int index);

        void onItemSelected(int index, CharSequence s);
    }
}
