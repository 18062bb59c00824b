/*
 * Wraps an ActItemEntity for list display, adding an itemType value and a banner list of further
 * ActItemEntity objects. The copy constructor fills the inherited activity fields through
 * bindData.
 */
package com.calbedor.plugin.young.entity.bean;

import com.calbedor.plugin.young.entity.ActItemEntity;

import java.util.ArrayList;
import java.util.List;

public class YoungActBean extends ActItemEntity{

    private int itemType;

    /**
     * Starts as an empty list so getBanner never returns null unless setBanner stores null.
     */
    private List<ActItemEntity> banner=new ArrayList<>();

    public YoungActBean(){

    }

    /**
     * Copies the given entity's values through bindData; a null argument fails at its first
     * getter.
     */
    public YoungActBean(ActItemEntity itemEntity){
        bindData(itemEntity);
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }


    public List<ActItemEntity> getBanner() {
        return banner;
    }

    public void setBanner(List<ActItemEntity> banner) {
        this.banner = banner;
    }

    // Copies the activity fields of the given entity into this bean
    public void bindData(ActItemEntity e){
        // Only these five inherited values are copied; itemType and banner keep their current
        // values.
        setActivityid(e.getActivityid());
        setImgurl(e.getImgurl());
        setTitle(e.getTitle());
        setActiveurl(e.getActiveurl());
        setTtype(e.getTtype());
    }
}
