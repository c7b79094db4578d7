/*
 * Wraps a response's msg text and success flag together with one FyBuildingMinfoInfo record that
 * describes a building. The record has 43 String fields and one boolean, isNewRecord. Each field
 * in both classes is public and also has a getter and setter that only read or write it, so direct
 * access and the accessors always see the same value. Nothing validates, trims or converts
 * anything, so counts, heights and areas stay as text and any parsing falls to the reader.
 */
package com.norbenix.firemen.module;

/**
 * No constructor is declared, so msg, success and fyBuildingMinfo start at their Java defaults:
 * null, false and null.
 */
public class BldgBean {

    /**
     * msg is public and also behind getMsg/setMsg; writing it either way changes the same field.
     */
    public String msg;
    public boolean success;
    /**
     * Stays null unless set, so check for null before reading any of its fields.
     */
    public FyBuildingMinfoInfo fyBuildingMinfo;

    /**
     * Hands back the stored object itself, so changes made to it through the getter show up in
     * this bean.
     */
    public FyBuildingMinfoInfo getFyBuildingMinfo() {
        return fyBuildingMinfo;
    }

    /**
     * Stores the given reference as is; passing null is accepted and simply clears the record.
     */
    public void setFyBuildingMinfo(FyBuildingMinfoInfo fyBuildingMinfo) {
        this.fyBuildingMinfo = fyBuildingMinfo;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Reads false for a bean whose success was never set.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }


    /**
     * Static, so it needs no enclosing BldgBean and can be made and passed around on its own; like
     * the outer class it has only the implicit no-argument constructor.
     */
    public static class FyBuildingMinfoInfo {

        /**
         * id and buildingId are two separate Strings; nothing here links or compares them.
         */
        public String id;
        public String companyName;
        public String buildingBelongComname;
        public String buildingId;
        public String buildingName;
        public String buildingItype;
        public String jgtype;
        /**
         * Areas, heights, counts and times are text: a value like "12.5" needs Double.parseDouble
         * by the reader, and null or non-numeric text makes such parsing throw.
         */
        public String buildingAcreage;
        public String buildTime;
        /**
         * Counts such as fireelevatorNum, maxWorkerNum and dayWorkerNum are Strings too, so "3"
         * and "03" are different values when compared as text.
         */
        public String fireelevatorNum;
        public String maxWorkerNum;
        public String dayWorkerNum;
        public String buildingHeight;
        public String useProperty;
        public String fireDanger;
        /**
         * The accessors repeat this spelling exactly (getRefractoryLevell, setRefractoryLevell),
         * so a rename must change the field and both accessors together.
         */
        public String refractoryLevell;
        public String areaCovered;
        public String refugeAcreage;
        public String exitNum;
        public String exitPosition;
        public String refugePosition;
        public String controlPosition;
        public String tunnelHeight;
        /**
         * As with refractoryLevell, getTunnelLengthl and setTunnelLengthl keep this exact
         * spelling.
         */
        public String tunnelLengthl;
        public String refugeNum;
        public String storageName;
        public String storageForm;
        public String storageNum;
        public String storageVolume;
        public String storageNature;
        public String mainMaterial;
        public String mainProduct;
        public String standardAcreage;
        public String fireelevatorWeight;
        /**
         * buildingLmphoto, buildingPmphoto and pmbzPhoto are plain Strings; nothing here checks
         * their form or loads anything from them.
         */
        public String buildingLmphoto;
        public String overgroundNum;
        public String overgroundAcreage;
        public String undergroundNum;
        public String undergroundAcreage;
        public String exitForm;
        public String buildingPmphoto;
        public String pmbzPhoto;
        public String borderBuilding;
        /**
         * The only non-String field; it starts false, and its accessors are isNewRecord() and
         * setNewRecord() rather than names with a get prefix.
         */
        public boolean isNewRecord;

        /**
         * Accessors follow a different order from the field list; each reads or writes only the
         * field its name matches, with no checks or conversions.
         */
        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getAreaCovered() {
            return areaCovered;
        }

        public void setAreaCovered(String areaCovered) {
            this.areaCovered = areaCovered;
        }

        public String getBorderBuilding() {
            return borderBuilding;
        }

        public void setBorderBuilding(String borderBuilding) {
            this.borderBuilding = borderBuilding;
        }

        /**
         * Returned as stored; a caller adding buildingAcreage, overgroundAcreage and
         * undergroundAcreage must parse each first, since + on Strings concatenates, e.g. "100" +
         * "50" gives "10050".
         */
        public String getBuildingAcreage() {
            return buildingAcreage;
        }

        public void setBuildingAcreage(String buildingAcreage) {
            this.buildingAcreage = buildingAcreage;
        }

        public String getBuildingBelongComname() {
            return buildingBelongComname;
        }

        public void setBuildingBelongComname(String buildingBelongComname) {
            this.buildingBelongComname = buildingBelongComname;
        }

        public String getBuildingHeight() {
            return buildingHeight;
        }

        public void setBuildingHeight(String buildingHeight) {
            this.buildingHeight = buildingHeight;
        }

        public String getBuildingId() {
            return buildingId;
        }

        public void setBuildingId(String buildingId) {
            this.buildingId = buildingId;
        }

        public String getBuildingItype() {
            return buildingItype;
        }

        public void setBuildingItype(String buildingItype) {
            this.buildingItype = buildingItype;
        }

        public String getBuildingLmphoto() {
            return buildingLmphoto;
        }

        public void setBuildingLmphoto(String buildingLmphoto) {
            this.buildingLmphoto = buildingLmphoto;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public String getBuildingPmphoto() {
            return buildingPmphoto;
        }

        public void setBuildingPmphoto(String buildingPmphoto) {
            this.buildingPmphoto = buildingPmphoto;
        }

        /**
         * buildTime is text with no date format enforced here, so sorting by it compares
         * characters, not dates.
         */
        public String getBuildTime() {
            return buildTime;
        }

        public void setBuildTime(String buildTime) {
            this.buildTime = buildTime;
        }

        public String getControlPosition() {
            return controlPosition;
        }

        public void setControlPosition(String controlPosition) {
            this.controlPosition = controlPosition;
        }

        public String getDayWorkerNum() {
            return dayWorkerNum;
        }

        public void setDayWorkerNum(String dayWorkerNum) {
            this.dayWorkerNum = dayWorkerNum;
        }

        public String getExitForm() {
            return exitForm;
        }

        public void setExitForm(String exitForm) {
            this.exitForm = exitForm;
        }

        public String getExitNum() {
            return exitNum;
        }

        public void setExitNum(String exitNum) {
            this.exitNum = exitNum;
        }

        public String getExitPosition() {
            return exitPosition;
        }

        public void setExitPosition(String exitPosition) {
            this.exitPosition = exitPosition;
        }

        public String getFireDanger() {
            return fireDanger;
        }

        public void setFireDanger(String fireDanger) {
            this.fireDanger = fireDanger;
        }

        public String getFireelevatorNum() {
            return fireelevatorNum;
        }

        public void setFireelevatorNum(String fireelevatorNum) {
            this.fireelevatorNum = fireelevatorNum;
        }

        public String getFireelevatorWeight() {
            return fireelevatorWeight;
        }

        public void setFireelevatorWeight(String fireelevatorWeight) {
            this.fireelevatorWeight = fireelevatorWeight;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Getter named after the field itself, so it reads isNewRecord() even though the field
         * already begins with is.
         */
        public boolean isNewRecord() {
            return isNewRecord;
        }

        /**
         * The parameter is newRecord, so the bare isNewRecord on the left is the field; naming the
         * parameter isNewRecord without adding this. would assign the parameter to itself and
         * leave the field unchanged.
         */
        public void setNewRecord(boolean newRecord) {
            isNewRecord = newRecord;
        }

        public String getJgtype() {
            return jgtype;
        }

        public void setJgtype(String jgtype) {
            this.jgtype = jgtype;
        }

        public String getMainMaterial() {
            return mainMaterial;
        }

        public void setMainMaterial(String mainMaterial) {
            this.mainMaterial = mainMaterial;
        }

        public String getMainProduct() {
            return mainProduct;
        }

        public void setMainProduct(String mainProduct) {
            this.mainProduct = mainProduct;
        }

        public String getMaxWorkerNum() {
            return maxWorkerNum;
        }

        public void setMaxWorkerNum(String maxWorkerNum) {
            this.maxWorkerNum = maxWorkerNum;
        }

        public String getOvergroundAcreage() {
            return overgroundAcreage;
        }

        public void setOvergroundAcreage(String overgroundAcreage) {
            this.overgroundAcreage = overgroundAcreage;
        }

        /**
         * overgroundNum and undergroundNum are separate text fields; nothing here keeps them
         * consistent with each other or with the floor areas.
         */
        public String getOvergroundNum() {
            return overgroundNum;
        }

        public void setOvergroundNum(String overgroundNum) {
            this.overgroundNum = overgroundNum;
        }

        public String getPmbzPhoto() {
            return pmbzPhoto;
        }

        public void setPmbzPhoto(String pmbzPhoto) {
            this.pmbzPhoto = pmbzPhoto;
        }

        public String getRefractoryLevell() {
            return refractoryLevell;
        }

        public void setRefractoryLevell(String refractoryLevell) {
            this.refractoryLevell = refractoryLevell;
        }

        public String getRefugeAcreage() {
            return refugeAcreage;
        }

        public void setRefugeAcreage(String refugeAcreage) {
            this.refugeAcreage = refugeAcreage;
        }

        public String getRefugeNum() {
            return refugeNum;
        }

        public void setRefugeNum(String refugeNum) {
            this.refugeNum = refugeNum;
        }

        public String getRefugePosition() {
            return refugePosition;
        }

        public void setRefugePosition(String refugePosition) {
            this.refugePosition = refugePosition;
        }

        public String getStandardAcreage() {
            return standardAcreage;
        }

        public void setStandardAcreage(String standardAcreage) {
            this.standardAcreage = standardAcreage;
        }

        public String getStorageForm() {
            return storageForm;
        }

        public void setStorageForm(String storageForm) {
            this.storageForm = storageForm;
        }

        public String getStorageName() {
            return storageName;
        }

        public void setStorageName(String storageName) {
            this.storageName = storageName;
        }

        public String getStorageNature() {
            return storageNature;
        }

        public void setStorageNature(String storageNature) {
            this.storageNature = storageNature;
        }

        public String getStorageNum() {
            return storageNum;
        }

        public void setStorageNum(String storageNum) {
            this.storageNum = storageNum;
        }

        public String getStorageVolume() {
            return storageVolume;
        }

        public void setStorageVolume(String storageVolume) {
            this.storageVolume = storageVolume;
        }

        public String getTunnelHeight() {
            return tunnelHeight;
        }

        public void setTunnelHeight(String tunnelHeight) {
            this.tunnelHeight = tunnelHeight;
        }

        /**
         * Keeps the field's spelling exactly, so code looking for a differently spelled getter
         * will not find this one.
         */
        public String getTunnelLengthl() {
            return tunnelLengthl;
        }

        public void setTunnelLengthl(String tunnelLengthl) {
            this.tunnelLengthl = tunnelLengthl;
        }

        public String getUndergroundAcreage() {
            return undergroundAcreage;
        }

        public void setUndergroundAcreage(String undergroundAcreage) {
            this.undergroundAcreage = undergroundAcreage;
        }

        public String getUndergroundNum() {
            return undergroundNum;
        }

        public void setUndergroundNum(String undergroundNum) {
            this.undergroundNum = undergroundNum;
        }

        public String getUseProperty() {
            return useProperty;
        }

        /**
         * Last setter of the record; like the others it overwrites the field unconditionally, so
         * setting null clears a previous value.
         */
        public void setUseProperty(String useProperty) {
            this.useProperty = useProperty;
        }
    }
}
