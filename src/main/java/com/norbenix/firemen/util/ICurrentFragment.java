/*
 * Single-method contract for hosts that expose their visible Fragment.
 */
package com.norbenix.firemen.util;

import androidx.fragment.app.Fragment;

public interface ICurrentFragment {
    /**
     * 获取当前展示的Fragment，没有则返回null。
     */
    Fragment getCurrentFragment();
}
