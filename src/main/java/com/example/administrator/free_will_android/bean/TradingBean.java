package com.example.administrator.free_will_android.bean;

/**
 * Reply to an order operation (accept, refuse, complete, confirm, refund, delete): the boolean
 * envelope of DelectBean.
 */
public class TradingBean extends DelectBean {
}
