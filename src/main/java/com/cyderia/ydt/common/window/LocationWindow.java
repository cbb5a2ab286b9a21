/*
 * A popup for picking locations from a hierarchy loaded by MpcHelper, either a single pick or, in
 * multiple-choice mode, a collected list confirmed with the OK button. The can-select grid drills
 * down: tapping a region loads its children and records it in parent, and the back view climbs
 * again through getParentLoc. In MODE_FROM or MODE_TO a history grid shows recent picks from
 * LastData, and each final pick from the grid is pushed to both that grid and LastData. Results
 * leave through one of the two listener interfaces, chosen by multipleChoice.
 */
package com.cyderia.ydt.common.window;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.cyderia.data.local.mpc.MpcHelper;
import com.cyderia.data.local.preferences.LastData;
import com.cyderia.data.module.LocationItem;
import com.cyderia.lib.util.StatusBarUtil;
import com.cyderia.ydt.R;
import com.cyderia.ydt.common.adapter.LocationAdapter;
import com.cyderia.ydt.common.helper.ViewHelper;
import com.cyderia.ydt.common.view.ToastView;
import com.johan.view.finder.AutoFind;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@AutoFind
public class LocationWindow extends BasePopupWindow<LocationViewFinder> implements OnClickListener {
    /**
     * MODE_NONE hides the history grid; MODE_FROM and MODE_TO choose which LastData list is read
     * and appended to.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_FROM = 1;
    public static final int MODE_TO = 2;

    /**
     * Id of the level whose children fill the can-select grid; 0 is the top level, where the back
     * view is hidden.
     */
    private int parent = 0;
    /**
     * Id of the current single pick, -1 until one is made; passed to every
     * MpcHelper.getLocationList call.
     */
    private int selectedLocation = -1;
    private boolean multipleChoice;
    private int mode;
    /**
     * selectedList and selectedAdapter are created only in multiple-choice mode and stay null
     * otherwise, so every use must sit behind a multipleChoice check or a multiple-choice-only
     * view.
     */
    private List<LocationItem> selectedList;
    private LocationAdapter selectedAdapter;
    /**
     * historyList and historyAdapter exist only when mode is not MODE_NONE.
     */
    private List<LocationItem> historyList;
    private LocationAdapter historyAdapter;
    private List<LocationItem> canSelectedList;
    private LocationAdapter canSelectAdapter;
    private OnMultipleLocationSelectedListener onMultipleLocationSelectedListener;
    private OnLocationSelectedListener onLocationSelectedListener;

    @SuppressWarnings("ConstantConditions")
    public LocationWindow(Context context, int mode, boolean multipleChoice) {
        // The finder views are used right after this call, so they must be ready once the base
        // constructor returns.
        super(context);

        this.mode = mode;
        this.multipleChoice = multipleChoice;
        if(multipleChoice) {
            finder.selectedTipLayout.setVisibility(View.VISIBLE);
            finder.selectedGridView.setVisibility(View.VISIBLE);
            selectedList = new ArrayList<>();
            selectedAdapter = new LocationAdapter(context, selectedList);
            finder.selectedGridView.setAdapter(selectedAdapter);
            finder.selectedGridView.setOnItemClickListener(selectedClickListener);

            finder.clearSelectedView.setOnClickListener(this);

            finder.okButton.setVisibility(View.VISIBLE);
            finder.okButton.setOnClickListener(this);

            // Blanks the single-pick text, since picks show in the selected grid in this mode.
            finder.selectedTextView.setText("");
        }

        if(mode != MODE_NONE) {
            historyList = new ArrayList<>();
            List<LocationItem> locationItems;
            if(mode == MODE_FROM) {
                locationItems = LastData.getFrom();
            }else {
                locationItems = LastData.getTo();
            }
            // A null list from LastData leaves the history empty.
            if(locationItems != null) {
                historyList.addAll(locationItems);
            }
            // Clears the selected flag on every stored entry so none starts marked.
            for(LocationItem l : historyList) {
                l.setSelected(false);
            }
            historyAdapter = new LocationAdapter(context, historyList);
            finder.historyGridView.setAdapter(historyAdapter);
            finder.historyGridView.setOnItemClickListener(historyClickListener);
        }else {
            finder.historyTipView.setVisibility(View.GONE);
            finder.historyGridView.setVisibility(View.GONE);
        }

        // Loads the top level (parent 0) with selectedLocation still -1, since setSelectedLocation
        // can only be called after construction.
        canSelectedList = MpcHelper.getLocationList(parent, selectedLocation);
        canSelectAdapter = new LocationAdapter(context, canSelectedList);
        finder.canSelectGridView.setAdapter(canSelectAdapter);
        finder.canSelectGridView.setOnItemClickListener(canSelectClickListener);

        finder.backView.setOnClickListener(this);
    }

    @Override
    protected int getWindowLayout() {
        return R.layout.window_location;
    }

    public LocationWindow(Context context, int mode) {
        this(context, mode, false);
    }

    /**
     * Tapping a collected item removes it, and the clear view is hidden once nothing is left.
     */
    private OnItemClickListener selectedClickListener = new OnItemClickListener() {
        @SuppressWarnings("ConstantConditions")
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            selectedList.remove(position);
            selectedAdapter.notifyDataSetChanged();
            finder.clearSelectedView.setVisibility(selectedList.size() == 0 ? View.GONE : View.VISIBLE);
        }
    };

    @SuppressWarnings("ConstantConditions")
    private OnItemClickListener historyClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            LocationItem locationItem = historyList.get(position);
            if (multipleChoice) {
                if (!canAddSelected(locationItem)) {
                    return;
                }
                LocationItem l = locationItem.clone();
                l.setCanDeleted(true);
                l.setSelected(true);
                selectedList.add(l);
                selectedAdapter.notifyDataSetChanged();
                finder.clearSelectedView.setVisibility(View.VISIBLE);
            } else {
                selectedLocation = locationItem.id;
                finder.selectedTextView.setText(locationItem.name);
                dismiss();
                if(onLocationSelectedListener != null) {
                    onLocationSelectedListener.onLocationSelected(locationItem);
                }
            }
        }
    };

    /**
     * The grid item marked selected by the last single pick, kept so its flag can be cleared when
     * another is chosen.
     */
    private LocationItem lastSelected;

    @SuppressWarnings("ConstantConditions")
    private OnItemClickListener canSelectClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            LocationItem locationItem = canSelectedList.get(position);
            // Position 0 or a county id counts as a final pick; anything else is a region to open,
            // e.g. a non-county at position 3 sets parent to its id and reloads the grid with its
            // children.
            if (position == 0 || MpcHelper.isCounty(locationItem.id)) {
                // History is written before the multiple-choice check, so a pick that
                // canAddSelected refuses still lands in history.
                if (mode != MODE_NONE) {
                    // A clone goes to history so later flag changes on the grid item do not alter
                    // the stored entry.
                    LocationItem l = locationItem.clone();
                    addHistory(l);
                    if (mode == MODE_FROM) LastData.addFrom(l);
                    if (mode == MODE_TO) LastData.addTo(l);
                }
                if(multipleChoice) {
                    if (!canAddSelected(locationItem)) {
                        return;
                    }
                    finder.selectedTextView.setText("");
                    LocationItem l = locationItem.clone();
                    l.setCanDeleted(true);
                    l.setSelected(true);
                    selectedList.add(l);
                    selectedAdapter.notifyDataSetChanged();
                    finder.clearSelectedView.setVisibility(View.VISIBLE);
                }else {
                    finder.selectedTextView.setText(locationItem.name);
                    locationItem.setSelected(true);
                    canSelectAdapter.notifyDataSetChanged();
                    selectedLocation = locationItem.id;
                    // Only a different previous item is unmarked; tapping the same item again
                    // keeps its flag true.
                    if(lastSelected != null && lastSelected != locationItem) {
                        lastSelected.setSelected(false);
                    }
                    lastSelected = locationItem;
                    dismiss();
                    if(onLocationSelectedListener != null) {
                        onLocationSelectedListener.onLocationSelected(locationItem);
                    }
                }
            } else {
                // The list is refilled in place because canSelectAdapter holds this same list
                // object; assigning a new list to the field would leave the adapter showing the
                // old rows.
                LocationWindow.this.parent = locationItem.id;
                canSelectedList.clear();
                canSelectedList.addAll(MpcHelper.getLocationList(locationItem.id, selectedLocation));
                canSelectAdapter.notifyDataSetChanged();
                finder.backView.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * In multiple-choice mode an item may be collected once, and at most 8 items in all; a refused
     * item is told in a toast.
     */
    private boolean canAddSelected(LocationItem locationItem) {
        // The duplicate check by id runs before the size limit, so re-adding one of eight
        // collected items shows the duplicate toast, not the limit toast.
        for (LocationItem r : selectedList) {
            if (r.id == locationItem.id) {
                ToastView.show(context, locationItem.name + "已存在");
                return false;
            }
        }
        if (selectedList.size() >= 8) {
            ToastView.show(context, "最多选8个");
            return false;
        }
        return true;
    }

    @SuppressWarnings("ConstantConditions")
    private void addHistory(LocationItem l) {
        Iterator<LocationItem> it = historyList.iterator();
        while (it.hasNext()) {
            LocationItem r = it.next();
            if (r.id == l.id) {
                it.remove();
                break;
            }
        }
        if (historyList.size() >= 4) {
            historyList.remove(historyList.size() - 1);
        }
        historyList.add(0, l);
        historyAdapter.notifyDataSetChanged();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_view:
                // Nothing happens at the top level; otherwise climbs one level, refills the shared
                // list in place and hides the back view on reaching 0.
                if (parent != 0) {
                    parent = MpcHelper.getParentLoc(parent);
                    canSelectedList.clear();
                    canSelectedList.addAll(MpcHelper.getLocationList(parent, selectedLocation));
                    canSelectAdapter.notifyDataSetChanged();
                    finder.backView.setVisibility(parent == 0 ? View.GONE : View.VISIBLE);
                }
                break;
            // The clear and OK views are wired only in multiple-choice mode, so selectedList
            // exists whenever these cases run.
            case R.id.clear_selected_view:
                selectedList.clear();
                selectedAdapter.notifyDataSetChanged();
                finder.clearSelectedView.setVisibility(View.GONE);
                break;
            case R.id.ok_button:  //确定
                // The listener receives the selectedList field itself, the same object this window
                // keeps editing.
                if (onMultipleLocationSelectedListener != null) {
                    onMultipleLocationSelectedListener.onLocationSelected(selectedList);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("ConstantConditions")
    public void setSelectedLocation(int selectedLocation) {
        // Ignored in multiple-choice mode; the grid is not reloaded, so the new id only affects
        // later level loads.
        if (!multipleChoice) {
            this.selectedLocation = selectedLocation;
            finder.selectedTextView.setText(MpcHelper.locIdToName(selectedLocation, 1));
        }
    }


    @SuppressWarnings("ConstantConditions")
    public void setSelectedLocations(List<Integer> selectedLocations) {
        // Replaces the collected list with fresh items built from the ids; these entries do not
        // pass through canAddSelected.
        if (!multipleChoice) return;
        if(selectedLocations.size() > 0) {
            finder.clearSelectedView.setVisibility(View.VISIBLE);
        }
        selectedList.clear();
        for (int s : selectedLocations) {
            LocationItem r = new LocationItem();
            r.id = s;
            r.name = MpcHelper.locIdToName(s, 1);
            r.setCanDeleted(true);
            r.setSelected(true);
            selectedList.add(r);
        }
        selectedAdapter.notifyDataSetChanged();
    }

    public void setOnLocationSelectedListener(OnLocationSelectedListener onLocationSelectedListener) {
        this.onLocationSelectedListener = onLocationSelectedListener;
    }

    public void setOnMultipleLocationSelectedListener(OnMultipleLocationSelectedListener onMultipleLocationSelectedListener) {
        this.onMultipleLocationSelectedListener = onMultipleLocationSelectedListener;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The height must be set before the base class shows the window.
        adjustHeight(anchor);
        super.showAsDropDown(anchor);
    }

    /**
     * Height is screen height minus the anchor's y in its window plus the status bar height; e.g.
     * 1920 - 300 + 60 = 1680.
     */
    private void adjustHeight(View anchor) {
        int screenHeight = ViewHelper.getScreenSize(context).height();
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        int[] r = new int[2];
        anchor.getLocationInWindow(r);
        setHeight(screenHeight - r[1] + statusBarHeight);
    }

    /**
     * Called when the OK button is pressed in multiple-choice mode, before the window is
     * dismissed.
     */
    public interface OnMultipleLocationSelectedListener {
        void onLocationSelected(List<LocationItem> locationList);
    }

    /**
     * Called after dismiss with the picked item, from either the history grid or the can-select
     * grid.
     */
    public interface OnLocationSelectedListener {
        void onLocationSelected(LocationItem location);
    }

}
