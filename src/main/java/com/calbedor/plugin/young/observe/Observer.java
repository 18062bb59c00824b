/*
 * Callback contract: an implementer refreshes its displayed preferences whenever updatePreference
 * is invoked.
 */
package com.calbedor.plugin.young.observe;

public interface Observer {

    /**
     * 刷新界面
     */
    public abstract void updatePreference();
}
