/*
 * A footer loading layout for the pull-to-refresh library. The library's state callbacks change
 * the text of the has-data view to the pull, release or loading label. setNoData hides that view
 * and shows a separate no-data view. The labels start out as string resources. The setters only
 * store new text, which appears on the next state callback.
 */
package com.norbenix.firemen.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norbenix.firemen.R;
import com.handmark.pulltorefresh.library.LoadingLayoutBase;

public class SecondFooterLayout extends LoadingLayoutBase {
	private FrameLayout mInnerLayout;
	private final TextView mHasDataText;
	private final TextView mNoDataText;

	private CharSequence mNorm;
	private CharSequence mPullLabel;
	private CharSequence mRefreshingLabel;
	private CharSequence mReleaseLabel;

	public SecondFooterLayout(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.listview_footer_second_loadinglayout, this);
		mInnerLayout = findViewById(R.id.fl_inner);
		mHasDataText = mInnerLayout.findViewById(R.id.second_footer_has_data);
		mNoDataText = mInnerLayout.findViewById(R.id.second_footer_no_data);
		mPullLabel = context.getString(R.string.pull_up_loading);
		mRefreshingLabel = context.getString(R.string.loading);
		mReleaseLabel = context.getString(R.string.release_refresh);

		mNorm = context.getString(R.string.no_more_data);
	
	}

	/**
	 * Returns the inner layout's current height, which is zero until layout has run.
	 */
	public int getContentSize() {
		return mInnerLayout.getHeight();
	}

	/**
	 * Does nothing, so the footer does not react to how far the list is pulled.
	 */
	public void onPull(float scaleOfLayout) {
	}

	public void pullToRefresh() {
		mHasDataText.setText(mPullLabel);

	}

	public void releaseToRefresh() {

		mHasDataText.setText(mReleaseLabel);
	}

	public void refreshing() {
		mHasDataText.setText(mRefreshingLabel);
	}

	/**
	 * Does not restore visibility, so after setNoData the has-data text stays hidden until
	 * something else shows it again.
	 */
	public void reset() {
	}

	/**
	 * Swaps which child is visible. The text set on the has-data view is not seen while that view
	 * is gone.
	 */
	public void setNoData() {

		mHasDataText.setText(mNorm);
		mHasDataText.setVisibility(View.GONE);
		mNoDataText.setVisibility(View.VISIBLE);
	}

	@Override
	public void setPullLabel(CharSequence mPullLabel) {
		this.mPullLabel = mPullLabel;
	}

	@Override
	public void setRefreshingLabel(CharSequence mRefreshingLabel) {
		this.mRefreshingLabel = mRefreshingLabel;
	}

	@Override
	public void setReleaseLabel(CharSequence mReleaseLabel) {
		this.mReleaseLabel = mReleaseLabel;
	}

	
}
