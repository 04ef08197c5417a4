// Stand-in for SmartChart's (com.daivd.chart) temperature entry, written from this app's calls: ctor(float), field temperature.
package com.daivd.chart.entity;

/** One CPU temperature reading, in °C. */
public class CpuTemperatureInfo {
    public float temperature;

    public CpuTemperatureInfo(float temperature) {
        this.temperature = temperature;
    }
}
