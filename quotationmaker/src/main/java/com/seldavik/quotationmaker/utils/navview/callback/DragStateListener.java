package com.seldavik.quotationmaker.utils.navview.callback;

/**
 * Told when the menu starts to move and when it has come to rest, open or closed.
 */
public interface DragStateListener {

    void onDragStart();

    void onDragEnd(boolean isMenuOpened);
}
