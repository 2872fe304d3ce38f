/*
 * Plain mutable holder for a company profile: thirteen String fields, each with a getter and
 * setter that store or return the value unchanged, with no checks or defaults, so every field
 * reads null until set. Being Serializable, the whole object can pass through Java serialization,
 * for example as an Intent extra.
 */
package com.seldavik.quotationpro.appfree.db;

import java.io.Serializable;

/**
 * The free app's company profile, stored as JSON under "PREF_KEY_COMPANY_INFO" and sent as the
 * business of the migration. Logo and signature hold the image file names that ImageSaver reads.
 */
public class Company implements Serializable {

    /**
     * Declared without a serialVersionUID, so Java derives one from the class shape: adding,
     * removing or retyping a field changes it, and a form serialized before the change then fails
     * to read with InvalidClassException.
     */
    private String companyName;
    /**
     * The spelling comapny is part of both the field and its accessor names, so anything that maps
     * by name, in either direction, has to use it exactly as written.
     */
    private String comapnyPersonName;
    /**
     * companyGSTno, companyMobileNo and companyZipCode are Strings, so leading zeros and spaces
     * survive; nothing here checks their format.
     */
    private String companyGSTno;
    private String companyMobileNo;
    private String companyEmail;
    private String companyWebsite;
    private String companyAddress;
    private String companyCity;
    private String companyCountry;
    private String companyZipCode;
    private String companyLogo;
    private String companyUserSignature;
    private String regionCode;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getComapnyPersonName() {
        return comapnyPersonName;
    }

    public void setComapnyPersonName(String comapnyPersonName) {
        this.comapnyPersonName = comapnyPersonName;
    }

    public String getCompanyGSTno() {
        return companyGSTno;
    }

    public void setCompanyGSTno(String companyGSTno) {
        this.companyGSTno = companyGSTno;
    }

    public String getCompanyMobileNo() {
        return companyMobileNo;
    }

    public void setCompanyMobileNo(String companyMobileNo) {
        this.companyMobileNo = companyMobileNo;
    }

    public String getCompanyEmail() {
        return companyEmail;
    }

    public void setCompanyEmail(String companyEmail) {
        this.companyEmail = companyEmail;
    }

    public String getCompanyWebsite() {
        return companyWebsite;
    }

    public void setCompanyWebsite(String companyWebsite) {
        this.companyWebsite = companyWebsite;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getCompanyCity() {
        return companyCity;
    }

    public void setCompanyCity(String companyCity) {
        this.companyCity = companyCity;
    }

    public String getCompanyCountry() {
        return companyCountry;
    }

    public void setCompanyCountry(String companyCountry) {
        this.companyCountry = companyCountry;
    }

    public String getCompanyZipCode() {
        return companyZipCode;
    }

    public void setCompanyZipCode(String companyZipCode) {
        this.companyZipCode = companyZipCode;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getCompanyUserSignature() {
        return companyUserSignature;
    }

    public void setCompanyUserSignature(String companyUserSignature) {
        this.companyUserSignature = companyUserSignature;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
