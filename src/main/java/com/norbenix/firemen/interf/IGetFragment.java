/*
 * Single callback that hands an androidx Fragment to its implementer through onGet.
 */
package com.norbenix.firemen.interf;

import androidx.fragment.app.Fragment;

public interface IGetFragment {
    void onGet(Fragment fragment);
}
