/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served; a device service): told the ids once
 * the device has answered.
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
