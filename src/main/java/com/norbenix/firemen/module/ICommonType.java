/*
 * Declares an empty marker interface with no methods, so implementing it adds no obligations.
 */
package com.norbenix.firemen.module;

public interface ICommonType {
}
