package com.cyderia.data.local.constant;

/**
 * Fixed option lists of the cargo forms.
 */
public class OptionData {
    public static final String[] GOODS = {"钢材", "建材", "煤炭", "粮食", "蔬菜", "水果", "家电", "家具", "化肥", "木材",
            "设备", "日用品", "快递", "饮料", "石材"};

    /**
     * @return the first goods name the spoken text names, else the text itself
     */
    public static String checkGoods(String text) {
        for (String goods : GOODS) {
            if (text.contains(goods)) {
                return goods;
            }
        }
        return text;
    }
}
