package com.norbenix.firemen.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norbenix.firemen.R;
import com.handmark.pulltorefresh.library.LoadingLayoutBase;

/**
 * The pull-down header: an arrow that points down while pulling and up once releasing would
 * refresh, a spinner while refreshing, and one label.
 */
public class JingDongHeaderLayout extends LoadingLayoutBase {
	private final FrameLayout mInnerLayout;
	private final ImageView mArrow;
	private final ProgressBar mProgress;
	private final TextView mText;

	private CharSequence mPullLabel;
	private CharSequence mRefreshingLabel;
	private CharSequence mReleaseLabel;

	public JingDongHeaderLayout(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.listview_header_jingdong, this);
		mInnerLayout = findViewById(R.id.jd_header_inner);
		mArrow = mInnerLayout.findViewById(R.id.jd_header_arrow);
		mProgress = mInnerLayout.findViewById(R.id.jd_header_progress);
		mText = mInnerLayout.findViewById(R.id.jd_header_text);
		// strings.xml has no pull-down/release pair for a header, so both show "Refresh" and the
		// arrow tells them apart.
		mPullLabel = context.getString(R.string.refresh);
		mReleaseLabel = context.getString(R.string.refresh);
		mRefreshingLabel = context.getString(R.string.loading);
	}

	/**
	 * Returns 0 until the inner layout has been laid out.
	 */
	public int getContentSize() {
		return mInnerLayout.getHeight();
	}

	public void onPull(float scaleOfLayout) {
	}

	public void pullToRefresh() {
		showArrow(0);
		mText.setText(mPullLabel);
	}

	public void releaseToRefresh() {
		showArrow(180);
		mText.setText(mReleaseLabel);
	}

	public void refreshing() {
		mArrow.setVisibility(View.GONE);
		mProgress.setVisibility(View.VISIBLE);
		mText.setText(mRefreshingLabel);
	}

	public void reset() {
		showArrow(0);
		mText.setText(mPullLabel);
	}

	private void showArrow(float rotation) {
		mProgress.setVisibility(View.GONE);
		mArrow.setVisibility(View.VISIBLE);
		mArrow.setRotation(rotation);
	}

	/**
	 * The setters only store the label; it shows from the next state change on.
	 */
	@Override
	public void setPullLabel(CharSequence pullLabel) {
		this.mPullLabel = pullLabel;
	}

	@Override
	public void setRefreshingLabel(CharSequence refreshingLabel) {
		this.mRefreshingLabel = refreshingLabel;
	}

	@Override
	public void setReleaseLabel(CharSequence releaseLabel) {
		this.mReleaseLabel = releaseLabel;
	}
}
