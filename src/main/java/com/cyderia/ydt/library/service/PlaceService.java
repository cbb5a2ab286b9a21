/*
 * Lists the place names of a waybill's intermediate load or unload sites, leaving out the first
 * start place or the last destination.
 */
package com.cyderia.ydt.library.service;

import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.model.OrderPlace;
import com.cyderia.ydt.library.model.Waybill;
import com.cyderia.ydt.library.net.APIException;

import java.util.ArrayList;
import java.util.List;

public class PlaceService {

    public static List<String> middlePlaceList(Waybill waybill, boolean isLoad) throws APIException {

        List<String> placeNameList = new ArrayList<>();

        List<OrderPlace> placeList;
        if (isLoad) {
            placeList = waybill.getLoadSite();
        } else {
            placeList = waybill.getUnLoadSite();
        }

        if (Utils.isNotEmpty(placeList)) {
            // The copy keeps the waybill's own list unchanged. remove drops only the first element
            // equal to the endpoint. Example: load sites [A, B, C] with first start A give the
            // names of B and C; if the endpoint is not found, all names are returned.
            ArrayList<OrderPlace> list = new ArrayList<>(placeList);

            if (isLoad) {
                list.remove(waybill.getFirstStartPlace());
            } else {
                list.remove(waybill.getLastToPlace());
            }

            for (OrderPlace p : list) {
                placeNameList.add(p.getPlace());
            }
        }

        return placeNameList;
    }

}
