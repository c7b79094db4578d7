/*
 * Binds the rows of a message list and then sets their text colours by read status, according to
 * which of four row layouts the adapter was built with. getView lets ReflectAdapter fill the row
 * first. It then casts the item at that position to SysMessg for the system and inspection
 * layouts, or to RepairMess for the maintenance and contract layouts, so the list passed in must
 * hold the type that matches the layout. Status "1" turns the text gray, and the other values are
 * handled branch by branch.
 */
package com.norbenix.firemen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norbenix.firemen.R;
import com.norbenix.firemen.module.RepairMess;
import com.norbenix.firemen.module.SysMessg;
import com.norbenix.util.general.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页适配器
 * **/
public class SysMessgAdapter<T> extends ReflectAdapter<T> {
	/**
	 * Replaced in the constructor by the caller's list reference, so items are read by position
	 * from the same list the caller holds.
	 */
	List<T> mData = new ArrayList<T>();
	/**
	 * Chooses the branch in getView; a layout id outside the four checked gets only the superclass
	 * binding.
	 */
	int mResource;
	Context context;

	/**
	 * The raw List is assigned to List<T> without any check, so an element of the wrong type only
	 * fails at the cast in getView.
	 */
	public SysMessgAdapter(Context context, List data, int resource,
                           String[] from, int[] to) {
		super(context, data, resource, from, to);
		mData = data;
		mResource = resource;
		this.context = context;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		// The superclass binding runs first, so every text and colour set below overrides what it
		// mapped.
		View view = super.getView(position, convertView, parent);
		if (mResource == R.layout.item_m_sys) {

			SysMessg mess = (SysMessg) mData.get(position);
			TextView content = view.findViewById(R.id.sys_contant);
			// Replaces whatever the superclass mapped into this view with the message title.
			content.setText(mess.getTitle());
			String isRead = mess.getStatus();
			// Status "1" draws gray and "2" black. Null or any other value keeps the layout's
			// colour, which is set first because a recycled convertView carries an earlier row's.
			content.setTextColor(context.getResources().getColor(R.color.colorDarkText));
			if (isRead != null) {
				if (isRead.equals("1")) {
					content.setTextColor(Color.GRAY);
				} else if (isRead.equals("2")) {
					content.setTextColor(Color.BLACK);
				}

			}
		} else if (mResource == R.layout.item_m_inspect) {

			SysMessg mess = (SysMessg) mData.get(position);
			TextView content = view.findViewById(R.id.ins_content);
			TextView name = view.findViewById(R.id.ins_name);
			String isRead = mess.getStatus();
			// Both views are reset to the default colour before the status check, for the same
			// recycling reason as the system branch.
			name.setTextColor(context.getResources().getColor(R.color.colorDarkText));
			content.setTextColor(context.getResources().getColor(R.color.colorDarkText));
			if (isRead != null) {
				if (isRead.equals("1")) {
					name.setTextColor(Color.GRAY);
					content.setTextColor(Color.GRAY);
				} else if (isRead.equals("2")) {
					name.setTextColor(Color.BLACK);
					content.setTextColor(Color.BLACK);
				}
			}

		} else if (mResource == R.layout.item_m_maintenance) {

			RepairMess mess = (RepairMess) mData.get(position);
			TextView sys_time = view.findViewById(R.id.sys_time);

			TextView tv_num_c = view.findViewById(R.id.tv_num_c);
			TextView tv_num = view.findViewById(R.id.tv_num);

			TextView tv_unit_c = view.findViewById(R.id.tv_unit_c);
			TextView tv_unit = view.findViewById(R.id.tv_unit);

			TextView tv_repair_c = (TextView) view
					.findViewById(R.id.tv_repair_c);
			TextView tv_repair = view.findViewById(R.id.tv_repair);

			TextView tv_time_c = view.findViewById(R.id.tv_time_c);
			TextView tv_time = view.findViewById(R.id.tv_time);
			// Publish and repair times are shown with the year-month-day hour:minute:second
			// pattern.
			sys_time.setText(DateUtils.getStringByFormat(
					mess.getPublishTime(), "yyyy-MM-dd HH:mm:ss"));
			tv_time.setText(DateUtils.getStringByFormat(
					mess.getRepairTime(), "yyyy-MM-dd HH:mm:ss"));

			String isRead = mess.getIsRead();
			// Unlike the two branches above, nothing is reset before this check. Any non-null
			// value other than "1" goes black, and a null status leaves whatever colours the view
			// already had.
			if (isRead != null) {
				if (isRead.equals("1")) {// 已阅读
					tv_num_c.setTextColor(Color.GRAY);
					tv_num.setTextColor(Color.GRAY);

					tv_unit_c.setTextColor(Color.GRAY);
					tv_unit.setTextColor(Color.GRAY);

					tv_repair_c.setTextColor(Color.GRAY);
					tv_repair.setTextColor(Color.GRAY);

					tv_time_c.setTextColor(Color.GRAY);
					tv_time.setTextColor(Color.GRAY);

				} else { // 未阅读
					tv_num_c.setTextColor(Color.BLACK);
					tv_num.setTextColor(Color.BLACK);

					tv_unit_c.setTextColor(Color.BLACK);
					tv_unit.setTextColor(Color.BLACK);

					tv_repair_c.setTextColor(Color.BLACK);
					tv_repair.setTextColor(Color.BLACK);

					tv_time_c.setTextColor(Color.BLACK);
					tv_time.setTextColor(Color.BLACK);
				}
			}
		} else if (mResource == R.layout.item_m_contract) {

			RepairMess mess = (RepairMess) mData.get(position);
			TextView sys_time = view.findViewById(R.id.sys_time);

			TextView tv_name = view.findViewById(R.id.tv_name);
			TextView tv_name_c = view.findViewById(R.id.tv_name_c);

			TextView tv_unit_c = view.findViewById(R.id.tv_unit_c);
			TextView tv_unit = view.findViewById(R.id.tv_unit);

			TextView tv_people_c = (TextView) view
					.findViewById(R.id.tv_people_c);
			TextView tv_people = view.findViewById(R.id.tv_people);


			TextView tv_phone_c = view.findViewById(R.id.tv_phone_c);
			TextView tv_phone = view.findViewById(R.id.tv_phone);

			TextView tv_state_c = view.findViewById(R.id.tv_state_c);
			TextView tv_state = view.findViewById(R.id.tv_state);

			// Only the publish time is set here; the name, unit, people, phone and state values
			// come from the superclass mapping.
			sys_time.setText(DateUtils.getStringByFormat(mess.getPublishTime(),
					"yyyy-MM-dd HH:mm:ss"));
			// Same rule as the maintenance branch: "1" is gray, any other non-null value is black,
			// and null changes nothing.
			String isRead = mess.getIsRead();
			if (isRead != null) {
				if (isRead.equals("1")) {// 已阅读
					tv_name_c.setTextColor(Color.GRAY);
					tv_name.setTextColor(Color.GRAY);
					tv_unit_c.setTextColor(Color.GRAY);
					tv_unit.setTextColor(Color.GRAY);
					tv_people_c.setTextColor(Color.GRAY);
					tv_people.setTextColor(Color.GRAY);
					tv_phone_c.setTextColor(Color.GRAY);
					tv_phone.setTextColor(Color.GRAY);
					tv_state.setTextColor(Color.GRAY);
					tv_state_c.setTextColor(Color.GRAY);
				} else { // 未阅读
					tv_name_c.setTextColor(Color.BLACK);
					tv_name.setTextColor(Color.BLACK);
					tv_unit_c.setTextColor(Color.BLACK);
					tv_unit.setTextColor(Color.BLACK);
					tv_people_c.setTextColor(Color.BLACK);
					tv_people.setTextColor(Color.BLACK);
					tv_phone_c.setTextColor(Color.BLACK);
					tv_phone.setTextColor(Color.BLACK);
					tv_state_c.setTextColor(Color.BLACK);
					tv_state.setTextColor(Color.BLACK);
				}
			}

		}

		// The view is returned even when mResource matched no branch.
		return view;
	}

}
