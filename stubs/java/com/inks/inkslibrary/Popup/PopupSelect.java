/* Stand-in for the inks library popup (com.inks.inkslibrary.Popup), which no registry serves: shows the
   choices in an AlertDialog (single or multiple selection), marks the beans' choosed flags and calls back. */
package com.inks.inkslibrary.Popup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.Window;

import java.util.List;

public class PopupSelect {

    public interface onClickListener {
        void onChooseBack(List<SelectListDataBean> selectListDataBeans, int selectPosition);

        void onCancelBack(List<SelectListDataBean> selectListDataBeans, int selectPosition);
    }

    /** position is handed back unchanged to the listener, to tell several popups apart. */
    public void popupSelect(Window window, Activity activity, LayoutInflater inflater,
                            final SelectSettings settings, final int position) {
        final List<SelectListDataBean> beans = settings.beans;
        String[] texts = new String[beans.size()];
        final boolean[] checked = new boolean[beans.size()];
        int current = -1;
        for (int i = 0; i < texts.length; i++) {
            texts[i] = beans.get(i).getText();
            checked[i] = beans.get(i).isChoosed();
            if (checked[i] && current < 0) current = i;
        }
        final DialogInterface.OnClickListener cancel = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (settings.listener != null) settings.listener.onCancelBack(beans, position);
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(settings.title)
                .setNegativeButton(android.R.string.cancel, cancel)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        cancel.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
        if (settings.multiple) {
            builder.setMultiChoiceItems(texts, checked, new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                    checked[which] = isChecked;
                }
            }).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    for (int i = 0; i < checked.length; i++) beans.get(i).setChoosed(checked[i]);
                    if (settings.listener != null) settings.listener.onChooseBack(beans, position);
                }
            });
        } else {
            DialogInterface.OnClickListener choose = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    for (int i = 0; i < beans.size(); i++) beans.get(i).setChoosed(i == which);
                    dialog.dismiss();
                    if (settings.listener != null) settings.listener.onChooseBack(beans, position);
                }
            };
            if (settings.showListSelectImage) {
                builder.setSingleChoiceItems(texts, current, choose);
            } else {
                builder.setItems(texts, choose);
            }
        }
        builder.show();
    }
}
