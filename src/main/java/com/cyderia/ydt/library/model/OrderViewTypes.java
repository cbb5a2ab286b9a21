/*
 * Integer codes identify the screen or list that shows orders. They fall into groups: 0 to 5 for
 * the goods hall, 10 for home and detail recommendations, 20 to 23 for route lists, 30 and 31 for
 * shipper lists, 40 to 42 for bidding, and 51 and 56 for other lists.
 */
package com.cyderia.ydt.library.model;

/**
 * These are plain int constants rather than an enum, and the values are not contiguous. Code must
 * therefore compare against the named constants instead of assuming a range, and any int can be
 * passed where one of these codes is expected.
 */
public class OrderViewTypes {

    /**
     * 货源大厅——全部货源
     */
    public static final int TYPE_ORDER_ALL = 0;
    /**
     * 货源大厅——推荐货源
     */
    public static final int TYPE_ORDER_RECOMMENDED = 1;
    /**
     * 货源大厅——附近货源
     */
    public static final int TYPE_ORDER_NEARBY = 2;
    /**
     * 货源大厅——冷链货源
     */
    public static final int TYPE_ORDER_COLD_CHAIN = 3;
    /**
     * 货源大厅——零担货源
     */
    public static final int TYPE_ORDER_LESS_THAN = 4;
    /**
     * 路线货源——全部推荐
     */
    public static final int TYPE_ORDER_ALL_RECOMMENDED = 5;

    /**
     * 路线货源——全部货源
     */
    public static final int TYPE_ORDER_ROUTE_ALL = 20;
    /**
     * 路线货源——当前路线
     */
    public static final int TYPE_ORDER_ROUTE_SINGLE = 22;

    /**
     * 首页——推荐货源&详情——推荐货源
     */
    public static final int TYPE_ORDER_DETAIL_RECOMMENDED = 10;

    /**
     * 全部推荐
     */
    public static final int TYPE_ORDER_ROUTE_ALL_RECOMMENDED = 21;
    /**
     * 路线货源——当前路线-推荐
     */
    public static final int TYPE_ORDER_ROUTE_SINGLE_RECOMMENDED = 23;

    /**
     * 竞价跟踪/竞价明细——待匹配
     */
    public static final int TYPE_ORDER_PUSH_ORDER_LIST = 40;
    /**
     * 竞价跟踪/竞价明细——推荐
     */
    public static final int TYPE_ORDER_PUSH_ORDER_LIST_RECOMMENDED = 41;
    /**
     * 推单详情
     */
    public static final int TYPE_ORDER_PUSH_ORDER = 42;

    /**
     * 货主收单——全部货源进行中
     */
    public static final int TYPE_ORDER_SHIPPER_ONING = 30;
    /**
     * 货主收单——历史货源
     */
    public static final int TYPE_ORDER_SHIPPER_HISTORY = 31;


    /**
     * 其它一些h5货源页面
     */
    public static final int TYPE_ORDER_OTHER_H5 = 51;


    /**
     * 内部其它的货源列表
     */
    public static final int TYPE_ORDER_OTHER_INNER = 56;


}
