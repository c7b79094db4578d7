/* Stand-in for UpdateAppUtils' model.UiConfig (updateapputilsx), which no registry serves. */
package model;

public class UiConfig {
    private String uiType;

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }
}
