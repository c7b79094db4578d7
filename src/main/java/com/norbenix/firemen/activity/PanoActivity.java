/*
 * Shows a street-level panorama for a location passed in the launching Intent. onCreate first
 * initializes the map manager with a listener that only logs the key check result. It then
 * inflates the layout, sets high image definition, takes the title from the "name" extra (falling
 * back to a string resource) and points the panorama at the "value" LatLng. The pause, resume and
 * destroy callbacks forward to the panorama view so it follows the activity lifecycle, and
 * onDestroy releases the view before the manager.
 */
package com.norbenix.firemen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.MKGeneralListener;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.mapapi.model.LatLng;
import com.norbenix.firemen.R;

public class PanoActivity extends BaseActivity {
    public static final String TAG = "PanoActivity";
    private BMapManager mBMapManager;
    private PanoramaView mPanoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager is initialized before setContentView, so initialization runs before the
        // panorama view in the layout is inflated.
        if (mBMapManager == null) {
            mBMapManager = new BMapManager(getApplicationContext());
            mBMapManager.init(new MyGeneralListener());
        }

        setContentView(R.layout.activity_pano);

        //实例化全景
        mPanoView = findViewById(R.id.panorama);
        // 设置全景图的显示级别
        mPanoView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionHigh);
        Intent intent = getIntent();
        String title = intent.getStringExtra("name");
        setTitle(TextUtils.isEmpty(title) ? getString(R.string.activity_panorama) : title);
        LatLng latLng = intent.getParcelableExtra("value");
        // 指定全景图的位置
        mPanoView.setPanorama(latLng.longitude, latLng.latitude);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mPanoView.onPause()，实现全景生命周期管理
        mPanoView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mPanoView.onResume()，实现全景生命周期管理
        mPanoView.onResume();
    }

    @Override
    protected void onDestroy() {
        // 销毁全景
        mPanoView.destroy();
        mBMapManager.destroy();
        super.onDestroy();
    }

    /**
     * 授权验证回调
     */
    private class MyGeneralListener implements MKGeneralListener {

        @Override
        public void onGetPermissionState(int iError) {
            //非零值表示key验证未通过
            if (iError != 0) {
                Log.d(TAG, "请在AndoridManifest.xml中输入正确的授权Key,并检查您的网络连接是否正常！error: " + iError);
            } else {
                Log.d(TAG, "key认证成功");
            }
        }
    }
}
