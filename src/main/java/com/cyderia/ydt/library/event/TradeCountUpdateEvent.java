package com.cyderia.ydt.library.event;

import com.cyderia.ydt.library.model.TradeStatus;

import java.util.HashMap;

/**
 * New waybill counts per trade status.
 */
public class TradeCountUpdateEvent {
    public HashMap<TradeStatus, Integer> tradeCountMap;

    public TradeCountUpdateEvent(HashMap<TradeStatus, Integer> tradeCountMap) {
        this.tradeCountMap = tradeCountMap;
    }
}
