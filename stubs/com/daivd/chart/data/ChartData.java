// Stand-in for SmartChart's (com.daivd.chart) chart data, written from this app's calls: ctor(name, labels, lines), setScaleData.
package com.daivd.chart.data;

import java.util.List;

/** What a chart shows: its name, a label per point along the bottom and the lines. */
public class ChartData<T> {
    private final String chartName;
    private final List<String> labels;
    private final List<T> lines;
    private ScaleData scaleData = new ScaleData();

    public ChartData(String chartName, List<String> labels, List<T> lines) {
        this.chartName = chartName;
        this.labels = labels;
        this.lines = lines;
    }

    public void setScaleData(ScaleData scaleData) {
        this.scaleData = scaleData;
    }

    public String getChartName() {
        return chartName;
    }

    public List<String> getLabels() {
        return labels;
    }

    public List<T> getLines() {
        return lines;
    }

    public ScaleData getScaleData() {
        return scaleData;
    }
}
