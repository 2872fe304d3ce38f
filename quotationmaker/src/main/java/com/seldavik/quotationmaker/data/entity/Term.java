/*
 * Data holder for one term row: the id, the name, a selected flag kept as an int to match the
 * INTEGER column, and a timestamp string.
 */
package com.seldavik.quotationmaker.data.entity;

public class Term {
    private int id;

    private String termName;

    private int isSelected;

    private String termTimeStamp;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTermName() {
        return termName;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    /**
     * Returns the stored int rather than a boolean. The class does not limit it to 0 or 1.
     */
    public int isSelected() {
        return isSelected;
    }

    public void setSelected(int selected) {
        isSelected = selected;
    }

    public String getTermTimeStamp() {
        return termTimeStamp;
    }

    public void setTermTimeStamp(String termTimeStamp) {
        this.termTimeStamp = termTimeStamp;
    }

    @Override
    public String toString() {
        // The text is labelled "Tearm" and leaves out the timestamp.
        return "Tearm{" +
                "id=" + id +
                ", termName='" + termName + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
