package com.cyderia.ydt.library.fragment;

import com.cyderia.ydt.library.R;
import static org.junit.Assert.*;

import android.view.*;
import android.widget.*;
import com.cyderia.ydt.*;
import com.cyderia.ydt.library.*;
import com.cyderia.ydt.library.activity.*;
import org.junit.*;
import java.util.*;

/** A dictionary field's choice grid: single choice keeps one value, multiple choice has an "any" head. */
public class DictFragmentTest extends AppTestBase {

    private static DictFragment show(DictFragment fragment) {
        AboutUsActivity host = Ui.host();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        GridView grid = fragment.getView().findViewById(R.id.grid_view);
        await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        return fragment;
    }

    private static void tap(DictFragment fragment, int position) {
        GridView grid = fragment.getView().findViewById(R.id.grid_view);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    @Test
    public void singleAndMultipleChoice() {
        DictFragment single = show(new DictFragment.Builder("car_model", "车型")
                .setChecked(new ArrayList<>(Arrays.asList("高栏"))).build());
        View root = single.getView();
        assertEquals("车型", Ui.text(root, R.id.label_text));
        assertEquals("", Ui.text(root, R.id.tips_text));
        assertEquals(Arrays.asList("高栏"), single.getCheckedList());
        tap(single, 1);
        assertEquals(Arrays.asList("平板"), single.getCheckedList());
        tap(single, 1);
        assertTrue(single.getCheckedList().isEmpty());

        DictFragment multi = show(DictFragment.newInstance("car_length", "车长", false));
        assertEquals("（可多选）", Ui.text(multi.getView(), R.id.tips_text));
        tap(multi, 1);
        tap(multi, 3);
        assertEquals(Arrays.asList("4.2", "6.8"), multi.getCheckedList());
        Ui.click(multi.getView(), R.id.clear_text);
        assertTrue(multi.getCheckedList().toString(), multi.getCheckedList().isEmpty());
        tap(multi, 2);
        tap(multi, 0);
        assertTrue(multi.getCheckedList().isEmpty());
    }
}
