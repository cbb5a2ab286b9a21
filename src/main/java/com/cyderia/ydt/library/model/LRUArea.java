package com.cyderia.ydt.library.model;

/**
 * A recently used area as kept in LRUData.data (type ORDER_PLACE). The keys are those of Area.
 */
public class LRUArea {
    private int areaLevel;
    private String areaCode;
    private String parentCode;
    private String shortProvName;
    private String shortCityName;
    private String shortName;
    private String keyword;
    private String areaName;
    private String provCode;
    private String cityCode;
    private String lng;
    private String lat;

    public LRUArea() {
    }

    public String getAreaCode() {
        return areaCode;
    }

    public Area toArea() {
        Area area = new Area();
        area.setLevel(areaLevel);
        area.setCode(areaCode);
        area.setParentCode(parentCode);
        area.setShortProvName(shortProvName);
        area.setShortCityName(shortCityName);
        area.setShortName(shortName);
        area.setFullName(keyword);
        area.setAreaName(areaName);
        area.setProvCode(provCode);
        area.setCityCode(cityCode);
        area.setLng(lng);
        area.setLat(lat);
        return area;
    }
}
