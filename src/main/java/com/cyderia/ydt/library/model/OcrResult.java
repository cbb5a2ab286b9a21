package com.cyderia.ydt.library.model;

import com.google.gson.annotations.SerializedName;

/**
 * What OCR read from the last uploaded card: ID card (identityNo, userName), driving licence
 * (driverNo, driverName, driverImgFaceUrl) or vehicle licence (drivingNo).
 */
public class OcrResult {
    @SerializedName(value = "identityNo", alternate = "identity_no")
    private String identityNo;
    @SerializedName(value = "userName", alternate = "user_name")
    private String userName;
    @SerializedName(value = "driverNo", alternate = "driver_no")
    private String driverNo;
    @SerializedName(value = "driverName", alternate = "driver_name")
    private String driverName;
    @SerializedName(value = "driverImgFaceUrl", alternate = "driver_img_face_url")
    private String driverImgFaceUrl;
    @SerializedName(value = "drivingNo", alternate = "driving_no")
    private String drivingNo;

    public OcrResult() {
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public String getUserName() {
        return userName;
    }

    public String getDriverNo() {
        return driverNo;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverImgFaceUrl() {
        return driverImgFaceUrl;
    }

    public String getDrivingNo() {
        return drivingNo;
    }
}
