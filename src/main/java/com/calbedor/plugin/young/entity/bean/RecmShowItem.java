/*
 * Pairs a displayed recommended item with the list of strategies that RecmShowBean writes into its
 * "stra" array.
 */
package com.calbedor.plugin.young.entity.bean;

import java.util.List;

public class RecmShowItem extends RecmItem {

    private List<RecmStra> stra;

    public List<RecmStra> getStra() {
        return stra;
    }

    public void setStra(List<RecmStra> stra) {
        this.stra = stra;
    }
}
