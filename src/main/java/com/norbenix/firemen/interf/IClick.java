/*
 * Callback with two no-argument outcomes, Success and Fail, for a caller to report.
 */
package com.norbenix.firemen.interf;

public interface IClick {

    void Success();

    void Fail();
}
