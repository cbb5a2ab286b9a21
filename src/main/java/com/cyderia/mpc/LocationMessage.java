package com.cyderia.mpc;

import java.io.Serializable;

/**
 * A position fix handed to login and position updates: coordinates, where the fix came from and
 * the place name it resolved to.
 */
public class LocationMessage implements Serializable {

    /**
     * Source channel and fix kind, as the native client takes them.
     */
    public enum Type {
        NONE(0, 0), GPS(1, 1), NETWORK(2, 2);

        private final int src;
        private final int type;

        Type(int src, int type) {
            this.src = src;
            this.type = type;
        }

        public int getSrc() {
            return src;
        }

        public int getType() {
            return type;
        }
    }

    private double longitude;
    private double latitude;
    private Type type = Type.NONE;
    private String locName;

    public LocationMessage() {
    }

    public LocationMessage(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type == null ? Type.NONE : type;
    }

    public String getLocName() {
        return locName;
    }

    public void setLocName(String locName) {
        this.locName = locName;
    }

    public boolean isValid() {
        return longitude != 0 || latitude != 0;
    }
}
