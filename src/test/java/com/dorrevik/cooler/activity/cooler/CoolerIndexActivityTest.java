/*
 * Opens the index screen with a thermal zone fed at 36 °C and checks its readings, the chart's
 * growth on the test clock, and where its agreement, privacy and customer-service rows lead.
 */
package com.dorrevik.cooler.activity.cooler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorrevik.cooler.CoolerTestBase;
import com.dorrevik.cooler.R;
import com.dorrevik.cooler.activity.WebYXActivity;
import com.github.mikephil.charting.charts.LineChart;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The standalone index screen: raw readings, the chart that grows on its timer, the agreement
 * and privacy rows, customer service.
 */
public class CoolerIndexActivityTest extends CoolerTestBase {

    @Test
    public void showsReadingsAndChartAndOpensAgreementPages() throws Exception {
        feedThermal(36);
        CoolerIndexActivity.startAct(host, "");
        CoolerIndexActivity index = next(CoolerIndexActivity.class);
        // feedThermal writes 36000 millidegrees, read back as 36.0.
        assertEquals("36.0°C", text(index, R.id.layout_cooler_index_tv_battery));
        assertEquals("39", text(index, R.id.layout_cooler_index_tv_batteryX1));
        LineChart chart = index.findViewById(R.id.layout_cooler_index_linechart);
        assertEquals(6, chart.getData().getEntryCount());

        clock.advanceTimeBy(1500, TimeUnit.MILLISECONDS);
        // 1500 ms on the test clock add two chart entries, taking the count from 6 to 8.
        assertEquals(8, chart.getData().getEntryCount());
        // From the base class's feeds: CPU busy time of 100 + 100 out of 1000 in the stat line is
        // 20 %, and RAM with 400 of 1000 available is 60 % used.
        assertEquals("20%", text(index, R.id.layout_cooler_index_cpu_percent));
        assertEquals("60%", text(index, R.id.layout_cooler_index_ram_percent));

        // Each of these rows starts WebYXActivity with a bundled asset's URL in the url extra.
        click(index.findViewById(R.id.layout_cooler_index_rl_xieyi));
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebYXActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("file:///android_asset/userAgreement.html", page.getStringExtra("url"));
        click(index.findViewById(R.id.layout_cooler_index_rl_yinsi));
        assertEquals("file:///android_asset/privacy.html", shadowOf(app).getNextStartedActivity().getStringExtra("url"));
        click(index.findViewById(R.id.layout_cooler_index_tv_kefu));
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().endsWith("YOUR_QQ_GROUP_KEY"));
    }
}
