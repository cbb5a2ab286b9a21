/*
 * Holds one freight waybill record, filled by Gson from JSON and passed between Android components
 * as a Parcelable. Besides plain getters, it turns raw fields into display strings: goods weight
 * and volume ranges, car length and model lists, price per unit, and load/unload counts.
 * getOrderMessage joins a caller-chosen sequence of those strings by dispatching integer field
 * codes through getFieldValue. The Parcel constructor and writeToParcel must read and write every
 * field in exactly the same order, or all later fields are misread.
 */
package com.cyderia.ydt.library.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cyderia.ydt.library.common.util.NumberUtils;
import com.cyderia.ydt.library.common.util.Utils;

import java.util.Date;
import java.util.List;

public class Waybill implements Parcelable {

    /**
     * Field codes passed to getOrderMessage and resolved in getFieldValue; a code with no case
     * there yields an empty string and is skipped.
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
    public static final int FIELD_GOODS_WEIGHT_VOLUME = 10; // 重量，没有则体积
    public static final int FIELD_SHIPPING_TIME_NEW = 11;

    /**
     * Fixed unit suffix appended by getGoodsVolumeStr; it never consults goodsWeightUnit.
     */
    public String getGoodsVolumeUnitStr() {
        return "方";
    }

    /**
     * Fixed unit suffix appended by getGoodsWeightStr, independent of the goodsWeightUnit field.
     */
    public String getGoodsWeightUnitStr() {
        return "吨";
    }

    private String id;
    /**
     * Gson fills waybillId from the JSON key "tradeNo", not from a key named after the field.
     */
    @SerializedName(value = "tradeNo")
    private String waybillId;
    private String waybillNo;
    private String orderId;
    private String depositId;
    private Integer depositStatus;
    /**
     * Filled from the JSON key "tradeStatus"; both getOrderStatus and getWaybillStatus map this
     * one value, to different enums.
     */
    @SerializedName(value = "tradeStatus")
    private Integer status;
    private String startPlace;
    private String startDetailAddr;
    private String endPlace;
    private String endDetailAddr;
    private String shipperName;
    private String shipperRealName;
    private Integer shipperStatus;
    private String shipperId;
    private String shipperUid;
    private String driverId;
    private String driverUid;
    private String driverPhoto;
    private String shipperPhoto;
    private String goodsInfo;
    private String packageType;
    private Date shippingDate;
    private Date shippingDateEnd;
    private String shippingTime;
    private Integer goodsScale; // 10零担，其他整车
    private Double goodsWeightFrom;
    private Double goodsWeightTo;
    private Double goodsVolumeFrom;
    private Double goodsVolumeTo;
    private Integer goodsWeightUnit;
    private Date createTime;
    private int loadNum;
    private int unloadNum;
    private double loadLat;
    private double loadLng;
    private String carModel;
    private String carLength; // 米
    private String remark;
    private Double expectShippingPrice;
    private Integer priceUnit; // 1吨，2方，3件，其他趟
    // 司机信息
    private String driverPhone;
    private String driverName;
    private String driverRealName;
    private String driverCarModel;
    private String driverCarLength;
    private Integer driverStatus;
    private String shipperPhone; // 货主电话
    private Double infoFee;
    private Double payAmount; // 实际支付金额
    private String drivingNo;
    private Date statusTime;
    private Date payTime;
    /**
     * The primary key and the snake_case alternate are both accepted when deserializing; the same
     * applies to the two site lists below.
     */
    @SerializedName(value = "shippingDesc", alternate = "shipping_desc")
    private String shippingDesc;
    @SerializedName(value = "loadSite", alternate = "load_site")
    private List<OrderPlace> loadSite;
    @SerializedName(value = "unLoadSite", alternate = "unload_site")
    private List<OrderPlace> unLoadSite;

    /**
     * Defaults to false; it has no SerializedName, so Gson can fill it only from a JSON key with
     * this exact field name, and the Parcel round trip stores it as a byte.
     */
    private boolean isShowShipperRefund = false;

    /**
     * No-arg constructor used when the object is created empty before its fields are populated.
     */
    public Waybill() {
    }

    public List<OrderPlace> getLoadSite() {
        return loadSite;
    }

    public List<OrderPlace> getUnLoadSite() {
        return unLoadSite;
    }

    /**
     * Returns null when Utils.isEmpty reports the load list empty; otherwise the first load site.
     */
    public OrderPlace getFirstStartPlace() {
        if (Utils.isEmpty(loadSite)) {
            return null;
        }
        return loadSite.get(0);
    }

    /**
     * Mirror of getFirstStartPlace for the unload list, taking the last element, or null when the
     * list is empty.
     */
    public OrderPlace getLastToPlace() {
        if (Utils.isEmpty(unLoadSite)) {
            return null;
        }
        return unLoadSite.get(unLoadSite.size() - 1);
    }

    /**
     * Returns shippingDesc passed through Utils.trim; it also backs FIELD_SHIPPING_TIME_NEW and
     * getConvertedShippingDateTime.
     */
    public String getShippingDesc() {
        return Utils.trim(shippingDesc);
    }

    public OrderStatus getOrderStatus() {
        return OrderStatus.valueOf(status);
    }

    public DepositStatus getDepositStatus() {
        return DepositStatus.valueOf(depositStatus);
    }

    /**
     * Returns "" when spilt is null, fieldCodes is empty, or units is given with a different
     * length from fieldCodes; fieldCodes itself must be non-null. Each code's text is fetched via
     * getFieldValue, empty ones are skipped, units[i] is appended when present, and every piece is
     * followed by spilt. Example: spilt " | ", codes {FIELD_CAR_LENGTH, FIELD_GOODS_SCALE}, units
     * null, carLength "4.2,6.8", goodsScale 10 gives "4.2/6.8米 | 零担".
     */
    public String getOrderMessage(String spilt, int[] fieldCodes, String[] units) {
        if (spilt == null || fieldCodes.length == 0 || (units != null && units.length != fieldCodes.length)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < fieldCodes.length; i++) {
            String value = getFieldValue(fieldCodes[i]);
            if (Utils.isEmpty(value)) {
                continue;
            }
            if (units != null && units[i] != null) {
                value += units[i];
            }
            builder.append(value);
            builder.append(spilt);
        }
        String ret = builder.toString();
        // Every appended value is followed by spilt, so this removes only the final separator;
        // when nothing was appended the builder is "" and is returned unchanged.
        if (ret.length() > spilt.length()) {
            ret = ret.substring(0, ret.length() - spilt.length());
        }
        return ret;
    }

    /**
     * Maps one field code to its display string; unknown codes fall through to "".
     */
    private String getFieldValue(int fieldCode) {
        switch (fieldCode) {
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
            // Weight wins when its string is non-empty; otherwise the volume string is used, which
            // may itself be empty.
            case FIELD_GOODS_WEIGHT_VOLUME:
                String goodsWeight = getGoodsWeightStr();
                if (Utils.isNotEmpty(goodsWeight)) {
                    return goodsWeight;
                }
                return getGoodsVolumeStr();
            case FIELD_GOODS_VOLUME:
                return getGoodsVolumeStr();
            case FIELD_PACKAGE_TYPE:
                return getPackageTypeStr();
            case FIELD_NUMBER:
                return getNumStr();
            case FIELD_SHIPPING_TIME_NEW:
                return getShippingDesc();
        }
        return "";
    }

    /**
     * Only goodsScale equal to 10 gives the first label; null or any other value gives the second,
     * so the result is never empty.
     */
    public String getGoodsScaleStr() {
        return goodsScale != null && goodsScale == 10 ? "零担" : "整车";
    }

    /**
     * Strips one trailing comma and stores the shortened value back into carModel, so later
     * getCarModel calls and parceling see it too. Remaining commas become slashes, e.g. "A,B,"
     * becomes "A/B".
     */
    public String getCarModelStr() {
        if (Utils.isEmpty(carModel)) {
            return "";
        }
        if (carModel.endsWith(",")) {
            carModel = carModel.substring(0, carModel.length() - 1);
        }
        return carModel.replace(",", "/");
    }

    /**
     * Commas become slashes and the meter suffix is appended, e.g. "4.2,6.8" gives "4.2/6.8米";
     * null or empty gives "".
     */
    public String getCarLengthStr() {
        if (Utils.isEmpty(carLength)) {
            return "";
        }
        return carLength.replace(",", "/") + "米";
    }

    /**
     * Same steps as getCarModelStr, applied to the driver's car model; the trailing comma is also
     * removed from the stored field.
     */
    public String getDriverCarModelStr() {
        if (Utils.isEmpty(driverCarModel)) {
            return "";
        }
        if (driverCarModel.endsWith(",")) {
            driverCarModel = driverCarModel.substring(0, driverCarModel.length() - 1);
        }
        return driverCarModel.replace(",", "/");
    }

    /**
     * Driver counterpart of getCarLengthStr: commas to slashes, then the meter suffix.
     */
    public String getDriverCarLengthStr() {
        if (Utils.isEmpty(driverCarLength)) {
            return "";
        }
        return driverCarLength.replace(",", "/") + "米";
    }

    public TradeStatus getWaybillStatus() {
        return TradeStatus.valueOf(status);
    }

    public DriverStatus getDriverStatus() {
        return DriverStatus.valueOf(driverStatus);
    }

    /**
     * Returns "" when no price is set. priceUnit 1, 2 or 3 selects ton, cubic meter or piece; null
     * or any other value keeps the per-trip default. For example, priceUnit 2 ends the text with "
     * 元/方".
     */
    public String getExpectShippingPriceStr() {
        if (expectShippingPrice == null) {
            return "";
        }
        String unit = "趟";
        if (priceUnit != null) {
            if (priceUnit == 1) {
                unit = "吨";
            } else if (priceUnit == 2) {
                unit = "方";
            } else if (priceUnit == 3) {
                unit = "件";
            }
        }
        return NumberUtils.formatMoney(expectShippingPrice) + " 元/" + unit;
    }

    /**
     * Always yields three segments: car length or a "no length limit" placeholder, car model or a
     * "no model limit" placeholder, then the scale label. The scale label is never empty, so its
     * check always passes. spilt must be non-null because its length is read when the final
     * separator is trimmed.
     */
    public String getCarInfoStr(String spilt) {
        StringBuilder builder = new StringBuilder();
        String goodsScaleStr = getGoodsScaleStr();
        String carLengthStr = getCarLengthStr();
        String carModelStr = getCarModelStr();
        if (Utils.isNotEmpty(carLengthStr)) {
            builder.append(carLengthStr);
            builder.append(spilt);
        } else {
            builder.append("车长不限");
            builder.append(spilt);
        }
        if (Utils.isNotEmpty(carModelStr)) {
            builder.append(carModelStr);
            builder.append(spilt);
        } else {
            builder.append("车型不限");
            builder.append(spilt);
        }
        if (Utils.isNotEmpty(goodsScaleStr)) {
            builder.append(goodsScaleStr);
            builder.append(spilt);
        }
        String ret = builder.toString();
        if (ret.length() > spilt.length()) {
            ret = ret.substring(0, ret.length() - spilt.length());
        }
        return ret;
    }

    /**
     * Goods info and package type are always present, because their getters supply placeholders
     * for empty values. Weight and volume are added only when non-empty. Commas in the package
     * type become slashes before the trailing separator is cut off.
     */
    public String getGoodsInfoStr(String spilt) {
        StringBuilder builder = new StringBuilder();
        String goodsWeightStr = getGoodsWeightStr();
        String goodsVolumeStr = getGoodsVolumeStr();
        builder.append(getGoodsInfoStr()); // 货物信息
        builder.append(spilt);
        builder.append(getPackageTypeStr().replace(",", "/")); // 包装
        builder.append(spilt);
        if (Utils.isNotEmpty(goodsWeightStr)) {
            builder.append(goodsWeightStr);
            builder.append(spilt);
        }
        if (Utils.isNotEmpty(goodsVolumeStr)) {
            builder.append(goodsVolumeStr);
            builder.append(spilt);
        }
        String ret = builder.toString();
        if (ret.length() > spilt.length()) {
            ret = ret.substring(0, ret.length() - spilt.length());
        }
        return ret;
    }

    /**
     * Fixed " | " separator in the order scale, length, model, weight, volume. Since the scale
     * label is never empty, the result always begins with it, e.g. "整车 | 6.8米 | ...".
     */
    public String getOrderCarInfoForList() {
        StringBuilder builder = new StringBuilder();
        String goodsScaleStr = getGoodsScaleStr();
        String carLengthStr = getCarLengthStr();
        String carModelStr = getCarModelStr();
        String goodsWeightStr = getGoodsWeightStr();
        String goodsVolumeStr = getGoodsVolumeStr();
        if (Utils.isNotEmpty(goodsScaleStr)) {
            builder.append(goodsScaleStr);
            builder.append(" | ");
        }
        if (Utils.isNotEmpty(carLengthStr)) {
            builder.append(carLengthStr);
            builder.append(" | ");
        }
        if (Utils.isNotEmpty(carModelStr)) {
            builder.append(carModelStr);
            builder.append(" | ");
        }
        if (Utils.isNotEmpty(goodsWeightStr)) {
            builder.append(goodsWeightStr); // 重量
            builder.append(" | ");
        }
        if (Utils.isNotEmpty(goodsVolumeStr)) {
            builder.append(goodsVolumeStr); // 体积
            builder.append(" | ");
        }
        String ret = builder.toString();
        if (ret.length() > " | ".length()) {
            ret = ret.substring(0, ret.length() - " | ".length());
        }
        return ret;
    }

    /**
     * Replaces ASCII commas with full-width commas; null or empty gives "".
     */
    public String getRemarkStr() {
        if (Utils.isEmpty(remark)) {
            return "";
        }
        return remark.replace(",", "，");
    }

    /**
     * Returns "" when both bounds are null, or when Utils.nullOrZero holds for both. When both are
     * set, bounds that look the same after NumberUtils.format collapse to one value; otherwise the
     * text is format(from) + "～" + format(to) + unit. When only one bound is set, that bound is
     * shown alone.
     */
    public String getGoodsVolumeStr() {
        if (goodsVolumeFrom == null && goodsVolumeTo == null) {
            return "";
        }
        if (Utils.nullOrZero(goodsVolumeFrom) && Utils.nullOrZero(goodsVolumeTo)) { // 未填
            return "";
        }
        if (!Utils.nullOrZero(goodsVolumeFrom) && !Utils.nullOrZero(goodsVolumeTo)) {
            // The comparison is made on formatted strings, so bounds that differ only beyond the
            // formatted precision are shown as a single value.
            if (NumberUtils.format(goodsVolumeFrom).equals(NumberUtils.format(goodsVolumeTo))) {
                return NumberUtils.format(goodsVolumeFrom) + getGoodsVolumeUnitStr();
            }
            return NumberUtils.format(goodsVolumeFrom) + "～" + NumberUtils.format(goodsVolumeTo) + getGoodsVolumeUnitStr();
        }
        if (!Utils.nullOrZero(goodsVolumeFrom)) {
            return NumberUtils.format(goodsVolumeFrom) + getGoodsVolumeUnitStr();
        } else if (goodsVolumeTo != null) {
            return NumberUtils.format(goodsVolumeTo) + getGoodsVolumeUnitStr();
        }
        return null;
    }

    /**
     * Follows the same rules as getGoodsVolumeStr with the weight bounds and weight unit; the
     * final else formats goodsWeightTo, since by then from is null or zero.
     */
    public String getGoodsWeightStr() {
        if (Utils.nullOrZero(goodsWeightFrom) && Utils.nullOrZero(goodsWeightTo)) { // 未填
            return "";
        }
        if (!Utils.nullOrZero(goodsWeightFrom) && !Utils.nullOrZero(goodsWeightTo)) {
            if (NumberUtils.format(goodsWeightFrom).equals(NumberUtils.format(goodsWeightTo))) {
                return NumberUtils.format(goodsWeightFrom) + getGoodsWeightUnitStr();
            }
            return NumberUtils.format(goodsWeightFrom) + "～" + NumberUtils.format(goodsWeightTo) + getGoodsWeightUnitStr();
        }
        if (!Utils.nullOrZero(goodsWeightFrom)) {
            return NumberUtils.format(goodsWeightFrom) + getGoodsWeightUnitStr();
        } else {
            return NumberUtils.format(goodsWeightTo) + getGoodsWeightUnitStr();
        }
    }

    /**
     * The split argument is not used; this returns the trimmed shippingDesc.
     */
    public String getConvertedShippingDateTime(String split) {
        return getShippingDesc();
    }

    /**
     * Builds, for example, "2装1卸" from loadNum 2 and unloadNum 1, then swaps digits 1 to 5 for
     * Chinese numerals, giving "两装一卸". Zero or negative counts are omitted, and "" is returned
     * when both are. Each digit character is replaced on its own, so 12 becomes "一两", and digits 6
     * to 9 and 0 stay as digits.
     */
    public String getNumStr() {
        StringBuilder builder = new StringBuilder();
        if (loadNum > 0) {
            builder.append(loadNum);
            builder.append("装");
        }
        if (unloadNum > 0) {
            builder.append(unloadNum);
            builder.append("卸");
        }
        if (builder.length() == 0) {
            return "";
        }
        return builder.toString().replaceAll("1", "一").replaceAll("2", "两").replaceAll("3", "三")
                .replaceAll("4", "四").replaceAll("5", "五");
    }

    public Date getPayTime() {
        return payTime;
    }

    public ShipperStatus getShipperStatus() {
        return ShipperStatus.valueOf(shipperStatus);
    }

    /**
     * Returns the startPlace string, not anything taken from the loadSite list.
     */
    public String getLoadSiteName() {
        return startPlace;
    }

    /**
     * Returns the endPlace string, not anything taken from the unLoadSite list.
     */
    public String getUnLoadSiteName() {
        return endPlace;
    }

    /**
     * False when infoFee is null, zero or negative.
     */
    public boolean hasInfoFee() {
        return infoFee != null && infoFee > 0;
    }

    /**
     * Returns driverRealName; the driverName field has no getter here.
     */
    public String getDriverName() {
        return driverRealName;
    }

    public String getDriverUid() {
        return driverUid;
    }

    public String getStartPlace() {
        return startPlace;
    }

    public String getEndPlace() {
        return endPlace;
    }

    /**
     * Returns shipperRealName, not the shipperName field.
     */
    public String getShipperName() {
        return shipperRealName;
    }

    public String getGoodsInfo() {
        return goodsInfo;
    }

    /**
     * Substitutes a fixed "other" label when goodsInfo is empty, so goods segments are never
     * blank.
     */
    public String getGoodsInfoStr() {
        if (Utils.isEmpty(goodsInfo)) {
            return "其他";
        }
        return goodsInfo;
    }

    public Date getShippingDate() {
        return shippingDate;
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

    public Integer getGoodsWeightUnit() {
        return goodsWeightUnit;
    }

    public Integer getStatus() {
        return status;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCarLength() {
        return carLength;
    }

    public String getWaybillId() {
        return waybillId;
    }

    public String getDriverPhoto() {
        return driverPhoto;
    }

    public String getShipperPhoto() {
        return shipperPhoto;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getShipperId() {
        return shipperId;
    }

    public String getShipperUid() {
        return shipperUid;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getShipperRealName() {
        return shipperRealName;
    }

    public String getDriverRealName() {
        return driverRealName;
    }

    public boolean isShowShipperRefund() {
        return isShowShipperRefund;
    }

    public String getId() {
        return id;
    }

    public String getPackageType() {
        return packageType;
    }

    /**
     * Substitutes a fixed "no limit" label when packageType is empty; getGoodsInfoStr relies on it
     * never being null.
     */
    public String getPackageTypeStr() {
        if (Utils.isEmpty(packageType)) {
            return "不限";
        }
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public int getLoadNum() {
        return loadNum;
    }

    public void setLoadNum(int loadNum) {
        this.loadNum = loadNum;
    }

    public int getUnloadNum() {
        return unloadNum;
    }

    public void setUnloadNum(int unloadNum) {
        this.unloadNum = unloadNum;
    }

    public Double getInfoFee() {
        return infoFee;
    }

    public void setInfoFee(Double infoFee) {
        this.infoFee = infoFee;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public double getLoadLat() {
        return loadLat;
    }

    public double getLoadLng() {
        return loadLng;
    }

    public String getDriverCarModel() {
        return driverCarModel;
    }

    public String getDriverCarLength() {
        return driverCarLength;
    }

    public Date getShippingDateEnd() {
        return shippingDateEnd;
    }

    public Double getExpectShippingPrice() {
        return expectShippingPrice;
    }

    public String getDepositId() {
        return depositId;
    }

    public String getShipperPhone() {
        return shipperPhone;
    }

    public String getOrderId() {
        return orderId;
    }

    public Date getStatusTime() {
        return statusTime;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public String getStartDetailAddr() {
        return startDetailAddr;
    }

    public String getEndDetailAddr() {
        return endDetailAddr;
    }

    public Double getPayAmount() {
        return payAmount;
    }

    public String getDrivingNo() {
        return drivingNo;
    }

    /**
     * The read order must match writeToParcel field for field. Boxed numbers use readValue, so
     * null round-trips. Dates arrive as epoch milliseconds, with -1 standing for null.
     */
    protected Waybill(Parcel in) {
        id = in.readString();
        waybillId = in.readString();
        waybillNo = in.readString();
        orderId = in.readString();
        depositId = in.readString();
        depositStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        startPlace = in.readString();
        startDetailAddr = in.readString();
        endPlace = in.readString();
        endDetailAddr = in.readString();
        shipperName = in.readString();
        shipperRealName = in.readString();
        shipperStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        shipperId = in.readString();
        shipperUid = in.readString();
        driverId = in.readString();
        driverUid = in.readString();
        driverPhoto = in.readString();
        shipperPhoto = in.readString();
        goodsInfo = in.readString();
        packageType = in.readString();
        long tmpShippingDate = in.readLong();
        shippingDate = tmpShippingDate == -1 ? null : new Date(tmpShippingDate);
        long tmpShippingDateEnd = in.readLong();
        shippingDateEnd = tmpShippingDateEnd == -1 ? null : new Date(tmpShippingDateEnd);
        shippingTime = in.readString();
        goodsScale = (Integer) in.readValue(Integer.class.getClassLoader());
        goodsWeightFrom = (Double) in.readValue(Double.class.getClassLoader());
        goodsWeightTo = (Double) in.readValue(Double.class.getClassLoader());
        goodsVolumeFrom = (Double) in.readValue(Double.class.getClassLoader());
        goodsVolumeTo = (Double) in.readValue(Double.class.getClassLoader());
        goodsWeightUnit = (Integer) in.readValue(Integer.class.getClassLoader());
        long tmpCreateTime = in.readLong();
        createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
        loadNum = in.readInt();
        unloadNum = in.readInt();
        loadLat = in.readDouble();
        loadLng = in.readDouble();
        carModel = in.readString();
        carLength = in.readString();
        remark = in.readString();
        expectShippingPrice = (Double) in.readValue(Double.class.getClassLoader());
        priceUnit = (Integer) in.readValue(Integer.class.getClassLoader());
        driverPhone = in.readString();
        driverName = in.readString();
        driverRealName = in.readString();
        driverCarModel = in.readString();
        driverCarLength = in.readString();
        driverStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        shipperPhone = in.readString();
        infoFee = (Double) in.readValue(Double.class.getClassLoader());
        payAmount = (Double) in.readValue(Double.class.getClassLoader());
        drivingNo = in.readString();
        long tmpStatusTime = in.readLong();
        statusTime = tmpStatusTime == -1 ? null : new Date(tmpStatusTime);
        long tmpPayTime = in.readLong();
        payTime = tmpPayTime == -1 ? null : new Date(tmpPayTime);
        // The boolean was written as a byte, where any non-zero value means true.
        isShowShipperRefund = in.readByte() != 0;
        shippingDesc = in.readString();
        // writeTypedList stores a null list as a -1 length, which createTypedArrayList turns back
        // into null.
        this.loadSite = in.createTypedArrayList(OrderPlace.CREATOR);
        this.unLoadSite = in.createTypedArrayList(OrderPlace.CREATOR);
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(waybillId);
        dest.writeString(waybillNo);
        dest.writeString(orderId);
        dest.writeString(depositId);
        dest.writeValue(depositStatus);
        dest.writeValue(status);
        dest.writeString(startPlace);
        dest.writeString(startDetailAddr);
        dest.writeString(endPlace);
        dest.writeString(endDetailAddr);
        dest.writeString(shipperName);
        dest.writeString(shipperRealName);
        dest.writeValue(shipperStatus);
        dest.writeString(shipperId);
        dest.writeString(shipperUid);
        dest.writeString(driverId);
        dest.writeString(driverUid);
        dest.writeString(driverPhoto);
        dest.writeString(shipperPhoto);
        dest.writeString(goodsInfo);
        dest.writeString(packageType);
        dest.writeLong(shippingDate != null ? shippingDate.getTime() : -1L);
        dest.writeLong(shippingDateEnd != null ? shippingDateEnd.getTime() : -1L);
        dest.writeString(shippingTime);
        dest.writeValue(goodsScale);
        dest.writeValue(goodsWeightFrom);
        dest.writeValue(goodsWeightTo);
        dest.writeValue(goodsVolumeFrom);
        dest.writeValue(goodsVolumeTo);
        dest.writeValue(goodsWeightUnit);
        dest.writeLong(createTime != null ? createTime.getTime() : -1L);
        dest.writeInt(loadNum);
        dest.writeInt(unloadNum);
        dest.writeDouble(loadLat);
        dest.writeDouble(loadLng);
        dest.writeString(carModel);
        dest.writeString(carLength);
        dest.writeString(remark);
        dest.writeValue(expectShippingPrice);
        dest.writeValue(priceUnit);
        dest.writeString(driverPhone);
        dest.writeString(driverName);
        dest.writeString(driverRealName);
        dest.writeString(driverCarModel);
        dest.writeString(driverCarLength);
        dest.writeValue(driverStatus);
        dest.writeString(shipperPhone);
        dest.writeValue(infoFee);
        dest.writeValue(payAmount);
        dest.writeString(drivingNo);
        dest.writeLong(statusTime != null ? statusTime.getTime() : -1L);
        dest.writeLong(payTime != null ? payTime.getTime() : -1L);
        dest.writeByte((byte) (isShowShipperRefund ? 1 : 0));
        dest.writeString(shippingDesc);
        dest.writeTypedList(loadSite);
        dest.writeTypedList(unLoadSite);
    }

    /**
     * Required by Parcelable; it rebuilds instances through the protected Parcel constructor.
     */
    public static final Creator<Waybill> CREATOR = new Creator<Waybill>() {
        @Override
        public Waybill createFromParcel(Parcel in) {
            return new Waybill(in);
        }

        @Override
        public Waybill[] newArray(int size) {
            return new Waybill[size];
        }
    };

}
