package com.norbenix.firemen.View;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbenix.firemen.R;
import com.norbenix.firemen.interf.DiaCall;

/**
 * A confirm dialog: title, message, Cancel and OK. OK dismisses the dialog and then calls
 * callback.onResult("ok"); Cancel, Back and a touch outside only dismiss it.
 *
 * The constructor shows the dialog itself (when given an activity that is not finishing), since
 * some callers only construct it. A later show() by the caller does nothing more.
 */
public class DialogPublic extends Dialog {
    /** What OK passes to the callback; no caller reads it. */
    private static final String CONFIRM = "ok";

    private final DiaCall callback;
    private final String title;
    private final String message;

    public DialogPublic(Context context, DiaCall callback, String title, String message) {
        super(context, R.style.ActionSheetDialogStyle);
        this.callback = callback;
        this.title = title;
        this.message = message;
        // A dialog needs an activity window; for any other context the caller has to show it.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(padding, padding, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(context.getResources().getColor(R.color.white));
        background.setCornerRadius(8 * density);
        card.setBackground(background);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(context.getResources().getColor(R.color.colorDarkText));
        card.addView(titleView);

        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextSize(15);
        messageView.setTextColor(context.getResources().getColor(R.color.colorNormText));
        messageView.setPadding(0, padding / 2, 0, padding / 2);
        card.addView(messageView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        TextView cancel = button(context.getString(R.string.cancel), R.color.colorTintText, padding);
        buttons.addView(cancel);
        TextView ok = button(context.getString(R.string.ok), R.color.colorBlueText, padding);
        buttons.addView(ok);
        card.addView(buttons);

        ok.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onResult(CONFIRM);
            }
        });
        cancel.setOnClickListener(v -> dismiss());

        setContentView(card);
        // A floating window wraps its content; 80% of the screen width keeps long messages
        // readable.
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView button(String text, int colorRes, int padding) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(15);
        button.setTextColor(getContext().getResources().getColor(colorRes));
        button.setPadding(padding, padding / 2, padding / 2, padding / 2);
        return button;
    }
}
