package com.seldavik.quotationmaker.utils.navview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;

import com.seldavik.quotationmaker.utils.navview.callback.DragStateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts a menu layout behind the activity's content view. Call inject() after setContentView.
 */
public class SlidingRootNavBuilder {

    private final Activity activity;
    private final List<DragStateListener> dragStateListeners = new ArrayList<>();
    private Toolbar toolbar;
    private int menuLayoutRes;
    private boolean isMenuOpened;
    private boolean isContentClickableWhenMenuOpened = true;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    public SlidingRootNavBuilder addDragStateListener(DragStateListener listener) {
        dragStateListeners.add(listener);
        return this;
    }

    public SlidingRootNavBuilder withToolbarMenuToggle(Toolbar toolbar) {
        this.toolbar = toolbar;
        return this;
    }

    public SlidingRootNavBuilder withMenuOpened(boolean opened) {
        isMenuOpened = opened;
        return this;
    }

    public SlidingRootNavBuilder withContentClickableWhenMenuOpened(boolean clickable) {
        isContentClickableWhenMenuOpened = clickable;
        return this;
    }

    public SlidingRootNavBuilder withMenuLayout(int layoutRes) {
        menuLayoutRes = layoutRes;
        return this;
    }

    public SlidingRootNav inject() {
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        View oldRoot = contentView.getChildAt(0);
        contentView.removeAllViews();

        SlidingRootNavLayout layout = new SlidingRootNavLayout(activity);
        layout.setMenuView(LayoutInflater.from(activity).inflate(menuLayoutRes, layout, false));
        layout.setRootView(oldRoot);
        layout.setContentClickableWhenMenuOpened(isContentClickableWhenMenuOpened);
        for (DragStateListener listener : dragStateListeners) {
            layout.addDragStateListener(listener);
        }
        contentView.addView(layout);

        if (toolbar != null) {
            toolbar.setNavigationIcon(new DrawerArrowDrawable(activity));
            toolbar.setNavigationOnClickListener(v -> layout.toggleMenu());
        }
        layout.showMenu(isMenuOpened);
        return layout;
    }
}
