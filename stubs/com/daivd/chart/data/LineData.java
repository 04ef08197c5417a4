// Stand-in for SmartChart's (com.daivd.chart) line of values, written from this app's calls: ctor(name, unit, color, values), setCpuTemperatureInfos.
package com.daivd.chart.data;

import com.daivd.chart.entity.CpuTemperatureInfo;

import java.util.ArrayList;
import java.util.List;

/** One line of the chart: its name, colour and a value per label. */
public class LineData {
    private final String name;
    private final int color;
    private final List<Double> values;

    /** The chart shows no unit, so unit is not kept. */
    public LineData(String name, String unit, int color, List<Double> values) {
        this.name = name;
        this.color = color;
        this.values = values;
    }

    /**
     * The readings behind the values. They would label a touched point; the app keeps the chart
     * untouchable, so nothing more is drawn from them.
     */
    public void setCpuTemperatureInfos(ArrayList<CpuTemperatureInfo> infos) {
    }

    public String getName() {
        return name;
    }

    public int getColor() {
        return color;
    }

    public List<Double> getValues() {
        return values;
    }
}
