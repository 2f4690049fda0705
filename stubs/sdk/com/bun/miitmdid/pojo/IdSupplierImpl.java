/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served; a device service): a supplier that
 * holds no id and says the device has no support.
 */
package com.bun.miitmdid.pojo;

import com.bun.miitmdid.interfaces.IdSupplier;

public class IdSupplierImpl implements IdSupplier {
    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public String getOAID() {
        return "";
    }
}
