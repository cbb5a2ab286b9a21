/*
 * Holds the whole flat list of areas and derives views of it: entries of one level, children of a
 * parent with a leading header entry, lookup by code, and text search on the keyword name. Every
 * query scans the list linearly and returns a new list or a single element, leaving the stored
 * list unchanged. Returned elements are the stored Area objects, apart from the header entries
 * built here.
 */
package com.cyderia.ydt.library.model;

import com.cyderia.ydt.library.common.Constants;
import com.cyderia.ydt.library.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class AreaData extends ArrayList<Area> {
    public List<Area> getList() {
        return this;
    }

    /**
     * Builds a header-style entry labelled 常用 at level 1; unlike the whole-country entry it is not
     * flagged as a header and has no code.
     */
    public static Area createNormalUseArea() {
        Area area = new Area();
        area.setAreaName("常用");
        area.setShortName("常用");
        area.setHeadName("常用");
        area.setLevel(1);
        return area;
    }

    /**
     * A level-1 header entry whose code is Constants.GLOBAL_COUNTRY_CODE, so it compares equal to
     * any area carrying that code.
     */
    public static Area createWholeCountryArea() {
        Area area = new Area();
        area.setAreaName("全国");
        area.setShortName("全国");
        area.setHeadName("全国");
        area.setLevel(1);
        area.setHead(true);
        area.setCode(Constants.GLOBAL_COUNTRY_CODE);
        return area;
    }

    //获取列表
    public List<Area> getFirstList(boolean withWholeCountry) {
        // getAreaList returns a new list, so inserting the whole-country entry at index 0 does not
        // alter the stored data.
        List<Area> areas = getAreaList(1);
        if (withWholeCountry && areas != null) {
            areas.add(0, createWholeCountryArea());
        }
        return areas;
    }

    public List<Area> getAreaList(int level) {
        List<Area> resultList = new ArrayList<>();
        List<Area> areaList = getList();
        if (Utils.isEmpty(areaList)) {
            return resultList;
        }

        for (Area area : areaList) {
            if (area.getLevel() == level) {
                resultList.add(area);
            }
        }
        return resultList;
    }

    public List<Area> getSubList(Area parentArea) {
        List<Area> resultList = new ArrayList<>();
        if (parentArea == null || parentArea.getCode() == null) {
            return resultList;
        }

        List<Area> areaList = getList();
        if (Utils.isEmpty(areaList)) {
            return resultList;
        }

        for (Area area : areaList) {
            if (area.getParentCode() != null && area.getParentCode().equals(parentArea.getCode())) {
                resultList.add(area);
            }
        }

        // A parent with no children gets an empty list and no header, so an empty result marks a
        // leaf.
        if (resultList.size() == 0) {
            return resultList;
        }

        //添加第一个整个省/市/区
        Area firstArea = createFirstArea(parentArea);
        resultList.add(0, firstArea);

        return resultList;
    }

    /**
     * The header label depends on the parent: a municipality gets 全市 and a short name from its
     * province code, any other level 2 gets 全市, level 1 gets 全省, and other levels get no head
     * name; the municipality check runs first, so it wins over the level checks.
     */
    private Area createFirstArea(Area parentArea) {
        Area firstArea = parentArea.cloneArea();

        if (firstArea.isDirectlyCity()) {
            firstArea.setHeadName("全市");
            firstArea.setCode(firstArea.getCode());
            firstArea.setShortName(getShortName(firstArea.getProvCode()));
        } else if (firstArea.getLevel() == 2) {
            firstArea.setHeadName("全市");
            firstArea.setCode(firstArea.getCode());
        } else if (firstArea.getLevel() == 1) {
            firstArea.setHeadName("全省");
            firstArea.setCode(firstArea.getCode());
        }

        firstArea.setHead(true);

        return firstArea;
    }

    /**
     * Maps the four municipality province codes to short names; any other code gives an empty
     * string.
     */
    private String getShortName(String data) {
        if ("110000".equals(data)) {
            return "北京";
        }
        if ("120000".equals(data)) {
            return "天津";
        }
        if ("310000".equals(data)) {
            return "上海";
        }
        if ("500000".equals(data)) {
            return "重庆";
        }
        return "";
    }

    /**
     * Returns the first area with a matching code, or null for an empty code or no match.
     */
    public Area getArea(String areaCode) {
        if (Utils.isEmpty(areaCode)) {
            return null;
        }

        List<Area> areaList = getList();
        if (Utils.isEmpty(areaList)) {
            return null;
        }

        for (Area item : areaList) {
            if (Utils.equals(item.getCode(), areaCode)) {
                return item;
            }
        }
        return null;
    }

    public List<Area> getSearchList(String newText) {
        List<Area> resultList = new ArrayList<>();
        List<Area> areaList = getList();
        if (Utils.isEmpty(areaList)) {
            return resultList;
        }

        for (Area area : areaList) {
            if (area.getFullName() != null && area.getFullName().contains(newText)) {
                resultList.add(area);
            }
        }
        return resultList;
    }
}
