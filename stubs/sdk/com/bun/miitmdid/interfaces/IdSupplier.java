/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served; a device service): the ids a device
 * supplies.
 */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
