/*
 * Extends the shared result type with one flag telling a paged query whether more data remains.
 */
package com.obvevex.shopsuzhouseller.bean;

import com.renrezo.bean.ResultInfo;

/**
 * 我的返回结果封装实体类
 */
public class MyResultInfo extends ResultInfo {

    //分页是否有更多数据
    private boolean hasmore;

    public boolean isHasmore() {
        return hasmore;
    }

    public void setHasmore(boolean hasmore) {
        this.hasmore = hasmore;
    }

}
