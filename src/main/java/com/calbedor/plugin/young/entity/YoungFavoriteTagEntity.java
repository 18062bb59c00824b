/*
 * Holds an age-range string and a list of tags, and getRangeAge turns the string into two ints for
 * callers.
 */
package com.calbedor.plugin.young.entity;

import android.text.TextUtils;

import com.calbedor.commontools.android.LogUtils;

import java.util.List;

/**
 * 标签属性
 */

public class YoungFavoriteTagEntity {

    /**
     * irage : 18-20
     * tagList : [{"name":"SUV","index":1},{"name":"性能","index":2},{"name":"油耗","index":3},{"name":"配置","index":4},{"name":"内饰","index":5},{"name":"用车","index":6},{"name":"小说/电影/游戏","index":7},{"name":"摄影","index":8},{"name":"音乐","index":9},{"name":"运动","index":10},{"name":"FUN","index":11},{"name":"旅游","index":12},{"name":"其他","index":13},{"name":"汽车行业","index":14},{"name":"游戏","index":15}]
     */

    private String irage;
    private List<ClubTagListEntity> tagList;

    public String getIrage() {
        return irage;
    }

    public void setIrage(String irage) {
        this.irage = irage;
    }

    public List<ClubTagListEntity> getTagList() {
        return tagList;
    }

    public void setTagList(List<ClubTagListEntity> tagList) {
        this.tagList = tagList;
    }

    /**
     * 得到最小-最大年龄
     */
    public int[] getRangeAge(){
        // The result defaults to {0,0}. It is returned as is for null, empty or dash-free input,
        // and a part that fails to parse keeps its 0.
        int[] arr = {0,0};
        if(TextUtils.isEmpty(irage)||!irage.contains("-"))
            return arr;
        try {
            // "18-20" gives {18,20}, and "18-" splits to one part, giving {18,0}. "18-x" sets 18
            // and then fails, leaving {18,0}, while "-20" fails at once, leaving {0,0}. Parts
            // after the second are ignored.
            String[] brr = irage.split("-");
            arr[0] = Integer.valueOf(brr[0]);
            if(brr.length>1)
                arr[1] = Integer.valueOf(brr[1]);

        }catch (NumberFormatException e){
            LogUtils.e(e.getMessage());
        }
        return arr;
    }
}
