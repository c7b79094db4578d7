package com.norbenix.firemen.module;

/**
 * Company or monitoring-centre row (id, companyName, name, firstLetter), also used as a
 * dictionary row (label, value) by some endpoints.
 */
public class Company {

    private String id;
    private String companyName;
    private String name;
    private String firstLetter;
    private String label;
    private String value;

    public Company() {
    }

    public String getId() {
        return id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getName() {
        return name;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
