package com.norbenix.firemen.interf;

public interface DiaCall {
    /**
     * Single string callback; renaming getDtata breaks every implementing class.
     */
    public void getDtata(String data);
}
