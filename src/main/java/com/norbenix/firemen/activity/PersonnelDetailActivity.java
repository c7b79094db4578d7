/*
 * Shows one person's details, received as a Serializable "info" extra. In onCreate, ButterKnife
 * binds the annotated views after setContentView. setData then loads the photo into a circular
 * image with Glide and fills each text view through Constants.orNone.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norbenix.firemen.R;
import com.norbenix.firemen.module.Personnel;
import com.norbenix.firemen.util.Constants;
import com.norbenix.util.image.CircleImageView;

public class PersonnelDetailActivity extends BaseActivity {

    /**
     * Each annotated field is filled by ButterKnife.bind from the view with the given id, so every
     * id must exist in personneldetail_activity or binding fails.
     */
    @BindView(R.id.ped_pic)
    CircleImageView pedPic;
    @BindView(R.id.ped_name)
    TextView pedName;
    @BindView(R.id.ped_pass)
    TextView pedPass;
    @BindView(R.id.ped_ename)
    TextView pedEname;
    @BindView(R.id.ped_num)
    TextView pedNum;
    @BindView(R.id.ped_sex)
    TextView pedSex;
    @BindView(R.id.ped_phone)
    TextView pedPhone;
    @BindView(R.id.ped_jiao)
    TextView pedJiao;
    @BindView(R.id.ped_job)
    TextView pedJob;
    @BindView(R.id.ped_room)
    TextView pedRoom;
    @BindView(R.id.ped_other)
    TextView pedOther;
    @BindView(R.id.ped_jobtype)
    TextView pedJobtype;
    @BindView(R.id.ped_emile)
    TextView pedEmile;
    @BindView(R.id.ped_level)
    TextView pedLevel;
    @BindView(R.id.ped_way)
    TextView pedWay;
    @BindView(R.id.ped_idcrad)
    TextView pedIdcrad;
    @BindView(R.id.ped_person)
    TextView pedPerson;

    private Personnel info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personneldetail_activity);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        setTitle(R.string.activity_personnel_detail);
        Intent intent = getIntent();
        // setData runs only inside this branch, so info has been read before setData uses it.
        if (intent != null) {
            info = (Personnel) intent.getSerializableExtra("info");
            setData();
        }
    }

    private void setData() {
        // If the photo cannot be loaded, the dllogo mipmap is shown instead; centerCrop fills the
        // circular view.
        Glide.with(mCurrentActivity)
                .load(info.getPhoto())
                .error(R.mipmap.dllogo)
                .centerCrop()
                .into(pedPic);

        // Every text value passes through Constants.orNone, so how missing values are shown is
        // decided in that one helper.
        pedName.setText(Constants.orNone(info.getUsername()));
        pedPass.setText(Constants.orNone(info.getPassword()));
        pedEname.setText(Constants.orNone(info.getRealName()));
        pedNum.setText(Constants.orNone(info.getUserCode()));
        pedSex.setText(Constants.orNone(info.getSex()));
        pedPhone.setText(Constants.orNone(info.getTel()));
        pedJiao.setText(Constants.orNone(info.getRealName()));
        pedJob.setText(Constants.orNone(info.getDuties()));
        pedRoom.setText(Constants.orNone(info.getBelongDept()));
        pedOther.setText(Constants.orNone(info.getOther()));
        pedJobtype.setText(Constants.orNone(info.getDutyType()));
        pedEmile.setText(Constants.orNone(info.getEmil()));
        pedLevel.setText(Constants.orNone(info.getPowerLevel()));
        pedWay.setText(Constants.orNone(info.getJurisdiction()));
        pedIdcrad.setText(Constants.orNone(info.getIdCard()));
        pedPerson.setText(Constants.orNone(info.getContent()));
    }
}
