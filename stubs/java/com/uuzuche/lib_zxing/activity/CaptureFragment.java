/* Stand-in for zxing-library (com.uuzuche.lib_zxing), which no registry serves: the QR capture screen, without camera or
   decoder. What they would hand on, a decoded text, reaches the app's callback through decoded(text). */
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Shows the layout given by CodeUtils.setFragmentArgs (a blank view without one). There is no
 * camera here: a run plays the camera and decoder by calling decoded(text).
 */
public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(CodeUtils.LAYOUT_ID);
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : new FrameLayout(inflater.getContext());
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    /** The camera's part: a decoded text reaches the callback as a success (with no frame), none (null) as a failure. */
    public void decoded(String text) {
        if (analyzeCallback == null) {
            return;
        }
        if (text == null) {
            analyzeCallback.onAnalyzeFailed();
        } else {
            analyzeCallback.onAnalyzeSuccess(null, text);
        }
    }
}
