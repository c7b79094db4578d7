package com.norbenix.firemen.interf;

public interface DiaCall {
    /**
     * Single string callback; renaming onResult breaks every implementing class.
     */
    public void onResult(String data);
}
