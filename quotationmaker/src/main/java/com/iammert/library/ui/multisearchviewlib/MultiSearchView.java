package com.iammert.library.ui.multisearchviewlib;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
public class MultiSearchView extends FrameLayout {
    public interface MultiSearchViewListener {
        void onItemSelected(int index, CharSequence s);
        void onTextChanged(int index, CharSequence s);
        void onSearchComplete(int index, CharSequence s);
        void onSearchItemRemoved(int index);
    }
    MultiSearchViewListener l;
    public MultiSearchView(Context c, AttributeSet a) { super(c, a); }
    public void setSearchViewListener(MultiSearchViewListener l) { this.l = l; }
}
