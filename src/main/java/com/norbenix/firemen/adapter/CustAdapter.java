/*
 * Binds Personnel records into cus_item rows on top of the abstract adapter. Each row's three text
 * views get the company name, district and creation date, and row clicks come from the base class.
 */
package com.norbenix.firemen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norbenix.firemen.R;
import com.norbenix.firemen.module.Personnel;

import java.util.ArrayList;
import java.util.List;

public class CustAdapter extends BaseAdapter {

	/**
	 * The default empty list is replaced by the constructor argument, so getCount reads whatever
	 * list the caller passes.
	 */
	private List<Personnel> mList = new ArrayList<Personnel>();//数据集
	private Context context;//上下文对象
	private LayoutInflater inflater;//实例化器

	public CustAdapter(Context context, List<Personnel> mList) {
		this.context = context;
		this.mList= mList;
		this.inflater=LayoutInflater.from(context);
	}

	@Override
	protected BaseHolder getViewHoler(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.cus_item, parent,false);
		return new PerHolder(view);
	}

	@Override
	protected void getHolerData(BaseHolder holder, int position) {
		PerHolder mHolder = (PerHolder)holder;
		// When the list is null or empty, the holder's text views are left as they were.
		if (mList != null && mList.size()>0){		
			Personnel personnel = mList.get(position);
			mHolder.cus_name.setText(personnel.getCompanyName());//单位
			mHolder.cus_way.setText(personnel.getDistrict());//巡视方式
			mHolder.cus_time.setText(personnel.getCreateDate());//巡视时间
		}

	}


	/**
	 * Holds the three text views, looked up once per inflated row, so binding avoids repeated
	 * findViewById calls.
	 */
	class PerHolder extends BaseHolder {
		private final TextView cus_name,cus_way,cus_time;

		public PerHolder(View item) {
			super(item);
			cus_name = item.findViewById(R.id.cus_name);
			cus_way = item.findViewById(R.id.cus_way);
			cus_time = item.findViewById(R.id.cus_time);
			
		}
		
	}

	@Override
	public int getCount() {
		
		return mList.size();
	}

}
