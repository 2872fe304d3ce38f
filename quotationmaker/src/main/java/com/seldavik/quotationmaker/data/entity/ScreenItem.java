/*
 * Plain holder of a title, a description and an int image value, set through the constructor or
 * the setters and read back through the getters. Nothing is checked, so null strings pass straight
 * through.
 */
package com.seldavik.quotationmaker.data.entity;

public class ScreenItem {

    String Title,Description;
    /**
     * Kept as a bare int. Nothing here confirms that it refers to an existing image.
     */
    int ScreenImg;

    public ScreenItem(String title, String description, int screenImg) {
        Title = title;
        Description = description;
        ScreenImg = screenImg;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setScreenImg(int screenImg) {
        ScreenImg = screenImg;
    }

    public String getTitle() {
        return Title;
    }

    public String getDescription() {
        return Description;
    }

    public int getScreenImg() {
        return ScreenImg;
    }
}
