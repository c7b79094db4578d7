/* Stand-in for the inks library popup (com.inks.inkslibrary.Popup), which no registry serves: the
   popup's settings. Icon, gravity and padding options are accepted and ignored by the plain dialog. */
package com.inks.inkslibrary.Popup;

import java.util.ArrayList;
import java.util.List;

/**
 * Each Builder fills one SelectSettings object through package-private fields, so build() returns
 * that same object and any later Builder calls still change it.
 */
public class SelectSettings {
    List<SelectListDataBean> beans = new ArrayList<>();
    PopupSelect.onClickListener listener;
    String title;
    boolean showListSelectImage = true;
    boolean multiple;

    public static class Builder {
        private final SelectSettings s = new SelectSettings();

        public Builder selectListDataBean(List<SelectListDataBean> beans) {
            s.beans = beans;
            return this;
        }

        public Builder clickListener(PopupSelect.onClickListener listener) {
            s.listener = listener;
            return this;
        }

        public Builder titleTextStr(String title) {
            s.title = title;
            return this;
        }

        public Builder showListSelectImage(boolean show) {
            s.showListSelectImage = show;
            return this;
        }

        public Builder multipleSelection(boolean multiple) {
            s.multiple = multiple;
            return this;
        }

        public Builder showTitleIcon(boolean show) {
            return this;
        }

        public Builder showListIcon(boolean show) {
            return this;
        }

        public Builder listTextGravity(int gravity) {
            return this;
        }

        public Builder titleTextPaddings(int[] paddings) {
            return this;
        }

        public Builder titleTextGravity(int gravity) {
            return this;
        }

        public SelectSettings build() {
            return s;
        }
    }
}
