/*
 * Wraps the MpClnt location and site lookups and the packed integer location IDs they use.
 * Location lists come from MpClnt.GetLoc as JSON and are parsed into LocationItem lists.
 * getAllLocationItem walks that tree recursively from the root to fill a static cache, which the
 * text searches read. The bit helpers treat an ID as three 8-bit fields (province, city and
 * county, from high to low), so parent and level are computed without a server call.
 */
package com.cyderia.data.local.mpc;

import com.alibaba.fastjson.JSON;
import com.cyderia.data.module.LocationItem;
import com.cyderia.mpc.MpClnt;
import com.cyderia.mpc.MpcUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class MpcHelper {
    /**
     * Every location below the root, filled once by initAllLocationItem and never reset here.
     * Order follows getAllLocationItem: a node's children are appended together, then each child's
     * subtree in turn.
     */
    private static List<LocationItem> allLocationItem;

    /**
     * Returns the children of parent, marking the one whose id equals lastSelectedId as selected.
     * An extra selected node for parent itself is put at the head. Any failed step (no reply,
     * success 0, no items) returns an empty list without that head node.
     */
    public static List<LocationItem> getLocationList(int parent, int lastSelectedId) {
        List<LocationItem> result = new ArrayList<LocationItem>();
        String jsonResult = MpClnt.GetLoc(parent);
        if (null == jsonResult)
            return result;
        int success = MpcUtil.getIntFromJson(jsonResult, "success");
        if (0 == success)
            return result;
        String items = MpcUtil.getStringFromJson(jsonResult, "items");
        if (null == items)
            return result;
        result = JSON.parseArray(items, LocationItem.class);
        for (LocationItem item : result) {
            item.setSelected(item.id == lastSelectedId);
        }

        // 添加当前位置所在节点
        LocationItem newItem = new LocationItem();
        // The head node is always flagged as a city and selected, so with a matching
        // lastSelectedId two entries are selected.
        newItem.iscity = 1;
        newItem.setSelected(true);
        // The root check must come first because isProvince(0) is also true.
        if (0 == parent) {
            newItem.id = 0;
            newItem.name = "全国";
        } else {
            newItem.id = parent;
            // 直辖市不加"省"/"市"后缀
            if (isProvince(parent)) {
                // The four IDs listed get the bare level-1 name in both branches, whether or not
                // they test as provinces. Other provinces get the 省 suffix and every other node
                // gets 市.
                if (parent == 720896 || parent == 786432
                        || parent == 2031616 || parent == 3276800)
                    newItem.name = locIdToName(parent, 1);
                else
                    newItem.name = locIdToName(parent, 1) + "省";
            } else if (parent == 720896 || parent == 786432
                    || parent == 2031616 || parent == 3276800)
                newItem.name = locIdToName(parent, 1);
            else
                newItem.name = locIdToName(parent, 1) + "市";
        }
        result.add(0, newItem);
        return result;
    }

    /**
     * Same lookup with no selection flags and no head node; this is the form the tree walk uses.
     */
    public static List<LocationItem> getLocationList(int parent) {

        List<LocationItem> result = new ArrayList<LocationItem>();
        String jsonResult = MpClnt.GetLoc(parent);

        if (null == jsonResult)
            return result;

        int success = MpcUtil.getIntFromJson(jsonResult, "success");

        if (0 == success)
            return result;

        String items = MpcUtil.getStringFromJson(jsonResult, "items");

        if (null == items)
            return result;

        result = JSON.parseArray(items, LocationItem.class);

        return result;
    }

    /**
     * Substring match on fullName over the whole cached tree. The first call loads the tree, which
     * can mean many GetLoc calls. An empty content matches every item.
     */
    public static List<LocationItem> filterLocationList(String content) {
        initAllLocationItem();
        List<LocationItem> result = new ArrayList<>();
        for (LocationItem item : allLocationItem) {
            if (item.fullName.contains(content)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Returns the id of the first cached item whose fullName ends with content, so with several
     * matches the one earliest in cache order wins. Returns 0 when none match, which is also the
     * root's id.
     */
    public static int findLocationId(String content) {
        initAllLocationItem();
        for (LocationItem item : allLocationItem) {
            if (item.fullName.endsWith(content)) {
                return item.id;
            }
        }
        return 0;
    }

    public static void initAllLocationItem() {
        if (allLocationItem == null) {
            allLocationItem = new ArrayList<>();
            getAllLocationItem(0, allLocationItem);
        }
    }

    /**
     * Appends parent's children, then recurses into each child that is not a county. Counties
     * (nonzero low byte) are leaves, so the walk goes at most three levels deep.
     */
    public static void getAllLocationItem(int parent, List<LocationItem> dataList) {
        List<LocationItem> list = getLocationList(parent);
        dataList.addAll(list);
        for (LocationItem item : list) {
            if (isCounty(item.id)) {
                continue;
            }
            getAllLocationItem(item.id, dataList);
        }
    }

    public static String locIdToName(int locId) {
        return MpClnt.LocIdToName(locId);
    }

    public static String locIdToName(int locId, int level) {
        return MpClnt.LocIdToName2(locId, level);
    }

    /**
     * @return 城市名称(如:哈尔滨市)
     */
    public static String getCityName(int locId) {
        if (isProvince(locId))
            return "";// 省
        else if (isCounty(locId)) { // 县
            int cityId = getParentLoc(locId);
            return locIdToName(cityId, 1);
        } else
            // 市
            return locIdToName(locId, 1);
    }

    /**
     * @return 省名称(如:黑龙江省)
     */
    public static String getProvinceName(int locId) {
        if (isProvince(locId))// 省
            return locIdToName(locId);

        // A county climbs twice and a city once; for example, 0x0A0305 goes to 0x0A0300, then to
        // 0x0A0000.
        int provinceId = getParentLoc(isCounty(locId) ? getParentLoc(locId) : locId);
        return locIdToName(provinceId);
    }

    public static int siteNameToId(String name) {
        return MpClnt.SiteNameToId(name);
    }

    public static int locNameToId(String name) {
        return MpClnt.LocNameToId(name);
    }

    public static String siteIdToName(int id) {
        return MpClnt.SiteIdToName(id);
    }

    public static boolean isProvince(int locId) {
        // The low 16 bits are zero when both the city and county fields are empty; 0 itself also
        // passes.
        return (0xffff & locId) == 0;
    }

    public static boolean isCounty(int locId) {
        // Any nonzero county byte counts, whatever the upper fields hold.
        return (0xff & locId) != 0;
    }

    /**
     * Clears the lowest nonzero field: 0x0A0305 gives 0x0A0300, 0x0A0300 gives 0x0A0000, and
     * 0x0A0000 gives 0, the root.
     */
    public static int getParentLoc(int locId) {
        if ((0xff & locId) != 0) {
            return locId & 0xffff00;
        }

        if ((0xff00 & locId) != 0) {
            return locId & 0xff0000;
        }

        return 0;
    }

    /**
     * Re-encodes the byte fields as decimal, two digits each for city and county. For 0x0A0305:
     * province 10, city 3, county 5, giving 10*10000 + 3*100 + 5 = 100305. A field above 99 would
     * carry into the next digits.
     */
    public static int toCountyCode(int locId) {
        int province = locId >> 16;
        int city = (locId & 0xff00) >> 8;
        int county = locId & 0xff;
        return province * 10000 + city * 100 + county;
    }

    public static List<Integer> getNearby(int locId, int length) {
        String resultJson = MpClnt.GetNear(locId, length);

        List<Integer> result = new ArrayList<>();

        // Any parse failure, including a null or non-array reply, is swallowed, leaving the IDs
        // read so far, possibly none.
        try {
            JSONArray array = new JSONArray(resultJson);
            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    int id = array.getInt(i);
                    result.add(id);
                }
            }
        } catch (Exception e) {
        }

        return result;
    }
}
