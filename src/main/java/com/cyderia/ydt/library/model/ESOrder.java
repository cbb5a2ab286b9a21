/*
 * Holds one freight order as read from JSON through Gson and passed between Android components as
 * a Parcelable, and turns its raw fields into display text. The place-name, place-code and
 * coordinate methods use only the first load site and the last unload site, which they get from
 * getFirstStartPlace and getLastToPlace. getOrderMessage picks fields by the FIELD_ codes, sends
 * each code through getFieldValue to a per-field formatter, and joins the non-empty results.
 * writeToParcel writes every field in one fixed order and the Parcel constructor reads them back
 * in that same order, so the two must always be changed together.
 */
package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cyderia.ydt.library.common.util.GsonUtil;
import com.cyderia.ydt.library.common.util.NumberUtils;
import com.cyderia.ydt.library.common.util.TimeUtils;
import com.cyderia.ydt.library.common.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ESOrder implements Parcelable {

    /**
     * The four names are concatenated into one string, and callers test membership with
     * String.contains. This is a substring test, not a list lookup.
     */
    public static final String DIRECTLY_CITY_LIST = "北京市天津市上海市重庆市";

    /**
     * Field codes for getOrderMessage. getFieldValue maps each code to a formatter, and a code
     * with no case there yields the empty string.
     */
    public static final int FIELD_CAR_MODEL = 1;
    public static final int FIELD_CAR_LENGTH = 2;
    public static final int FIELD_GOODS_SCALE = 3;
    public static final int FIELD_GOODS_INFO = 4;
    public static final int FIELD_GOODS_WEIGHT = 5;
    public static final int FIELD_GOODS_VOLUME = 6;
    public static final int FIELD_PACKAGE_TYPE = 7;
    public static final int FIELD_SHIPPING_TIME = 8;
    public static final int FIELD_NUMBER = 9;
    public static final int FIELD_GOODS_WEIGHT_VOLUME = 10;
    public static final int FIELD_SHIPPING_TIME_NEW = 11;
    /**
     * Public, has no SerializedName, and is not set by any JSON mapping in this class. It is
     * carried through the parcel as its first byte.
     */
    public boolean isRecommend = false;
    @SerializedName("order_like")
    private Integer orderLike;
    @SerializedName("order_unlike")
    private Integer orderUnlike;
    @SerializedName("order_tag")
    private OrderTag orderTag;
    @SerializedName("set_like")
    private Integer setLike;
    @SerializedName("set_unlike")
    private Integer setUnlike;
    @SerializedName("order_id")
    private String orderId;
    private OrderShipper shipper;
    @SerializedName("shipper_uid")
    private String shipperUid;
    @SerializedName("goods_info")
    private String goodsInfo;
    @SerializedName("load_site")
    private List<ESOrderPlace> loadSite;
    @SerializedName("unload_site")
    private List<ESOrderPlace> unLoadSite;
    @SerializedName("package_type")
    private String packageType;
    @SerializedName("shipping_date")
    private Date shippingDate;
    @SerializedName("shipping_date_end")
    private Date shippingDateEnd;
    @SerializedName("shipping_time")
    private String shippingTime;
    /**
     * getGoodsScaleStr treats only the value 10 as the first label. Null and every other value
     * give "整车".
     */
    @SerializedName("goods_scale")
    private Integer goodsScale; // 整车或零担
    @SerializedName("goods_weight_from")
    private Double goodsWeightFrom;
    @SerializedName("goods_weight_to")
    private Double goodsWeightTo;
    @SerializedName("goods_volume_from")
    private Double goodsVolumeFrom;
    @SerializedName("goods_volume_to")
    private Double goodsVolumeTo;
    @SerializedName("public_time")
    private Date publicTime;

    /**
     * Raw status code from JSON. getOrderStatus and setOrderStatus convert it to and from
     * OrderStatus through that type's status value.
     */
    @SerializedName("order_status")
    private Integer status;
    @SerializedName("car_model")
    private ArrayList<String> carModel;
    @SerializedName("car_length")
    private ArrayList<String> carLength;
    private String remark;
    @SerializedName("expect_shipping_price")
    private Double expectShippingPrice;
    /**
     * Read by getExpectShippingPriceStr. The values 1, 2 and 3 select "吨", "方" and "件", and null
     * or any other value keeps the default "趟".
     */
    @SerializedName("price_unit")
    private Integer priceUnit;
    @SerializedName("info_fee")
    private Double infoFee;
    /**
     * Only the value 1 makes isExternal() true. Null and all other values read as false.
     */
    @SerializedName("is_external")
    private Integer isExternal;
    private String content;
    @SerializedName("shipping_desc")
    private String shippingDesc;
    @SerializedName("auto_refresh")
    private Integer autoRefresh;
    /**
     * A primitive int, so a missing JSON key leaves it 0. It is parcelled with writeInt instead of
     * writeValue.
     */
    @SerializedName("view_times")
    private int viewTimes;
    @SerializedName("waybill_num")
    private Integer waybillNum;
    @SerializedName("deal_num")
    private Integer dealNum;

    /**
     * 订单从哪个位置过来
     */
    private Integer orderViewFrom;

    /**
     * Gson and callers build empty orders with this constructor. The Parcel constructor below is
     * separate.
     */
    public ESOrder() {
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public Integer getOrderLike() {
        return orderLike;
    }

    public void setOrderLike(Integer orderLike) {
        this.orderLike = orderLike;
    }

    public Integer getOrderUnlike() {
        return orderUnlike;
    }

    public void setOrderUnlike(Integer orderUnlike) {
        this.orderUnlike = orderUnlike;
    }

    public Integer getSetLike() {
        return setLike;
    }

    public void setSetLike(Integer setLike) {
        this.setLike = setLike;
    }

    public Integer getSetUnlike() {
        return setUnlike;
    }

    public void setSetUnlike(Integer setUnlike) {
        this.setUnlike = setUnlike;
    }

    public OrderTag getOrderTag() {
        return orderTag;
    }

    public void setOrderTag(OrderTag orderTag) {
        this.orderTag = orderTag;
    }

    public List<ESOrderPlace> getLoadSite() {
        return loadSite;
    }

    public List<ESOrderPlace> getUnLoadSite() {
        return unLoadSite;
    }

    public Integer getOrderViewFrom() {
        return orderViewFrom;
    }

    public void setOrderViewFrom(Integer orderViewFrom) {
        this.orderViewFrom = orderViewFrom;
    }

    public OrderStatus getOrderStatus() {
        return OrderStatus.valueOf(status);
    }

    /**
     * Stores the enum's numeric status, so the same field is what gets serialized under
     * order_status and parcelled.
     */
    public void setOrderStatus(OrderStatus orderStatus) {
        this.status = orderStatus.status;
    }

    /**
     * A null or empty input returns null without calling Gson, so callers must null-check the
     * result.
     */
    public static ESOrder from(String json) {
        if (Utils.isEmpty(json)) {
            return null;
        }
        return GsonUtil.createGson().fromJson(json, ESOrder.class);
    }

    /**
     * 装货地点名称 省市区
     *
     * @return
     */
    public String getLoadSiteName() {

        // Without a first load site the name is null, not an empty string.
        ESOrderPlace firstStartPlace = getFirstStartPlace();
        if (firstStartPlace == null) return null;
        // The list is built back to front: county first, then the city and province are inserted
        // at index 0.
        List<String> list =
                new ArrayList<String>(2);
        if (Utils.isNotEmpty(firstStartPlace.getCountyName())) {
            list.add(firstStartPlace.getCountyName());
        }
        if (Utils.isNotEmpty(firstStartPlace.getCityName())) {
            list.add(0, firstStartPlace.getCityName());
            // When both city and county are present, the name is "city county" and the province is
            // left out. If the county is empty, the province is added to give "province city".
            if (list.size() >= 2) return Utils.join(list, " ");
        }
        // Reached when the city is empty or no county was added. For example, a province and
        // county with no city give "province county".
        if (Utils.isNotEmpty(firstStartPlace.getProvName())) {
            list.add(0, firstStartPlace.getProvName());
        }
        return Utils.join(list, " ");
    }

    /**
     * 卸货地点名称 省市区，小于三级
     *
     * @return
     */
    public String getUnLoadSiteName() {

        // Same three-level rule as getLoadSiteName, applied to the last unload site. City plus
        // county wins over province plus city.
        ESOrderPlace lastToPlace = getLastToPlace();
        if (lastToPlace == null) return null;
        List<String> list =
                new ArrayList<String>(2);
        if (Utils.isNotEmpty(lastToPlace.getCountyName())) {
            list.add(lastToPlace.getCountyName());
        }
        if (Utils.isNotEmpty(lastToPlace.getCityName())) {
            list.add(0, lastToPlace.getCityName());
            if (list.size() >= 2) return Utils.join(list, " ");
        }
        if (Utils.isNotEmpty(lastToPlace.getProvName())) {
            list.add(0, lastToPlace.getProvName());
        }
        return Utils.join(list, " ");
    }

    /**
     * Returns null when loadSite is null or empty. Otherwise it returns the first entry, whatever
     * the list holds after it.
     */
    public ESOrderPlace getFirstStartPlace() {
        return Utils.isEmpty(loadSite) ? null : loadSite.get(0);
    }

    /**
     * Uses the last unload entry, so with stops A, B and C the destination is C.
     */
    public ESOrderPlace getLastToPlace() {
        return Utils.isEmpty(unLoadSite) ? null : unLoadSite.get(unLoadSite.size() - 1);
    }

    /**
     * Returns 0 when there is no load site. Otherwise it parses the first site's location
     * longitude with NumberUtils.parseDoubleSafe.
     */
    public double getLoadLng() {
        ESOrderPlace firstStartPlace = getFirstStartPlace();
        if (firstStartPlace == null) return 0;
        return NumberUtils.parseDoubleSafe(firstStartPlace.getLocation().getLon());
    }

    public double getLoadLat() {
        ESOrderPlace firstStartPlace = getFirstStartPlace();
        if (firstStartPlace == null) return 0;
        return NumberUtils.parseDoubleSafe(firstStartPlace.getLocation().getLat());
    }

    public String getStartPlaceCode() {
        ESOrderPlace firstStartPlace = getFirstStartPlace();
        if (firstStartPlace == null) return null;
        return firstStartPlace.getPlaceCode();
    }

    public String getToPlaceCode() {
        ESOrderPlace lastToPlace = getLastToPlace();
        if (lastToPlace == null) return null;
        return lastToPlace.getPlaceCode();
    }

    /**
     * Builds a flat list with all load sites first, then all unload sites, each converted by
     * toOrderPlace.
     */
    public List<OrderPlace> getOrderPlaceList() {
        List<OrderPlace> list = new ArrayList<>();
        if (loadSite != null) {
            int i = 0;
            for (; i < loadSite.size(); i++) {
                OrderPlace place = loadSite.get(i).toOrderPlace();
                // Only index 0 among the load sites is marked main, which matches
                // getFirstStartPlace.
                place.setIsMain(i == 0);
                place.setLoad(true);
                list.add(place);
            }
        }
        if (unLoadSite != null) {
            int i = 0;
            for (; i < unLoadSite.size(); i++) {
                OrderPlace place = unLoadSite.get(i).toOrderPlace();
                // Only the last unload site is marked main, which matches getLastToPlace. With
                // three unload sites, index 2 is main.
                place.setIsMain(i == unLoadSite.size() - 1);
                place.setLoad(false);
                list.add(place);
            }
        }
        return list;
    }

    /**
     * 订阅列表，装货地名称省 市，不显示区、县
     *
     * @return
     */
    public String getSubscribeLoadName() {
        ESOrderPlace firstStartPlace = getFirstStartPlace();
        if (firstStartPlace == null) return null;
        List<String> list =
                new ArrayList<String>(2);
        // Shows province and city but never county. A city name found inside DIRECTLY_CITY_LIST is
        // skipped, so for those places only the province name remains.
        if (Utils.isNotEmpty(firstStartPlace.getCityName())) {
            // 直辖市不显示城市名
            if (!DIRECTLY_CITY_LIST.contains(firstStartPlace.getCityName()))
                list.add(firstStartPlace.getCityName());
        }
        if (Utils.isNotEmpty(firstStartPlace.getProvName())) {
            list.add(0, firstStartPlace.getProvName());
        }
        return Utils.join(list, " ");
    }

    /**
     * 订阅列表，卸货地名称省 市，不显示区、县
     *
     * @return
     */
    public String getSubscibeUnLoadName() {
        ESOrderPlace lastToPlace = getLastToPlace();
        if (lastToPlace == null) return null;
        List<String> list = new ArrayList<String>(2);
        if (Utils.isNotEmpty(lastToPlace.getCityName())) {
            // Same rule as getSubscribeLoadName, applied to the last unload site.
            if (!DIRECTLY_CITY_LIST.contains(lastToPlace.getCityName()))
                list.add(lastToPlace.getCityName());
        }
        if (Utils.isNotEmpty(lastToPlace.getProvName())) {
            list.add(0, lastToPlace.getProvName());
        }
        return Utils.join(list, " ");
    }

    /**
     * 要求顺序传参
     */
    public String getOrderMessage(String seperator, int[] fields, String[] surfix) {
        // A null separator or an empty fields array gives "" before any field is read.
        if (seperator == null || fields.length == 0) return "";
        // When surfix is given, its length must equal that of fields, because suffix i belongs to
        // field i. A mismatch returns "".
        if (surfix != null && surfix.length != fields.length) return "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < fields.length; i++) {
            String field = getFieldValue(fields[i]);
            // Empty field values are skipped with no separator added, so gaps do not produce
            // doubled separators.
            if (!Utils.isEmpty(field)) {
                if (surfix != null && surfix[i] != null)
                    field += surfix[i];
                builder.append(field);
                builder.append(seperator);
            }
        }
        String str = builder.toString();
        // Strips the one trailing separator. For example, fields {FIELD_GOODS_SCALE,
        // FIELD_CAR_LENGTH} with "|" and goodsScale 10 and carLength ["9.6"] build "零担|9.6米|",
        // which becomes "零担|9.6米". If nothing was appended, the string stays empty.
        if (str.length() > seperator.length())
            str = str.substring(0, str.length() - seperator.length());
        return str;
    }


    /**
     * Any code without a case below falls through to the empty message, which getOrderMessage then
     * drops.
     */
    private String getFieldValue(int field) {
        String message = "";
        switch (field) {
            case FIELD_CAR_MODEL:
                return getCarModelStr();
            case FIELD_CAR_LENGTH:
                return getCarLengthStr();
            case FIELD_GOODS_SCALE:
                return getGoodsScaleStr();
            case FIELD_GOODS_INFO:
                return getGoodsInfoStr();
            case FIELD_GOODS_WEIGHT:
                return getGoodsWeightStr();
            case FIELD_GOODS_VOLUME:
                return getGoodsVolumeStr();
            case FIELD_PACKAGE_TYPE:
                return getPackageTypeStr();
            case FIELD_NUMBER:
                return getNumStr();
            // Prefers the weight text and falls back to the volume text only when the weight text
            // is empty.
            case FIELD_GOODS_WEIGHT_VOLUME:
                String goodWeightStr = getGoodsWeightStr();
                if (Utils.isNotEmpty(goodWeightStr)) return goodWeightStr;
                else return getGoodsVolumeStr();
            case FIELD_SHIPPING_TIME_NEW:
                return getShippingDesc();
        }
        return message;
    }

    public String getGoodsScaleStr() {
        if (goodsScale != null && goodsScale.intValue() == 10) return "零担";
        else return "整车";
    }

    /**
     * Returns the default label both for a null or empty list and for a list whose join comes out
     * empty.
     */
    public String getCarModelStr() {
        if (Utils.isEmpty(carModel)) return "车型不限";
        String s = Utils.join(carModel, "/");
        if (Utils.isEmpty(s)) s = "车型不限";
        return s;
    }

    public String getCarLengthStr() {
        if (Utils.isEmpty(carLength)) return "车长不限";
        String s = Utils.join(carLength, "/");
        // "米" is appended once after the whole join, so ["4.2","6.8"] gives "4.2/6.8米".
        if (Utils.isEmpty(s)) s = "车长不限";
        else s += "米";
        return s;
    }

    public String getGoodsInfoStr() {
        if (Utils.isEmpty(goodsInfo)) return "其他";
        return goodsInfo;
    }


    /**
     * Returns "" when no price is set. Otherwise the result is the formatted money plus " 元/" plus
     * the unit chosen below.
     */
    public String getExpectShippingPriceStr() {
        if (expectShippingPrice == null) return "";
        String unit = "趟";
        if (priceUnit != null) {
            if (priceUnit.intValue() == 1) {
                unit = "吨";
            } else if (priceUnit.intValue() == 2) {
                unit = "方";
            } else if (priceUnit.intValue() == 3) {
                unit = "件";
            }
        }
        return NumberUtils.formatMoney(expectShippingPrice) + " 元/" + unit;
    }


    /**
     * Gives "" when both bounds satisfy Utils.nullOrZero. When both bounds are set and differ, it
     * gives a range such as from 2 to 5 as format(2)+"～"+format(5)+"方". Equal bounds or only a
     * lower bound show the lower value, and only an upper bound shows that value.
     */
    public String getGoodsVolumeStr() {
        if (Utils.nullOrZero(goodsVolumeFrom)
                && Utils.nullOrZero(goodsVolumeTo)) return "";
        if (!Utils.nullOrZero(goodsVolumeFrom)
                && !Utils.nullOrZero(goodsVolumeTo)
                && !goodsVolumeFrom.equals(goodsVolumeTo)) {
            String s = NumberUtils.format(goodsVolumeFrom) + "～" +
                    NumberUtils.format(goodsVolumeTo) + getGoodsVolumeUnitStr();
            return s;
        } else if (!Utils.nullOrZero(goodsVolumeFrom)) {
            return NumberUtils.format(goodsVolumeFrom) + getGoodsVolumeUnitStr();
        } else {
            return NumberUtils.format(goodsVolumeTo) + getGoodsVolumeUnitStr();
        }
    }

    /**
     * Same bound rules as getGoodsVolumeStr, using the "吨" unit. For example, weight from 10 to 10
     * shows a single "10吨"-style value.
     */
    public String getGoodsWeightStr() {
        if (Utils.nullOrZero(goodsWeightFrom)
                && Utils.nullOrZero(goodsWeightTo)) return "";
        if (!Utils.nullOrZero(goodsWeightFrom)
                && !Utils.nullOrZero(goodsWeightTo)
                && !goodsWeightFrom.equals(goodsWeightTo)) {
            String s = NumberUtils.format(goodsWeightFrom) + "～" +
                    NumberUtils.format(goodsWeightTo) + getGoodsWeightUnitStr();
            return s;
        } else if (!Utils.nullOrZero(goodsWeightFrom)) {
            return NumberUtils.format(goodsWeightFrom) + getGoodsWeightUnitStr();
        } else {
            return NumberUtils.format(goodsWeightTo) + getGoodsWeightUnitStr();
        }
    }

    public String getPackageTypeStr() {
        if (Utils.isEmpty(packageType)) {
            return "不限";
        }
        return packageType;
    }

    public String getShippingDesc() {
        return Utils.trim(shippingDesc);
    }


    /**
     * Counts come from list sizes, so any non-null list is counted. An empty but non-null loadSite
     * still contributes "0装".
     */
    public String getNumStr() {
        StringBuilder builder = new StringBuilder();
        if (loadSite != null) {
            builder.append(loadSite.size());
            builder.append("装");
        }
        if (unLoadSite != null) {
            builder.append(unLoadSite.size());
            builder.append("卸");
        }
        // Both lists null gives "", so getOrderMessage drops this field.
        if (builder.length() == 0) {
            return "";
        }
        String str = builder.toString();
        // Each digit from 1 to 5 is swapped for its Chinese character, one at a time. For example,
        // 2 load sites and 1 unload site give "2装1卸", which becomes "两装一卸". Digits 0 and 6 to 9
        // stay as digits, and a count of 12 becomes "一两".
        str = str.replaceAll("1", "一");
        str = str.replaceAll("2", "两");
        str = str.replaceAll("3", "三");
        str = str.replaceAll("4", "四");
        str = str.replaceAll("5", "五");
        return str;
    }

    public String getCarInfoStrForDetail() {
        return getCarInfoStrForDetail(" ");
    }


    /**
     * Always appends scale, length and model in that order. Each getter supplies its own default
     * text, so with nothing set and " " as the separator the result is "整车 车长不限 车型不限".
     */
    public String getCarInfoStrForDetail(String separator) {

        StringBuilder builder = new StringBuilder();

        String goodsScaleStr = getGoodsScaleStr();
        String carLengthStr = getCarLengthStr();
        String carModelStr = getCarModelStr();

        if (Utils.isNotEmpty(goodsScaleStr)) {
            builder.append(goodsScaleStr);
            builder.append(separator);
        }
        if (Utils.isNotEmpty(carLengthStr)) {
            builder.append(carLengthStr);
            builder.append(separator);
        } else {
            builder.append("车长不限");
            builder.append(separator);
        }
        if (Utils.isNotEmpty(carModelStr)) {
            builder.append(carModelStr);
            builder.append(separator);
        } else {
            builder.append("车型不限");
            builder.append(separator);

        }
        // Removes the final separator that the last append added.
        String str = builder.toString();
        if (str.length() > separator.length())
            str = str.substring(0, str.length() - separator.length());
        return str;
    }

    /**
     * Goods info and package type are always present. Weight and volume appear only when
     * non-empty.
     */
    public String getGoodsInfoStrForDetail(String separator) {
        StringBuilder builder = new StringBuilder();
        String goodsWeightStr = getGoodsWeightStr();
        String goodsVolumeStr = getGoodsVolumeStr();
        builder.append(getGoodsInfoStr());
        builder.append(separator);
        if (Utils.isNotEmpty(goodsWeightStr)) {
            builder.append(goodsWeightStr);
            builder.append(separator);
        }
        if (Utils.isNotEmpty(goodsVolumeStr)) {
            builder.append(goodsVolumeStr);
            builder.append(separator);
        }
        // ASCII commas in the package type become full-width commas.
        builder.append(getPackageTypeStr().replace(",", "，"));
        builder.append(separator);
        // trim() removes the trailing separator only when it is whitespace. A non-blank separator
        // is left at the end.
        return builder.toString().trim();
    }

    /**
     * Builds "fromTo" names with inner spaces removed, joined by "到", then a space, then the goods
     * detail with all spaces removed. If only the destination is known, the title starts with "到".
     */
    public String getShareTitle() {
        String from = getLoadSiteName();
        String to = getUnLoadSiteName();
        StringBuilder builder = new StringBuilder();
        if (Utils.isNotEmpty(from)) {
            builder.append(from.replace(" ", ""));
        }
        if (Utils.isNotEmpty(to)) {
            builder.append("到");
            builder.append(to.replace(" ", ""));
        }
        builder.append(" ");
        builder.append(getGoodsInfoStrForDetail(" ").replace(" ", ""));
        return builder.toString();
    }

    public boolean isExternal() {
        return isExternal != null && isExternal.intValue() == 1;
    }

    /**
     * 列表中发布时间显示
     *
     * @return
     */
    public String getPublicTimeStr() {
        Date now = new Date();
        long curTime = now.getTime();


        // A null publish time, or one at most 60 seconds old, shows "刚刚发布". A publish time in the
        // future also lands here because the difference is negative.
        if (publicTime == null || curTime - publicTime.getTime() <= 60 * 1000) {
            return "刚刚发布";
        }
        // Past 30 minutes it shows a clock time. If the yyyy-MM-dd-style strings from SDF_YMD
        // match for now and the publish time, it is prefixed with "今天 "; otherwise the SDF_MDHM2
        // format is used.
        if (publicTime != null && curTime - publicTime.getTime() > 30 * 60 * 1000) {
            if (TimeUtils.getTime(TimeUtils.SDF_YMD, now)
                    .equals(TimeUtils.getTime(TimeUtils.SDF_YMD, publicTime))) {
                return "今天 " + TimeUtils.getTime(TimeUtils.SDF_HM, publicTime);
            } else {
                return TimeUtils.getTime(TimeUtils.SDF_MDHM2, publicTime);
            }
        } else {
            // Between 1 and 30 minutes, the millisecond difference is cast to int and divided down
            // to whole minutes, rounding down. For example, 330000 ms gives 5 and "5分钟前发布".
            return (int) (curTime - publicTime.getTime()) / 60 / 1000 + "分钟前发布";
        }
    }

    public String getRemarkStr() {
        if (Utils.isEmpty(remark)) return "";
        return remark.replace(",", "，");
    }

    public void setShippingDate(Date shippingDate) {
        this.shippingDate = shippingDate;
    }

    public void setShippingDateEnd(Date shippingDateEnd) {
        this.shippingDateEnd = shippingDateEnd;
    }

    public void setShippingTime(String shippingTime) {
        this.shippingTime = shippingTime;
    }

    public void setShippingDesc(String shippingDesc) {
        this.shippingDesc = shippingDesc;
    }

    /**
     * Only the value 1 counts as enabled. Null reads as false.
     */
    public boolean isAutoRefresh() {
        return autoRefresh != null && autoRefresh.intValue() == 1;
    }

    public void setAutoRefresh(Integer autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    /**
     * A zero fee counts as no fee, because the test requires a value strictly above 0.
     */
    public boolean hasInfoFee() {
        return infoFee != null && infoFee > 0;
    }


    /**
     * With no shipper object, the result is NONE instead of null.
     */
    public ShipperStatus getShipperStatus() {
        if (shipper == null) return ShipperStatus.NONE;
        return shipper.getShipperStatus();
    }

    public int getViewTimes() {
        return viewTimes;
    }

    public void setViewTimes(int viewTimes) {
        this.viewTimes = viewTimes;
    }

    public String getShipperName() {
        return shipper == null ? null : shipper.getShipperName();
    }

    public String getShipperPhoto() {
        return shipper == null ? null : shipper.getShipperPhoto();
    }

    public String getWaybillNumStr() {
        return waybillNum == null ? "0" : String.valueOf(waybillNum);
    }

    public String getDealNumStr() {
        return dealNum == null ? "0" : String.valueOf(dealNum);
    }

    /**
     * At 10 or more deals, the deal count is shown before the shipment count. Below 10 or with
     * null, only shipments are shown, and missing counts read as "0".
     */
    public String getShipperAchieveStr() {
        if (dealNum != null && dealNum.intValue() >= 10) {
            return "交易" + getDealNumStr() + " I 发货" + getWaybillNumStr();
        } else {
            return "发货" + getWaybillNumStr();
        }
    }

    public String getOrderId() {
        return orderId;
    }

    public OrderShipper getShipper() {
        return shipper;
    }

    public String getShipperUid() {
        return shipperUid;
    }

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public String getPackageType() {
        return packageType;
    }

    public Date getShippingDate() {
        return shippingDate;
    }

    public Date getShippingDateEnd() {
        return shippingDateEnd;
    }

    public String getShippingTime() {
        return shippingTime;
    }

    public Integer getGoodsScale() {
        return goodsScale;
    }

    public Double getGoodsWeightFrom() {
        return goodsWeightFrom;
    }

    public Double getGoodsWeightTo() {
        return goodsWeightTo;
    }

    public Double getGoodsVolumeFrom() {
        return goodsVolumeFrom;
    }

    public Double getGoodsVolumeTo() {
        return goodsVolumeTo;
    }

    public Date getPublicTime() {
        return publicTime;
    }

    public Integer getStatus() {
        return status;
    }

    public ArrayList<String> getCarModel() {
        return carModel;
    }

    public ArrayList<String> getCarLength() {
        return carLength;
    }

    public String getRemark() {
        return remark;
    }

    public Double getExpectShippingPrice() {
        return expectShippingPrice;
    }

    public Integer getPriceUnit() {
        return priceUnit;
    }

    public Double getInfoFee() {
        return infoFee;
    }

    public String getContent() {
        return content;
    }

    public boolean isRecommend() {
        return this.isRecommend;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the wire format. Each line must match the read at the same position
     * in ESOrder(Parcel), or later fields will be read with the wrong types.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isRecommend ? (byte) 1 : (byte) 0);
        dest.writeString(this.orderId);
        dest.writeParcelable(this.shipper, flags);
        dest.writeString(this.shipperUid);
        dest.writeString(this.goodsInfo);
        dest.writeString(this.packageType);
        // A null Date is written as -1, and the reader maps -1 back to null, so a Date of exactly
        // -1 ms does not survive the round trip.
        dest.writeLong(this.shippingDate != null ? this.shippingDate.getTime() : -1);
        dest.writeLong(this.shippingDateEnd != null ? this.shippingDateEnd.getTime() : -1);
        dest.writeString(this.shippingTime);
        // writeValue is used for boxed numbers so that null survives. A primitive write would fail
        // on null when unboxing.
        dest.writeValue(this.goodsScale);
        dest.writeValue(this.goodsWeightFrom);
        dest.writeValue(this.goodsWeightTo);
        dest.writeValue(this.goodsVolumeFrom);
        dest.writeValue(this.goodsVolumeTo);
        dest.writeLong(this.publicTime != null ? this.publicTime.getTime() : -1);
        // Writes the whole lists. The reader rebuilds them with ESOrderPlace.CREATOR, which keeps
        // order and so keeps the first-load and last-unload choices.
        dest.writeTypedList(this.loadSite);
        dest.writeTypedList(this.unLoadSite);
        dest.writeValue(this.status);
        dest.writeStringList(this.carModel);
        dest.writeStringList(this.carLength);
        dest.writeString(this.remark);
        dest.writeValue(this.expectShippingPrice);
        dest.writeValue(this.priceUnit);
        dest.writeValue(this.infoFee);
        dest.writeValue(this.isExternal);
        dest.writeString(this.content);
        dest.writeString(this.shippingDesc);
        // viewTimes is primitive, so it uses writeInt, which matches the reader's readInt.
        dest.writeInt(this.viewTimes);
        dest.writeValue(this.autoRefresh);
        dest.writeValue(this.waybillNum);
        dest.writeValue(this.dealNum);
        dest.writeValue(this.orderViewFrom);
        dest.writeValue(this.orderLike);
        dest.writeValue(this.orderUnlike);
        dest.writeParcelable(this.orderTag, flags);
        dest.writeValue(this.setLike);
        dest.writeValue(this.setUnlike);
    }

    /**
     * Android uses this to rebuild orders from a Parcel through the protected constructor.
     */
    public static final Creator<ESOrder> CREATOR = new Creator<ESOrder>() {
        @Override
        public ESOrder createFromParcel(Parcel source) {
            return new ESOrder(source);
        }

        @Override
        public ESOrder[] newArray(int size) {
            return new ESOrder[size];
        }
    };


    /**
     * Reads fields in exactly the order writeToParcel wrote them. Adding a field means adding it
     * at the same position in both methods.
     */
    protected ESOrder(Parcel in) {
        this.isRecommend = in.readByte() != 0;
        this.orderId = in.readString();
        this.shipper = in.readParcelable(OrderShipper.class.getClassLoader());
        this.shipperUid = in.readString();
        this.goodsInfo = in.readString();
        this.packageType = in.readString();
        // Undoes the -1 null sentinel written for each Date.
        long tmpShippingDate = in.readLong();
        this.shippingDate = tmpShippingDate == -1 ? null : new Date(tmpShippingDate);
        long tmpShippingDateEnd = in.readLong();
        this.shippingDateEnd = tmpShippingDateEnd == -1 ? null : new Date(tmpShippingDateEnd);
        this.shippingTime = in.readString();
        // readValue returns Object, so each boxed field is cast back to the type that writeValue
        // stored.
        this.goodsScale = (Integer) in.readValue(Integer.class.getClassLoader());
        this.goodsWeightFrom = (Double) in.readValue(Double.class.getClassLoader());
        this.goodsWeightTo = (Double) in.readValue(Double.class.getClassLoader());
        this.goodsVolumeFrom = (Double) in.readValue(Double.class.getClassLoader());
        this.goodsVolumeTo = (Double) in.readValue(Double.class.getClassLoader());
        long tmpPublicTime = in.readLong();
        this.publicTime = tmpPublicTime == -1 ? null : new Date(tmpPublicTime);
        this.loadSite = in.createTypedArrayList(ESOrderPlace.CREATOR);
        this.unLoadSite = in.createTypedArrayList(ESOrderPlace.CREATOR);
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.carModel = in.createStringArrayList();
        this.carLength = in.createStringArrayList();
        this.remark = in.readString();
        this.expectShippingPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.priceUnit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.infoFee = (Double) in.readValue(Double.class.getClassLoader());
        this.isExternal = (Integer) in.readValue(Integer.class.getClassLoader());
        this.content = in.readString();
        this.shippingDesc = in.readString();
        this.viewTimes = in.readInt();
        this.autoRefresh = (Integer) in.readValue(Integer.class.getClassLoader());
        this.waybillNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.dealNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.orderViewFrom = (Integer) in.readValue(Integer.class.getClassLoader());
        this.orderLike = (Integer) in.readValue(Integer.class.getClassLoader());
        this.orderUnlike = (Integer) in.readValue(Integer.class.getClassLoader());
        this.orderTag = in.readParcelable(OrderTag.class.getClassLoader());
        this.setLike = (Integer) in.readValue(Integer.class.getClassLoader());
        this.setUnlike = (Integer) in.readValue(Integer.class.getClassLoader());
    }


    /**
     * A constant unit shared by every branch of getGoodsVolumeStr. getGoodsWeightUnitStr below
     * does the same for weight.
     */
    public String getGoodsVolumeUnitStr() {
        return "方";
    }

    public String getGoodsWeightUnitStr() {
        return "吨";
    }
}
