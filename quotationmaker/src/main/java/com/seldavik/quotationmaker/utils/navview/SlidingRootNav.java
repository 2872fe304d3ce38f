package com.seldavik.quotationmaker.utils.navview;

/**
 * A menu that lies behind the activity's content; opening it slides the content aside.
 */
public interface SlidingRootNav {

    boolean isMenuOpened();

    void closeMenu();
}
