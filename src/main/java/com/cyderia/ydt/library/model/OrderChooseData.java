/*
 * Holds a user's order-filter selections: lists of chosen option labels, free start/end weight
 * text, a phone and an order id. save and get persist it in the app cache directory, one file per
 * FilterType.status; both methods must build the same file name. getAllGoodsWeightList turns the
 * weight choices into display labels. getSoulRequestParams turns all choices into request keys,
 * using the two private builders to comma-join values.
 */
package com.cyderia.ydt.library.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.cyderia.ydt.library.common.util.FileUtils;
import com.cyderia.ydt.library.common.util.NumberUtils;
import com.cyderia.ydt.library.common.util.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class OrderChooseData implements Parcelable {


    /**
     * getSoulRequestParams reads only the first entry of carMethodList and shippingTimeList, but
     * it joins every entry of the other lists.
     */
    private ArrayList<String> carMethodList;//用车方式
    private ArrayList<String> shippingTimeList;//发货日期
    private ArrayList<String> goodsWeightList;//货重
    /**
     * Free-text weight bounds. Either one may be set alone, and both getAllGoodsWeightList and
     * getGoodsWeightStr combine them with goodsWeightList.
     */
    private String goodsWeightStartText;//货重起始
    private String goodsWeightEndText;//货重结束
    private ArrayList<String> carLengthList;//车长
    private ArrayList<String> carModeList;//车厢

    private String phone;
    private String orderId;

    /**
     * Nothing is written for the ROUTE and PUSH_ROUTE filter types. A null value deletes the
     * cached file instead of writing one, so passing null clears the saved choice. An IOException
     * from the write is caught and the method returns normally.
     */
    public static void save(Context context, FilterType filterType, OrderChooseData orderChooseData) {
        if (filterType == FilterType.ROUTE || filterType == FilterType.PUSH_ROUTE) return;
        // The file name embeds filterType.status, so each status gets its own file; get builds the
        // identical name.
        File cacheFile = new File(context.getCacheDir(), "OrderChooseData3_" + filterType.status + ".json");
        if (orderChooseData == null) {
            cacheFile.delete();
            return;
        }
        try {
            FileUtils.writeValueToDisk(cacheFile, orderChooseData);
        } catch (IOException e) {

        }
    }

    /**
     * Reads the file that save wrote for the same filter type, and returns null on an IOException.
     * Unlike save, it has no early return for ROUTE or PUSH_ROUTE.
     */
    public static OrderChooseData get(FilterType filterType, Context context) {
        File cacheFile = new File(context.getCacheDir(), "OrderChooseData3_" + filterType.status + ".json");
        OrderChooseData orderChooseData = null;
        try {
            orderChooseData = (OrderChooseData) FileUtils.readValueFromDisk(cacheFile);
        } catch (IOException e) {
            return null;
        }
        return orderChooseData;
    }

    /**
     * Sets every field back to null, including phone and orderId.
     */
    public void reset() {
        carMethodList = null;
        goodsWeightList = null;
        goodsWeightStartText = null;
        goodsWeightEndText = null;
        carLengthList = null;
        carModeList = null;
        shippingTimeList = null;
        phone = null;
        orderId = null;
    }

    /**
     * True when any one of the nine fields is non-empty under Utils.isEmpty. phone and orderId
     * count too, so an object holding only a phone still reports true.
     */
    public boolean hasValue() {
        return !Utils.isEmpty(carMethodList)
                || !Utils.isEmpty(shippingTimeList)
                || !Utils.isEmpty(goodsWeightList)
                || !Utils.isEmpty(goodsWeightStartText)
                || !Utils.isEmpty(goodsWeightEndText)
                || !Utils.isEmpty(carLengthList)
                || !Utils.isEmpty(carModeList)
                || !Utils.isEmpty(phone)
                || !Utils.isEmpty(orderId);
    }


    /**
     * Builds display labels: each goodsWeightList entry as is, then at most one label from the
     * range text. Start "5" with end "10" gives "5-10", start "5" alone gives "5以上", and end "10"
     * alone gives "10以下". The result is a new list even when nothing is set.
     */
    public ArrayList<String> getAllGoodsWeightList() {
        ArrayList<String> result = new ArrayList<>();
        if (Utils.isNotEmpty(goodsWeightList)) {
            result.addAll(goodsWeightList);
        }
        if (Utils.isNotEmpty(goodsWeightStartText) || Utils.isNotEmpty(goodsWeightEndText)) {
            String start;
            String end;
            if (Utils.isNotEmpty(goodsWeightStartText) && Utils.isNotEmpty(goodsWeightEndText)) {
                start = goodsWeightStartText;
                end = goodsWeightEndText;
                result.add(start + "-" + end);
            }else if(Utils.isNotEmpty(goodsWeightStartText)){
                start = goodsWeightStartText;
                result.add(start + "以上");
            }else {
                end = goodsWeightEndText;
                result.add(end + "以下");
            }
        }
        return result;
    }


    public ArrayList<String> getCarMethodList() {
        return carMethodList;
    }

    public void setCarMethodList(ArrayList<String> carMethodList) {
        this.carMethodList = carMethodList;
    }

    public ArrayList<String> getShippingTimeList() {
        return shippingTimeList;
    }

    public void setShippingTimeList(ArrayList<String> shippingTimeList) {
        this.shippingTimeList = shippingTimeList;
    }

    public ArrayList<String> getGoodsWeightList() {
        return goodsWeightList;
    }

    public void setGoodsWeightList(ArrayList<String> goodsWeightList) {
        this.goodsWeightList = goodsWeightList;
    }

    public String getGoodsWeightStartText() {
        return goodsWeightStartText;
    }

    public void setGoodsWeightStartText(String goodsWeightStartText) {
        this.goodsWeightStartText = goodsWeightStartText;
    }

    public String getGoodsWeightEndText() {
        return goodsWeightEndText;
    }

    public void setGoodsWeightEndText(String goodsWeightEndText) {
        this.goodsWeightEndText = goodsWeightEndText;
    }

    public ArrayList<String> getCarLengthList() {
        return carLengthList;
    }

    public void setCarLengthList(ArrayList<String> carLengthList) {
        this.carLengthList = carLengthList;
    }

    public ArrayList<String> getCarModeList() {
        return carModeList;
    }

    public void setCarModeList(ArrayList<String> carModeList) {
        this.carModeList = carModeList;
    }

    /**
     * orderId takes precedence: when it is set, the map holds only order_id and every other choice
     * is ignored. Otherwise each non-empty field adds its own key.
     */
    public HashMap<String, String> getSoulRequestParams() {
        HashMap<String, String> params = new HashMap<>();
        if (Utils.isNotEmpty(orderId)) {
            params.put("order_id", orderId);
            return params;
        }
        if (Utils.isNotEmpty(carMethodList)) {
            // Only the first entry decides: "整车" maps to "0", and any other label maps to "10".
            params.put("goods_scale", "整车".equals(carMethodList.get(0)) ? "0" : "10");
        }
        if (Utils.isNotEmpty(shippingTimeList)) {
            // The three known labels map to flags 1, 2 and 3; any other label adds no
            // shipping_date_flag key.
            String shippingTime = shippingTimeList.get(0);
            if ("今天".equals(shippingTime)) {
                params.put("shipping_date_flag", "1");
            } else if ("明天".equals(shippingTime)) {
                params.put("shipping_date_flag", "2");
            } else if ("明天以后".equals(shippingTime)) {
                params.put("shipping_date_flag", "3");
            }
        }
        // goods_weight is sent when the list or either bound is set, which matches the branches in
        // getGoodsWeightStr.
        if (Utils.isNotEmpty(goodsWeightList) || Utils.isNotEmpty(goodsWeightStartText) || Utils.isNotEmpty(goodsWeightEndText)) {
            params.put("goods_weight", getGoodsWeightStr(goodsWeightList, goodsWeightStartText, goodsWeightEndText));
        }

        if (Utils.isNotEmpty(carLengthList)) {
            params.put("car_length", getListStr(carLengthList));
        }

        if (Utils.isNotEmpty(carModeList)) {
            params.put("car_model", getListStr(carModeList));
        }
        // phone is sent under the key login_id.
        if (Utils.isNotEmpty(phone)) {
            params.put("login_id", phone);
        }
        return params;
    }

    /**
     * Joins list entries with commas, rewriting the "以上" suffix to "-999", then appends a numeric
     * range if a bound is set. Bounds are parsed with 0 and 999 passed as defaults and put in
     * ascending order with min/max. Example: list ["20以上"], start "30", end "10" gives
     * "20-999,10-30"; with an empty list the same bounds give "10-30".
     */
    private String getGoodsWeightStr(ArrayList<String> goodsWeightList, String startText, String endText) {
        StringBuilder result = new StringBuilder();
        if (Utils.isNotEmpty(goodsWeightList)) {
            for (int i = 0; i < goodsWeightList.size(); i++) {
                result.append(goodsWeightList.get(i)
                        .replace("以上", "-999"));
                if (i != goodsWeightList.size() - 1) {
                    result.append(",");
                }
            }
            if (Utils.isNotEmpty(startText) || Utils.isNotEmpty(endText)) {
                int start = NumberUtils.parseIntSafe(startText, 0);
                int end = NumberUtils.parseIntSafe(endText, 999);
                // The separator is needed here only because list entries come before the range;
                // the else branch below starts the string with the range itself.
                result.append(",");
                result.append(Math.min(start, end)).append("-").append(Math.max(start, end));
            }
        } else if (Utils.isNotEmpty(startText) || Utils.isNotEmpty(endText)) {
            int start = NumberUtils.parseIntSafe(startText, 0);
            int end = NumberUtils.parseIntSafe(endText, 999);
            result.append(Math.min(start, end)).append("-").append(Math.max(start, end));
        }

        return result.toString();
    }

    /**
     * Comma-joins entries with no trailing comma; for example ["4.2","6.8"] gives "4.2,6.8".
     */
    private String getListStr(ArrayList<String> list) {
        StringBuilder result = new StringBuilder();
        if (Utils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                result.append(list.get(i));
                if (i != list.size() - 1) {
                    result.append(",");
                }
            }
        }
        return result.toString();
    }


    /**
     * Starts with every field null; callers fill it through the setters.
     */
    public OrderChooseData() {
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    public String getPhone() {
        return phone;
    }

    public String getOrderId() {
        return orderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor field by field. writeStringList accepts a
     * null list, and createStringArrayList reads it back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.carMethodList);
        dest.writeStringList(this.shippingTimeList);
        dest.writeStringList(this.goodsWeightList);
        dest.writeString(this.goodsWeightStartText);
        dest.writeString(this.goodsWeightEndText);
        dest.writeStringList(this.carLengthList);
        dest.writeStringList(this.carModeList);
        dest.writeString(this.phone);
        dest.writeString(this.orderId);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Swapping two reads would put
     * values into the wrong fields without any error.
     */
    protected OrderChooseData(Parcel in) {
        this.carMethodList = in.createStringArrayList();
        this.shippingTimeList = in.createStringArrayList();
        this.goodsWeightList = in.createStringArrayList();
        this.goodsWeightStartText = in.readString();
        this.goodsWeightEndText = in.readString();
        this.carLengthList = in.createStringArrayList();
        this.carModeList = in.createStringArrayList();
        this.phone = in.readString();
        this.orderId = in.readString();
    }

    /**
     * Android looks up this static field named CREATOR to rebuild instances from a Parcel; it
     * delegates to the protected constructor.
     */
    public static final Parcelable.Creator<OrderChooseData> CREATOR = new Parcelable.Creator<OrderChooseData>() {
        @Override
        public OrderChooseData createFromParcel(Parcel source) {
            return new OrderChooseData(source);
        }

        @Override
        public OrderChooseData[] newArray(int size) {
            return new OrderChooseData[size];
        }
    };
}
