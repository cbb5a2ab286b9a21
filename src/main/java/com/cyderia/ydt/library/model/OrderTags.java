/*
 * Turns loosely typed order attributes parsed by Gson into values such as goods name, scale code,
 * area codes, weight and volume bounds, vehicle lists and package styles; a field may hold a
 * single object, an array of objects or plain strings. Paired getters take index 0 as the first
 * value and index 1 as the second, and return null when the array is missing or too short. The
 * shipping date and time getters first search free text stored by setText and return defaults when
 * that text is empty.
 */
package com.cyderia.ydt.library.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.cyderia.ydt.library.common.util.NumberUtils;
import com.cyderia.ydt.library.common.util.TimeUtils;
import com.cyderia.ydt.library.common.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderTags {

    @SerializedName("car_length")
    private JsonElement[] carLength;
    @SerializedName("car_model")
    private JsonElement[] carModel;
    @SerializedName("package_type")
    private JsonElement[] packageType;
    @SerializedName("area_list")
    private JsonElement[] areaList;
    @SerializedName("goods_type")
    private String[] goodsType;
    @SerializedName("order_weight")
    private JsonElement[] orderWeight;
    @SerializedName("shipping_fee")
    private JsonElement[] shippingFee;
    @SerializedName("order_volume")
    private JsonElement[] orderVolume;
    @SerializedName("shipping_date")
    private JsonElement[] shippingDate;
    @SerializedName("goods_info")
    private String[] goodsInfo;
    @SerializedName("goods_scale")
    private JsonElement goodsScale;

    /**
     * goods_type takes precedence over goods_info, and only the first element of either is used;
     * the result is null when both are missing or empty.
     */
    public String getGoodsName() {
        if (null != goodsType && goodsType.length > 0) {
            return goodsType[0];
        } else if (null != goodsInfo && goodsInfo.length > 0) {
            return goodsInfo[0];
        }
        return null;
    }

    /**
     * goodsScale may be a scalar or an array, in which case its first element is used; only the
     * value "零担" yields 10, and JSON null, an empty array or any other text yields 0.
     */
    public Integer getGoodsScale() {
        if (null == goodsScale || goodsScale.isJsonNull()) {
            return 0;
        }
        JsonElement scale = goodsScale;
        if (goodsScale instanceof JsonArray) {
            JsonArray array = (JsonArray) goodsScale;
            if (array.size() == 0) return 0;
            scale = array.get(0);
        }
        String scaleStr = scale.getAsString();
        if ("零担".equals(scaleStr)) {
            return 10;
        }
        return 0;
    }

    /**
     * The first area_list entry gives the start adcode; getToAreaCode needs at least two entries
     * and reads the destination adcode from the second.
     */
    public String getStartAreaCode() {
        if (null == areaList || areaList.length == 0) {
            return null;
        }
        return getStringItem(areaList[0], "adcode");
    }

    public String getToAreaCode() {
        if (null == areaList || areaList.length < 2) {
            return null;
        }
        return getStringItem(areaList[1], "adcode");
    }

    /**
     * The lower weight bound is the "weight" string of the first entry, converted by
     * NumberUtils.parseDoubleSafe; getToGoodsWeight reads the second entry the same way.
     */
    public Double getFromGoodsWeight() {
        if (null == orderWeight || orderWeight.length == 0) {
            return null;
        }
        String weightStr = getStringItem(orderWeight[0], "weight");
        return NumberUtils.parseDoubleSafe(weightStr);
    }

    public Double getToGoodsWeight() {
        if (null == orderWeight || orderWeight.length < 2) {
            return null;
        }
        String weightStr = getStringItem(orderWeight[1], "weight");
        return NumberUtils.parseDoubleSafe(weightStr);
    }

    /**
     * Volume bounds follow the same index 0 and index 1 pattern as weight, under the "volume" key.
     */
    public Double getFromGoodsVolume() {
        if (null == orderVolume || orderVolume.length == 0) {
            return null;
        }
        String volumeStr = getStringItem(orderVolume[0], "volume");
        return NumberUtils.parseDoubleSafe(volumeStr);
    }

    public Double getToGoodsVolume() {
        if (null == orderVolume || orderVolume.length < 2) {
            return null;
        }
        String volumeStr = getStringItem(orderVolume[1], "volume");
        return NumberUtils.parseDoubleSafe(volumeStr);
    }

    /**
     * Collects the "len" value of every entry, not just the first, and joins the values with
     * Utils.join using a comma separator.
     */
    public String getCarLength() {
        if (null == carLength || carLength.length == 0) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (JsonElement item : carLength) {
            list.add(getStringItem(item, "len"));
        }
        return Utils.join(list, ",");
    }

    /**
     * Unlike car_length, each car_model entry is a plain JSON string that is read directly.
     */
    public String getCarModel() {
        if (null == carModel || carModel.length == 0) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (JsonElement item : carModel) {
            list.add(item.getAsString());
        }
        return Utils.join(list, ",");
    }

    /**
     * With no package types this returns Utils.toList("不限") rather than null.
     */
    public ArrayList<String> getPackageStyle() {
        if (null == packageType || packageType.length == 0) {
            return Utils.toList("不限");
        }
        ArrayList<String> list = new ArrayList<>();
        for (JsonElement item : packageType) {
            list.add(item.getAsString());
        }
        return list;
    }

    /**
     * Accepts a JSON object or an array whose first element is an object; it returns null for
     * null, JSON null, an empty array or a missing key, and otherwise returns the key's value as a
     * string.
     */
    private String getStringItem(JsonElement jsonElement, String key) {
        if (jsonElement == null || jsonElement.isJsonNull()) {
            return null;
        }
        JsonObject obj = null;
        if (jsonElement.isJsonArray()) {
            JsonArray array = jsonElement.getAsJsonArray();
            if (array.size() == 0) {
                return null;
            }
            obj = array.get(0).getAsJsonObject();
        } else {
            obj = jsonElement.getAsJsonObject();
        }
        if (!obj.has(key)) {
            return null;
        }
        return obj.get(key).getAsString();
    }

    /**
     * Keywords in the text override the structured dates. "今天或明天" is tested before "今天" because it
     * contains it, and both give now; "明天" gives now plus one day. Otherwise the first
     * shipping_date entry is parsed with SDF_YMD.
     */
    public Date getShippingDateStart() {
        if (Utils.isEmpty(mContent)) return new Date();
        if (mContent.contains("今天或明天")) {
            return new Date();
        } else if (mContent.contains("今天")) {
            return new Date();
        } else if (mContent.contains("明天")) {
            return TimeUtils.offsetDay(new Date(), 1);
        }
        if (null == shippingDate || shippingDate.length == 0) return new Date();
        String dateStr = shippingDate[0].getAsString();
        return TimeUtils.parse(dateStr, TimeUtils.SDF_YMD);
    }

    /**
     * Only the last shipping_date entry is used; while the text is empty this returns the current
     * time even if dates exist.
     */
    public Date getShippingDateEnd() {
        if (Utils.isEmpty(mContent)) return new Date();
        if (null == shippingDate || shippingDate.length == 0) return new Date();
        String dateStr = shippingDate[shippingDate.length - 1].getAsString();
        return TimeUtils.parse(dateStr, TimeUtils.SDF_YMD);
    }

    /**
     * Maps a time-of-day word in the text to a code: "凌晨" gives 26, "上午" 27, "下午" 28 and "晚上" 29,
     * tested in that order, and anything else gives 25.
     */
    public int getShippingTime() {
        if (Utils.isEmpty(mContent)) return 25;
        if (mContent.contains("凌晨")) {
            return 26;
        } else if (mContent.contains("上午")) {
            return 27;
        } else if (mContent.contains("下午")) {
            return 28;
        } else if (mContent.contains("晚上")) {
            return 29;
        }
        return 25;
    }

    /**
     * Free text that the date and time getters search; it stays null until setText is called.
     */
    private String mContent;

    public void setText(String content) {
        this.mContent = content;
    }
}
