/*
 * Checks that the click listener of a reused row holder follows the row it is bound to. The last
 * of the two rows, at position 1, is the grand prize.
 */
package com.dorrevik.cooler.adapter;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;

import com.dorrevik.cooler.data.entity.MakeVideoInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The red-packet rows: only the last row, the grand prize, reports its click.
 */
@RunWith(RobolectricTestRunner.class)
public class RedRvAdapterTest {

    @Test
    public void holderReboundFromGrandPrizeToDayRowReportsNoClick() {
        Context context = RuntimeEnvironment.getApplication();
        RedRvAdapter adapter = new RedRvAdapter(context);
        List<Integer> clicked = new ArrayList<>();
        adapter.setOnItemClickListener((item, position) -> clicked.add(position));
        adapter.setChangedData(Arrays.asList(new MakeVideoInfo(1, 1, 0.5f, 0), new MakeVideoInfo(2, 2, 5f, 2)));
        RedRvAdapter.ViewHolder holder = adapter.createViewHolder(new FrameLayout(context), 0);
        // Bound first to the grand prize, then rebound to the day row: a click listener left over
        // from position 1 would add to the list, which must stay empty.
        adapter.bindViewHolder(holder, 1);
        adapter.bindViewHolder(holder, 0);
        holder.llred.performClick();
        assertTrue(clicked.isEmpty());
    }
}
