package com.seldavik.quotationmaker.utils.navview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.seldavik.quotationmaker.utils.navview.callback.DragStateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the menu under the content. The open menu takes 70% of the width and the content moves
 * right by as much.
 */
class SlidingRootNavLayout extends FrameLayout implements SlidingRootNav {

    private static final float MENU_WIDTH = 0.7f;

    private final List<DragStateListener> dragStateListeners = new ArrayList<>();
    private View menuView;
    private View rootView;
    private boolean isMenuOpened;
    private boolean isContentClickableWhenMenuOpened = true;

    SlidingRootNavLayout(Context context) {
        super(context);
    }

    void setMenuView(View menuView) {
        this.menuView = menuView;
        addView(menuView, new LayoutParams((int) (getResources().getDisplayMetrics().widthPixels * MENU_WIDTH), LayoutParams.MATCH_PARENT));
    }

    void setRootView(View rootView) {
        this.rootView = rootView;
        addView(rootView);
        rootView.setOnTouchListener((v, event) -> {
            if (isMenuOpened && !isContentClickableWhenMenuOpened) {
                closeMenu();
                return true;
            }
            return false;
        });
    }

    void setContentClickableWhenMenuOpened(boolean clickable) {
        isContentClickableWhenMenuOpened = clickable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isMenuOpened && !isContentClickableWhenMenuOpened && ev.getX() >= rootView.getX()) {
            closeMenu();
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    void addDragStateListener(DragStateListener listener) {
        dragStateListeners.add(listener);
    }

    /**
     * Places menu and content without telling the listeners.
     */
    void showMenu(boolean opened) {
        isMenuOpened = opened;
        menuView.setVisibility(opened ? VISIBLE : INVISIBLE);
        rootView.setTranslationX(opened ? menuView.getLayoutParams().width : 0);
    }

    @Override
    public boolean isMenuOpened() {
        return isMenuOpened;
    }

    @Override
    public void closeMenu() {
        setMenuOpened(false);
    }

    void openMenu() {
        setMenuOpened(true);
    }

    void toggleMenu() {
        setMenuOpened(!isMenuOpened);
    }

    void setMenuOpened(boolean opened) {
        if (opened == isMenuOpened) {
            return;
        }
        for (DragStateListener listener : dragStateListeners) {
            listener.onDragStart();
        }
        showMenu(opened);
        for (DragStateListener listener : dragStateListeners) {
            listener.onDragEnd(opened);
        }
    }
}
