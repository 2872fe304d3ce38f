/*
 * Holds one quotation term as a Serializable object. Gson maps its id, name and timestamp through
 * Expose and SerializedName, while an int flag records whether the term is selected. Its toString
 * leaves out the timestamp.
 */
package com.seldavik.quotationpro.appfree.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Term implements Serializable {

    @Expose()
    @SerializedName("id")
    private int id;

    @Expose()
    @SerializedName("termName")
    private String termName;

    @Expose()
    @SerializedName("termTimeStamp")
    private String termTimeStamp;

    /**
     * This field has no Expose annotation, so a Gson instance built to require Expose skips it. It
     * starts at 0, meaning unselected.
     */
    private int isSelected = 0;

    public int getId() {
        return id;
    }

    public String getTermName() {
        return termName;
    }

    public String getTermTimeStamp() {
        return termTimeStamp;
    }

    public int isSelected() {
        return isSelected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelected(int selected) {
        isSelected = selected;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public void setTermTimeStamp(String termTimeStamp) {
        this.termTimeStamp = termTimeStamp;
    }

    @Override
    public String toString() {
        return "Term{" +
                "id=" + id +
                ", termName='" + termName + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
