/*
 * Wires the views of a WeiBaoInspectActivity layout into that activity's fields and routes taps on
 * ten of them to its single onViewClicked method. The constructor looks up each id under a source
 * view and casts it to the field's type. For each clickable view it also keeps the raw View here
 * and installs a debounced listener. unbind reverses this: it clears the activity's fields, then
 * detaches and drops the ten retained listener views, so it must follow construction and may run
 * only once.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;
import com.norbenix.util.widget.MyListView;

public class WeiBaoInspectActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, and that is how a second unbind
     * call is detected.
     */
    private WeiBaoInspectActivity target;

    /**
     * Each of these holds the same View that was assigned to a target field and given a listener,
     * so unbind can still reach it to remove the listener after the target's fields are nulled.
     */
    private View btnRecordView;
    private View btnSituationView;
    private View btnDescribeView;
    private View btnLocaleVoiceView;
    private View btnVoiceView;
    private View btnLocaleVideoView;
    private View btnVideoView;
    private View btnSubmitView;
    private View btnRegionView;
    private View btnNumberView;

    /**
     * Uses the window's decor view as the search root, so any id in the activity's content
     * hierarchy can be found; the content view must already be set, or every required lookup
     * fails.
     */
    public WeiBaoInspectActivity_ViewBinding(WeiBaoInspectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: ButterKnife's Utils throws IllegalStateException quoting the
     * description string when an id is absent from source or the view is not of the stated class,
     * so the layout must contain all these ids.
     */
    public WeiBaoInspectActivity_ViewBinding(final WeiBaoInspectActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are fetched as a plain View first, so one reference serves the cast
        // field, the listener and the copy kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_record, "field 'btnRecord' and method 'onViewClicked'");
        target.btnRecord = Utils.castView(view, R.id.btn_record, "field 'btnRecord'", TextView.class);
        btnRecordView = view;
        // DebouncingOnClickListener drops a further click that arrives before its re-enable
        // runnable has run, so a quick double tap reaches onViewClicked once; all ten buttons
        // share that one handler, which must tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_situation, "field 'btnSituation' and method 'onViewClicked'");
        target.btnSituation = Utils.castView(view, R.id.btn_situation, "field 'btnSituation'", TextView.class);
        btnSituationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_describe, "field 'btnDescribe' and method 'onViewClicked'");
        target.btnDescribe = Utils.castView(view, R.id.btn_describe, "field 'btnDescribe'", TextView.class);
        btnDescribeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // photoList gets only a typed field; no click listener is attached to it here.
        target.photoList = Utils.findRequiredViewAsType(source, R.id.photo_list, "field 'photoList'", MyListView.class);
        view = Utils.findRequiredView(source, R.id.btn_locale_voice, "field 'btnLocaleVoice' and method 'onViewClicked'");
        target.btnLocaleVoice = Utils.castView(view, R.id.btn_locale_voice, "field 'btnLocaleVoice'", TextView.class);
        btnLocaleVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_voice, "field 'btnVoice' and method 'onViewClicked'");
        target.btnVoice = Utils.castView(view, R.id.btn_voice, "field 'btnVoice'", TextView.class);
        btnVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_locale_video, "field 'btnLocaleVideo' and method 'onViewClicked'");
        target.btnLocaleVideo = Utils.castView(view, R.id.btn_locale_video, "field 'btnLocaleVideo'", TextView.class);
        btnLocaleVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_video, "field 'btnVideo' and method 'onViewClicked'");
        target.btnVideo = Utils.castView(view, R.id.btn_video, "field 'btnVideo'", TextView.class);
        btnVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // weiView is bound as a plain View with no cast, so any view class the layout uses for
        // that id is accepted.
        target.weiView = Utils.findRequiredView(source, R.id.wei_view, "field 'weiView'");
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.tvSituation = Utils.findRequiredViewAsType(source, R.id.tv_situation, "field 'tvSituation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_region, "field 'btnRegion' and method 'onViewClicked'");
        target.btnRegion = Utils.castView(view, R.id.btn_region, "field 'btnRegion'", TextView.class);
        btnRegionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llRegion = Utils.findRequiredViewAsType(source, R.id.ll_region, "field 'llRegion'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_number, "field 'btnNumber' and method 'onViewClicked'");
        target.btnNumber = Utils.castView(view, R.id.btn_number, "field 'btnNumber'", TextView.class);
        btnNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'llNumber'", LinearLayout.class);
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
        target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
        target.tvLocaleVideo = Utils.findRequiredViewAsType(source, R.id.tv_locale_video, "field 'tvLocaleVideo'", TextView.class);
        target.tvLocaleVoice = Utils.findRequiredViewAsType(source, R.id.tv_locale_voice, "field 'tvLocaleVoice'", TextView.class);
        target.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    }

    /**
     * May be called at most once, after the constructor has finished; a second call throws because
     * target was cleared by the first.
     */
    @Override
    public void unbind() {
        WeiBaoInspectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes any later unbind fail the check above, even
        // if this call stops partway.
        this.target = null;

        // After these assignments the activity no longer holds the layout's views; reading any of
        // these fields then yields null.
        target.btnRecord = null;
        target.btnSituation = null;
        target.btnDescribe = null;
        target.photoList = null;
        target.btnLocaleVoice = null;
        target.btnVoice = null;
        target.btnLocaleVideo = null;
        target.btnVideo = null;
        target.btnSubmit = null;
        target.weiView = null;
        target.llRoot = null;
        target.tvSituation = null;
        target.btnRegion = null;
        target.llRegion = null;
        target.btnNumber = null;
        target.llNumber = null;
        target.tvDescribe = null;
        target.tvPhoto = null;
        target.tvLocaleVideo = null;
        target.tvLocaleVoice = null;
        target.llRecord = null;

        // Removing each listener cuts the view's reference to the anonymous listener that captured
        // the activity; the retained reference is then dropped as well.
        btnRecordView.setOnClickListener(null);
        btnRecordView = null;
        btnSituationView.setOnClickListener(null);
        btnSituationView = null;
        btnDescribeView.setOnClickListener(null);
        btnDescribeView = null;
        btnLocaleVoiceView.setOnClickListener(null);
        btnLocaleVoiceView = null;
        btnVoiceView.setOnClickListener(null);
        btnVoiceView = null;
        btnLocaleVideoView.setOnClickListener(null);
        btnLocaleVideoView = null;
        btnVideoView.setOnClickListener(null);
        btnVideoView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
		btnRegionView.setOnClickListener(null);
		btnRegionView = null;
		btnNumberView.setOnClickListener(null);
		btnNumberView = null;
    }
}
