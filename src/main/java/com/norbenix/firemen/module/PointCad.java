package com.norbenix.firemen.module;

/**
 * Device marker on a floor plan.
 */
public class PointCad {

    private String id;
    private String itype;
    // icon image URL
    private String iconType;
    // x and y arrive as percentages of the plan; CadPresenter overwrites them with pixels
    private String x;
    private String y;

    public PointCad() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItype() {
        return itype;
    }

    public void setItype(String itype) {
        this.itype = itype;
    }

    public String getIconType() {
        return iconType;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }
}
