/* Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves: asks Android
   through a headless androidx Fragment and emits whether all permissions were granted. */
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissionsStandIn";
    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /**
     * Permissions that are not yet all granted are asked for at once, before anything subscribes,
     * whereas the library waits for a subscription; an empty permission list emits true here,
     * where the library throws IllegalArgumentException.
     */
    public Observable<Boolean> request(String... permissions) {
        Context context = activity != null ? activity : fragment.requireContext();
        boolean all = true;
        for (String p : permissions) {
            all &= ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED;
        }
        if (all) {
            return Observable.just(true);
        }
        FragmentManager fm = activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
        RequestFragment f = (RequestFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new RequestFragment();
            fm.beginTransaction().add(f, TAG).commitNow();
        }
        PublishSubject<Boolean> subject = PublishSubject.create();
        f.subject = subject;
        f.requestPermissions(permissions, 42);
        return subject;
    }

    /** Headless fragment that receives the permission result. */
    public static class RequestFragment extends Fragment {
        PublishSubject<Boolean> subject;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean all = grantResults.length > 0;
            for (int r : grantResults) {
                all &= r == PackageManager.PERMISSION_GRANTED;
            }
            if (subject != null) {
                PublishSubject<Boolean> s = subject;
                subject = null;
                s.onNext(all);
                s.onComplete();
            }
        }
    }
}
