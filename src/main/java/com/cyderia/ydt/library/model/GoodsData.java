/*
 * Extends ArrayList<Goods> to hold a flat category tree, where each item points to its parent by
 * parentId and sits at a speciesLevel, plus an optional history list. initData should run after
 * the list is filled so that each item gets its parent's name. The query methods then cut the flat
 * list into one level, the children of one parent, or name matches, and add made-up head entries
 * where needed.
 */
package com.cyderia.ydt.library.model;

import com.cyderia.ydt.library.common.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsData extends ArrayList<Goods> {
    private ArrayList<Goods> historyList;

    public ArrayList<Goods> getHistoryList() {
        return historyList;
    }

    public void setHistoryList(ArrayList<Goods> historyList) {
        this.historyList = historyList;
    }

    /**
     * Returns the items of exactly the given level; for level 0 with a non-empty history, a
     * made-up 常用 entry comes first. An empty store gives an empty list even when history exists.
     */
    public List<Goods> getList(int level) {
        List<Goods> list = new ArrayList<>();
        List<Goods> goodsList = getList();
        if (Utils.isEmpty(goodsList))
            return list;
        if (level == 0 && Utils.isNotEmpty(historyList)) {
            list.add(createNormalHeadGoods());
        }
        for (Goods g : goodsList) {
            if (g.getSpeciesLevel() == level) {
                list.add(g);
            }
        }
        return list;
    }


    /**
     * The made-up entry has no id and uses its name as its value; getSubList recognises it by that
     * name alone.
     */
    private Goods createNormalHeadGoods() {
        Goods goods = new Goods();
        goods.setSpeciesName("常用");
        goods.setSpeciesValue(goods.getSpeciesName());
        return goods;
    }

    /**
     * For the 常用 entry this returns the history through Utils.closeList; otherwise it collects
     * items whose parentId equals the parent's id. For example, a parent with id 5 and two
     * children gives [head copy of parent, child, child]; with no children the head is left out
     * and the list is empty.
     */
    public List<Goods> getSubList(Goods parent) {
        if ("常用".equals(parent.getSpeciesName())) {
            return Utils.closeList(historyList);
        }
        List<Goods> list = new ArrayList<>();
        List<Goods> goodsList = getList();
        if (Utils.isEmpty(goodsList)) {
            return list;
        }
        for (Goods g : goodsList) {
            if (g.getParentId() != null && g.getParentId().equals(parent.getId())) {
                list.add(g);
            }
        }
        if (list.size() == 0)
            return list;
        list.add(0, createFirstItem(parent));
        return list;
    }

    private Goods createFirstItem(Goods parent) {
        Goods goods = parent.cloneGoods();
        goods.setHead(true);
        return goods;
    }


    public List<Goods> getSearchList(String name) {
        List<Goods> list = new ArrayList<>();
        List<Goods> goodsList = getList();
        if (Utils.isEmpty(goodsList)) {
            return list;
        }
        for (Goods g : goodsList) {
            // Case-sensitive substring match; an empty name matches every item whose name is
            // non-null.
            if (g.getSpeciesName() != null && g.getSpeciesName().contains(name)) {
                list.add(g);
            }
        }
        return list;
    }

    private List<Goods> getList() {
        return this;
    }

    /**
     * Runs two passes over the list: the first maps each id to its name, and the second looks up
     * each item's parent id in that map. An unknown or null parent id gives a null parent name,
     * and when ids repeat, the last name put wins.
     */
    public void initData() {
        List<Goods> goodsList = getList();
        if (Utils.isEmpty(goodsList))
            return;
        Map<String, String> map = new HashMap<>();
        for (Goods g : goodsList) {
            map.put(g.getId(), g.getSpeciesName());
        }
        for (Goods g : goodsList) {
            g.setParentName(map.get(g.getParentId()));
        }
    }
}
