/*
 * Holds a plan id, a company code and a company name as a plain mutable bean. The belong_company
 * field keeps its underscore, so its accessors, and therefore its JavaBeans property name, are
 * belong_company.
 */
package com.norbenix.firemen.module;

public class LinkageType {
    private String planId;
    private String belong_company;
    private String companyName;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBelong_company() {
        return belong_company;
    }

    public void setBelong_company(String belong_company) {
        this.belong_company = belong_company;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }
}
