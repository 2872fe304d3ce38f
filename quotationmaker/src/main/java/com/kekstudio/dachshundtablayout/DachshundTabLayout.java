package com.kekstudio.dachshundtablayout;
import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.tabs.TabLayout;
public class DachshundTabLayout extends TabLayout {
    public DachshundTabLayout(Context c, AttributeSet a) { super(c, a); }
}
