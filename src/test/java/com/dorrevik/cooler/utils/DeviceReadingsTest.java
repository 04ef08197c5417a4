/*
 * Points the static file locations of CpuBatteryUtils and CpuRateUtils at a temporary folder and
 * writes thermal-zone and /proc/stat style files there. The tests then check the values read.
 * After each test the locations go back to the device paths, because this shared static state
 * would otherwise carry over to other tests.
 */
package com.dorrevik.cooler.utils;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The readings the cooler screens rest on: CPU temperature from the thermal zones and the CPU
 * load from the kernel's counters; 0 where the device gives none.
 */
public class DeviceReadingsTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @After
    public void backToDevice() {
        CpuBatteryUtils.thermalDir = new File("/sys/class/thermal");
        CpuRateUtils.statFile = new File("/proc/stat");
    }

    private File write(String path, String text) throws IOException {
        File file = new File(dir.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
        return file;
    }

    @Test
    public void thermalPrefersTheCpuZoneAndReadsMillidegrees() throws IOException {
        CpuBatteryUtils.thermalDir = dir.getRoot();
        // An empty folder has no zones, so the temperature reads 0.
        assertEquals(0, CpuBatteryUtils.getThermalInfo(), 0);
        write("thermal_zone0/type", "battery");
        write("thermal_zone0/temp", "31000");
        // Zone temperatures are in millidegrees: 31000 / 1000 = 31.0.
        assertEquals(31.0, CpuBatteryUtils.getThermalInfo(), 0.001);
        write("thermal_zone1/type", "cpu-1-0");
        write("thermal_zone1/temp", "45500");
        // Once a zone of type cpu-1-0 exists, it is used over the battery zone: 45500 / 1000 =
        // 45.5.
        assertEquals(45.5, CpuBatteryUtils.getThermalInfo(), 0.001);
    }

    @Test
    public void cpuRateIsTheBusyShareSinceTheLastReading() throws IOException {
        CpuRateUtils.statFile = new File(dir.getRoot(), "none");
        // A missing stat file reads as 0.
        assertEquals(0, CpuRateUtils.getCPURate(), 0);
        CpuRateUtils.statFile = write("stat", "cpu  100 0 100 800 0 0 0 0 0 0\ncpu0 1 2 3 4");
        // First reading: user 100 + system 100 = 200 busy out of 100 + 100 + 800 = 1000 in all, so
        // 20%. The cpu0 line leaves that unchanged.
        assertEquals(20, CpuRateUtils.getCPURate(), 0.001);
        write("stat", "cpu  400 0 100 1500 0 0 0 0 0 0");
        // Measured against the previous reading: busy 500 - 200 = 300 and total 2000 - 1000 =
        // 1000, so 30%. The last counters are kept between calls.
        assertEquals(30, CpuRateUtils.getCPURate(), 0.001);
    }
}
