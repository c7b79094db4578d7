/* Stand-in for the inks library popup (com.inks.inkslibrary.Popup), which no registry serves: one list entry. */
package com.inks.inkslibrary.Popup;

public class SelectListDataBean {
    private Object object;
    private String text;
    private boolean choosed;

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setText(String text) {
        this.text = text;
    }

    String getText() {
        return text;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
