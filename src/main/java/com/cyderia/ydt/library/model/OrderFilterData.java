/*
 * Bundles the full order-list filter: origin and destination areas, a sort choice, the
 * OrderChooseData selections and a FilterType. getSoulRequestParams first copies the selection
 * parameters, then adds category, place and sort keys. The helpers drop the global area and
 * comma-join codes and names.
 */
package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyderia.ydt.library.common.Constants;
import com.cyderia.ydt.library.common.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderFilterData implements Parcelable {

    public ArrayList<Area> fromPlaceList;
    public ArrayList<Area> toPlaceList;
    /**
     * Defaults to AUTO, which sends the same sort keys as TIME.
     */
    public OrderSort orderSort = OrderSort.AUTO;
    public OrderChooseData orderChooseData;


    private FilterType filterType;

    protected OrderFilterData(Parcel in) {
        fromPlaceList = in.createTypedArrayList(Area.CREATOR);
        toPlaceList = in.createTypedArrayList(Area.CREATOR);
        int tmpOrderSort = in.readInt();
        this.orderSort = tmpOrderSort == -1 ? null : OrderSort.values()[tmpOrderSort];
        orderChooseData = in.readParcelable(OrderChooseData.class.getClassLoader());
        int tmpFilterType = in.readInt();
        this.filterType = tmpFilterType == -1 ? null : FilterType.values()[tmpFilterType];
    }

    /**
     * Sets only the filter type; the place lists and orderChooseData start null and are filled
     * through the public fields.
     */
    public OrderFilterData(FilterType status) {
        filterType = status;
    }

    /**
     * Delegates unchanged to getSoulRequestParams.
     */
    public HashMap<String, String> getRequestParams() {
        return getSoulRequestParams();
    }

    /**
     * Even when orderChooseData contributes only order_id, the cate, place and sort keys are still
     * added. A null orderSort adds no sort keys.
     */
    public HashMap<String, String> getSoulRequestParams() {
        HashMap<String, String> params = new HashMap<>();

        if (orderChooseData != null) {
            params.putAll(orderChooseData.getSoulRequestParams());
        }

        // cate carries filterType.name and is left out for ALL, ROUTE and PUSH_ROUTE.
        if (filterType != FilterType.ALL && filterType != FilterType.ROUTE && filterType != FilterType.PUSH_ROUTE) {
            params.put("cate", String.valueOf(filterType.name));
        }
        // Place keys are sent only if at least one area remains after the global entry is removed.
        // A list holding only the global code sends neither from_place_code nor start_place.
        ArrayList<Area> list = filterGlobal(fromPlaceList);
        if (Utils.isNotEmpty(list)) {
            params.put("from_place_code", getPlaceCodeStr(list));
            params.put("start_place", getPlaceNameStr(list));
        }
        ArrayList<Area> toList = filterGlobal(toPlaceList);
        if (Utils.isNotEmpty(toList)) {
            params.put("to_place_code", getPlaceCodeStr(toList));
            params.put("to_place", getPlaceNameStr(toList));
        }

        if (orderSort == OrderSort.TIME) {
            params.put("order_field", "public_time");
            params.put("order_type", "desc");
        } else if (orderSort == OrderSort.AUTO) {
            params.put("order_field", "public_time");
            params.put("order_type", "desc");
        } else if (orderSort == OrderSort.DISTANCE) {
            params.put("order_field", "from_distance");
            params.put("order_type", "asc");
        }
        return params;
    }

    /**
     * Returns null for empty input. Otherwise it returns a new list without areas whose code
     * equals Constants.GLOBAL_COUNTRY_CODE, and leaves the input list unchanged.
     */
    private ArrayList<Area> filterGlobal(ArrayList<Area> list) {
        if (Utils.isEmpty(list)) {
            return null;
        }
        ArrayList<Area> result = new ArrayList<>(list.size());
        for (Area area : list) {
            if (!Constants.GLOBAL_COUNTRY_CODE.equals(area.getCode())) {
                result.add(area);
            }

        }
        return result;
    }

    /**
     * Comma-joins area codes in list order. getPlaceNameStr joins getTop2 values the same way, so
     * the code and name strings line up by position.
     */
    private String getPlaceCodeStr(ArrayList<Area> list) {
        if (Utils.isEmpty(list)) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            result.append(list.get(i).getCode());
            if (i != list.size() - 1) {
                result.append(",");
            }
        }
        return result.toString();
    }

    private String getPlaceNameStr(ArrayList<Area> list) {
        if (Utils.isEmpty(list)) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            result.append(list.get(i).getTop2());
            if (i != list.size() - 1) {
                result.append(",");
            }
        }
        return result.toString();
    }


    private String getPlaceLevelStr(ArrayList<Area> list) {
        if (Utils.isEmpty(list)) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            result.append(list.get(i).getLevel());
            if (i != list.size() - 1) {
                result.append(",");
            }
        }
        return result.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.fromPlaceList);
        dest.writeTypedList(this.toPlaceList);
        // Enums are written as ordinals, with -1 for null. The constructor indexes values() with
        // these ordinals, so the constant order of OrderSort and FilterType must be the same for
        // writer and reader.
        dest.writeInt(this.orderSort == null ? -1 : this.orderSort.ordinal());
        dest.writeParcelable(this.orderChooseData, flags);
        dest.writeInt(this.filterType == null ? -1 : this.filterType.ordinal());
    }

    public static final Parcelable.Creator<OrderFilterData> CREATOR = new Parcelable.Creator<OrderFilterData>() {
        @Override
        public OrderFilterData createFromParcel(Parcel source) {
            return new OrderFilterData(source);
        }

        @Override
        public OrderFilterData[] newArray(int size) {
            return new OrderFilterData[size];
        }
    };

    public FilterType getFilterType() {
        return filterType;
    }

    public void setFilterType(FilterType filterType) {
        this.filterType = filterType;
    }
}
