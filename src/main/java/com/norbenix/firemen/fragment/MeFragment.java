/*
 * Drives the account screen: it wires a set of text rows to activities or actions, shows or hides
 * rows by the logged-in user's role, and checks the server for a newer app build. initViews looks
 * up the rows and starts a silent update check, initListener attaches clicks to those same fields,
 * and onViewClick routes each click. Logout and account deletion both end in the same teardown of
 * the shared Constants session and a jump to LoginActivity. The update indicator and the ll_update
 * click come from a ButterKnife binding made in onCreateView and released in onDestroyView.
 */
package com.norbenix.firemen.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.norbenix.firemen.R;
import com.norbenix.firemen.View.DialogPublic;
import com.norbenix.firemen.activity.AgreementActivity;
import com.norbenix.firemen.activity.CustomerActivity;
import com.norbenix.firemen.activity.GuanOurActivity;
import com.norbenix.firemen.activity.LoginActivity;
import com.norbenix.firemen.activity.MeActivity;
import com.norbenix.firemen.activity.PersonnelActivity;
import com.norbenix.firemen.activity.SuggestActivity;
import com.norbenix.firemen.activity.SystemActivity;
import com.norbenix.firemen.activity.UnitActivity;
import com.norbenix.firemen.activity.XiuActivity;
import com.norbenix.firemen.interf.DiaCall;
import com.norbenix.firemen.interf.IClick;
import com.norbenix.firemen.interf.IClickCallback;
import com.norbenix.firemen.module.AppUpload;
import com.norbenix.firemen.module.Record;
import com.norbenix.firemen.net.CustomCallBack;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.PopupUtil;
import com.norbenix.firemen.util.ToastUtil;
import com.norbenix.util.general.MessageUtil;
import com.norbenix.util.general.StorageUtil;
import com.norbenix.util.net.BaseCallModel;

import model.UiConfig;
import model.UpdateConfig;

import retrofit2.Response;

import update.UpdateAppUtils;

public class MeFragment extends BaseFragment {
    /**
     * Log tag for the version comparison traces written by compareVersion.
     */
    public static final String TAG = "MeFragment";

    private TextView me_mine;
    private TextView me_unit;
    private TextView me_personnel;
    private TextView me_customer;
    private TextView me_publish;
    private TextView me_system;
    private TextView me_password;
    private TextView me_suggest;
    private TextView me_our;
    private TextView me_quit;
    private TextView me_privacy;
    private TextView me_cancel;
    /**
     * Reused by the click branches that add extras before starting an activity; each branch builds
     * a fresh Intent, so no extras carry over between clicks.
     */
    private Intent intent;
    private TextView tv_update;
    private RelativeLayout llUpdate;
    /**
     * version through yesNo hold the latest server update record; getUpdate overwrites all five on
     * each successful response and reads them within that same response.
     */
    private String version = "";
    private String appurl = "";
    private String description = "";
    private String fileName = "";
    /**
     * Only the exact value "1" lets the silent check on screen load start a forced update.
     */
    private String yesNo = "";


    /**
     * Set in onCreateView and used in onDestroyView to drop the ButterKnife bindings.
     */
    Unbinder unbinder;
    /**
     * Filled by the binding in onCreateView; made visible when the server reports a newer version
     * than the installed one.
     */
    @BindView(R.id.view_update)
    View viewUpdate;

    @Override
    public int getLayoutId() {
        return R.layout.me_fragment;
    }

    @Override
    public void initViews() {
        // Besides finding the views, initview also starts the silent update check.
        initview();

    }

    @Override
    public void initData() {
    }

    /**
     * Caches the row views, labels the update row with the installed version, applies role-based
     * visibility and only then starts getUpdate(false).
     */
    private void initview() {
        me_mine = (TextView) findView(R.id.me_mine);
        me_unit = (TextView) findView(R.id.me_unit);
        me_personnel = (TextView) findView(R.id.me_personnel);
        me_customer = (TextView) findView(R.id.me_customer);
        me_publish = (TextView) findView(R.id.me_publish);
        me_system = (TextView) findView(R.id.me_system);
        me_password = (TextView) findView(R.id.me_password);
        me_suggest = (TextView) findView(R.id.me_suggest);
        me_our = (TextView) findView(R.id.me_our);
        me_quit = (TextView) findView(R.id.me_quit);
        me_privacy = (TextView) findView(R.id.me_privacy);
        me_cancel = (TextView) findView(R.id.me_cancel);
        tv_update = (TextView) findView(R.id.tv_update);
        llUpdate = (RelativeLayout) findView(R.id.ll_update);
        // getVersionName can throw if the package lookup fails; the row then keeps its layout text
        // and a toast reports the error.
        try {
            tv_update.setText(getString(R.string.tv_version_update) + getVersionName() + ")");
        } catch (Exception e) {
            ToastUtil.showMessage(R.string.toast_version_error);
            e.printStackTrace();
        }
        // Role gate: with backup equal to 2, the customer and publish rows show, the system row
        // hides, and personnel shows only when isAdmin is the string "1"; any other backup value
        // hides personnel, customer and publish and leaves the system row as the layout sets it.
        if (Constants.getUser().getUser().getBackup() == 2) {
            if (Constants.getUser().getUser().getIsAdmin().equals("1"))
                me_personnel.setVisibility(View.VISIBLE);
            else me_personnel.setVisibility(View.GONE);
            me_customer.setVisibility(View.VISIBLE);
            me_publish.setVisibility(View.VISIBLE);
            me_system.setVisibility(View.GONE);
        } else {
            me_personnel.setVisibility(View.GONE);
            me_customer.setVisibility(View.GONE);
            me_publish.setVisibility(View.GONE);
        }
        // false means a silent check: no toast when up to date, and a dialog only for a forced
        // update.
        getUpdate(false);
    }

    @Override

    public void initListener() {
        // Relies on initViews having already assigned these fields.
        setOnClick(me_mine);
        setOnClick(me_unit);
        setOnClick(me_system);
        setOnClick(me_password);
        setOnClick(me_suggest);
        setOnClick(me_our);
        setOnClick(me_quit);
        setOnClick(me_personnel);
        setOnClick(me_customer);
        setOnClick(me_publish);
        setOnClick(me_privacy);
        setOnClick(me_cancel);
    }

    @Override
    public void onViewClick(View v) {
        // Routes by view id; the two SystemActivity branches differ only in the "type" extra, 2
        // for the publish row and 23 for the system row.
        switch (v.getId()) {

            case R.id.me_mine:
                goneActivity(MeActivity.class);
                break;
            case R.id.me_unit:
                goneActivity(UnitActivity.class);
                break;
            case R.id.me_personnel:
                goneActivity(PersonnelActivity.class);
                break;
            case R.id.me_customer:
                goneActivity(CustomerActivity.class);
                break;
            case R.id.me_publish:
                intent = new Intent(activity, SystemActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.me_system:
                intent = new Intent(activity, SystemActivity.class);
                intent.putExtra("type", 23);
                startActivity(intent);

                break;
            case R.id.me_password:
                goneActivity(XiuActivity.class);
                break;
            case R.id.me_suggest:
                goneActivity(SuggestActivity.class);
                break;
            case R.id.me_our:
                goneActivity(GuanOurActivity.class);
                break;
            // Logout asks for confirmation first; only Success from the popup calls quit, Fail
            // does nothing.
            case R.id.me_quit:
                String message = getString(R.string.pop_log_out);
                PopupUtil.getInstance().showPopWindow(activity, me_quit, message, "", "", "", new IClick() {
                    @Override
                    public void Success() {
                        quit();
                    }

                    @Override
                    public void Fail() {

                    }
                });
                break;
            // Account deletion takes two steps: this confirmation dialog, then showPop's password
            // prompt leading to delete; onResult opens the prompt whatever tag it receives.
            case R.id.me_cancel:
                new DialogPublic(activity, new DiaCall() {
                    @Override
                    public void onResult(String tag) {
                        showPop();
                    }
                }, getString(R.string.account_cancellation), getString(R.string.hint_account_cancellation)).show();
                break;
            // Opens the privacy policy page in AgreementActivity, passing its title and address as
            // extras.
            case R.id.me_privacy:
                intent = new Intent(activity, AgreementActivity.class);
                intent.putExtra("title", getString(R.string.title_privacy));
                intent.putExtra("url", "https://privacy.example/policy/PrivacyPolicy_app.html");
                startActivity(intent);
                break;
        }
    }

    /**
     * Asks the server for the latest app upload record using the session token. isdown true comes
     * from the ll_update click and shows either a toast when current or an optional update dialog
     * when not; isdown false comes from initview and only starts a forced update. Either way
     * viewUpdate tracks whether a newer version exists.
     */
    private void getUpdate(boolean isdown) {
        HttpUtil.getNormalService().newAppUpload(Constants.getUser().getToken())
                .enqueue(new CustomCallBack<AppUpload>() {

                    @Override
                    public void onSuccess(Response<AppUpload> response) {
                        AppUpload data = response.body();
                        // A false isSuccess shows the server's own msg as a short toast instead.
                        if (data.isSuccess()) {
                            try {
                                version = data.getFyAppUpload().getVersionNumber();
                                appurl = data.getFyAppUpload().getFileUrl();
                                description = data.getFyAppUpload().getDescription();
                                fileName = data.getFyAppUpload().getFileName();
                                yesNo = data.getFyAppUpload().getYesNo();
                                // compareVersion returns true when the installed version is equal
                                // to or newer than the server one, so true hides the indicator.
                                // Example: installed 1.2.3 against server 1.2.10 gives false and
                                // shows it.
                                if (compareVersion(getVersionName(), version)) {
                                    viewUpdate.setVisibility(View.GONE);
                                } else {
                                    viewUpdate.setVisibility(View.VISIBLE);
                                }
                                if (isdown) {
                                    if (compareVersion(getVersionName(), version)) {
                                        ToastUtil.showMessage(R.string.toast_latest_version);
                                    } else {
                                        // Optional update: Wi-Fi and MD5 checks are on, but unlike
                                        // the silent path force is not set.
                                        UpdateConfig config = new UpdateConfig();
                                        config.setCheckWifi(true);
                                        config.setNeedCheckMd5(true);
                                        config.setNotifyImgRes(R.mipmap.applogo);
                                        UiConfig uiConfig = new UiConfig();
                                        uiConfig.setUiType("PLENTIFUL");
                                        UpdateAppUtils
                                                .getInstance()
                                                .apkUrl(appurl)
                                                .updateTitle(getString(R.string.tv_new_version) + version)
                                                .updateContent(description)
                                                .uiConfig(uiConfig)
                                                .updateConfig(config)
                                                .update();
                                    }
                                } else {
                                    // A forced update needs both a newer server version and yesNo
                                    // exactly "1"; a newer version with any other yesNo leaves
                                    // only the indicator visible.
                                    if (!compareVersion(getVersionName(), version) && yesNo.equals("1")) {
                                        UpdateConfig config = new UpdateConfig();
                                        config.setCheckWifi(true);
                                        config.setNeedCheckMd5(true);
                                        config.setForce(true);
                                        config.setNotifyImgRes(R.mipmap.applogo);
                                        UiConfig uiConfig = new UiConfig();
                                        uiConfig.setUiType("PLENTIFUL");
                                        UpdateAppUtils
                                                .getInstance()
                                                .apkUrl(appurl)
                                                .updateTitle(getString(R.string.tv_new_version) + version)
                                                .updateContent(description)
                                                .uiConfig(uiConfig)
                                                .updateConfig(config)
                                                .update();
                                    }
                                }

                            } catch (Exception e) {
                                // Catches failures from getVersionName, from compareVersion when a
                                // version part is not a plain integer, and from null fields in the
                                // record.
                                ToastUtil.showMessage(R.string.toast_version_error);
                                e.printStackTrace();
                            }

                        } else {
                            Toast.makeText(activity, data.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(String desError) {
                        // Failure handling is left to CustomCallBack; the indicator keeps its
                        // previous state.
                        super.onFail(desError);
                    }
                });

    }

    /**
     * Reads versionName of this app's own package; getPackageInfo throws NameNotFoundException if
     * the lookup fails, which is why callers wrap this in try.
     */
    private String getVersionName() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getActivity().getPackageManager();
        // 读取当前应用包的版本信息
        PackageInfo packInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
        return packInfo.versionName;
    }

    /**
     * Shows a password input anchored to the cancel row; the entered text goes to delete, and Fail
     * does nothing.
     */
    private void showPop() {
        PopupUtil.getInstance().showInputWindow(activity, me_cancel, R.string.account_cancellation, R.string.hint_login_password, 0, 0, new IClickCallback() {

            @Override
            public void Success(String value) {
                delete(value);
            }

            @Override
            public void Fail() {

            }
        });
    }

    /**
     * Compares the typed password with the "password" setting stored on the device before
     * contacting the server; a mismatch only shows a toast. A match sends a delete for the user id
     * with the token, then runs the same session teardown as quit.
     */
    private void delete(String pwd) {
        if (pwd.equals(StorageUtil.getSetting(activity, "password"))) {

            HttpUtil.getNormalService().delete(Constants.getUser().getToken(), Constants.getUser().getUser().getId())
                    .enqueue(new CustomCallBack<BaseCallModel>() {

                        @Override
                        public void onSuccess(Response<BaseCallModel> response) {
                            BaseCallModel data = response.body();
                            // A null body skips both the teardown and the toast; the server msg is
                            // shown whether or not the deletion succeeded.
                            if (data != null) {
                                if (data.isSuccess()) {
                                    // Teardown order: clear the user, reset both records, drop the
                                    // registration ID and the JPush alias, then open LoginActivity
                                    // and finish the host activity so it leaves the back stack.
                                    Constants.setUser(null);
                                    Constants.setRecord(new Record());
                                    Constants.setMRecord(new Record());
                                    Constants.setRegistrationID(null);
                                    JPushInterface.setAlias(getActivity(), "", null);
                                    startActivity(new Intent(getContext(), LoginActivity.class));
                                    getActivity().finish();
                                }
                                ToastUtil.showMessage(data.getMsg());
                            }
                        }

                        @Override
                        public void onFail(String desError) {
                            super.onFail(desError);
                            showProgress(false);
                        }
                    });
        } else {
            ToastUtil.showMessage(R.string.toast_password_error);
        }
    }

    /**
     * Shows progress before the logout request, which sends the token with the fixed string
     * "phone"; both callbacks hide progress again.
     */
    private void quit() {
        showProgress(true);
        HttpUtil.getNormalService().logout(Constants.getUser().getToken(), "phone")
                .enqueue(new CustomCallBack<BaseCallModel>() {

                    @Override
                    public void onSuccess(Response<BaseCallModel> response) {
                        showProgress(false);
                        BaseCallModel data = response.body();
                        if (data != null) {
                            if (data.isSuccess()) {
                                // Same session teardown as in delete.
                                Constants.setUser(null);
                                Constants.setRecord(new Record());
                                Constants.setMRecord(new Record());
                                Constants.setRegistrationID(null);
                                JPushInterface.setAlias(getActivity(), "", null);
                                startActivity(new Intent(getContext(), LoginActivity.class));
                                getActivity().finish();
                            }
                            // The message shows on success and on a server-reported failure alike.
                            MessageUtil.showToast(getActivity(), data.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String desError) {
                        super.onFail(desError);
                        showProgress(false);
                    }
                });
    }

    /**
     * Starts the given activity from the host with no extras.
     */
    public void goneActivity(Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        startActivity(intent);

    }

    /**
     * Returns true when version1 is equal to or newer than version2, comparing dot-separated parts
     * as integers. Examples: "1.2.3" vs "1.2.10" stops at the third part with diff -7 and returns
     * false; "1.2" vs "1.2.0" runs out of shared parts with diff 0, finds no nonzero extra part
     * and returns true. A part that is not an integer throws NumberFormatException.
     */
    public static boolean compareVersion(String version1, String version2) {
        // An exact string match returns true before any parsing, even for non-numeric strings.
        if (version1.equals(version2)) {
            return true;
        }
        // split takes a regex, so the dot must be escaped.
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");
        Log.d(TAG, "version1Array==" + version1Array.length + "version1 = " + version1);
        Log.d(TAG, "version2Array==" + version2Array.length + "version2 = " + version2);

        int index = 0;
        // 获取最小长度值
        int minLen = Math.min(version1Array.length, version2Array.length);
        // diff is assigned inside the loop condition, so after the loop it holds the first nonzero
        // difference, or 0 if all shared parts match.
        int diff = 0;
        Log.d(TAG, "verTag2=2222=" + version1Array[0]);
        // 循环判断每位的大小
        while (index < minLen
                && (diff = Integer.parseInt(version1Array[index])
                - Integer.parseInt(version2Array[index])) == 0) {
            index++;
        }
        // Shared parts equal: any nonzero extra part in version1 makes it newer, any in version2
        // makes it older, and trailing zeros are ignored.
        if (diff == 0) {
            for (int i = index; i < version1Array.length; i++) {
                if (Integer.parseInt(version1Array[i]) > 0) {
                    return true;
                }
            }

            for (int i = index; i < version2Array.length; i++) {
                if (Integer.parseInt(version2Array[i]) > 0) {
                    return false;
                }
            }
            return true;
        } else {
            // diff is version1's first unequal part minus version2's.
            return diff > 0 ? true : false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class supplies the view; binding it wires viewUpdate and the ll_update click
        // handler.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The Unbinder throws IllegalStateException if this runs a second time.
        unbinder.unbind();
    }

    /**
     * Bound through ButterKnife rather than initListener; a manual check passes isdown true so the
     * user always gets feedback.
     */
    @OnClick(R.id.ll_update)
    public void onViewClicked() {
        getUpdate(true);


    }
}
