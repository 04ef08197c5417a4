package com.dorrevik.cooler.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class CpuBatteryUtils {

    /** Where the kernel lists its thermal zones; a device or host without them has no reading. */
    public static File thermalDir = new File("/sys/class/thermal");

    /**
     * CPU温度（℃），read from the thermal zones: a zone whose type names the CPU wins, else the
     * first readable one. Kernels write millidegrees (45000 = 45.0). 0 means no reading, which
     * the callers replace by the sensor or battery temperature.
     */
    public static float getThermalInfo() {
        File[] zones = thermalDir.listFiles();
        float first = 0;
        if (zones == null) {
            return 0;
        }
        for (File zone : zones) {
            if (!zone.getName().startsWith("thermal_zone")) {
                continue;
            }
            try {
                float t = Float.parseFloat(readLine(new File(zone, "temp")));
                if (t > 1000) {
                    t = t / 1000f;
                }
                if (t <= 0) {
                    continue;
                }
                if (readLine(new File(zone, "type")).toLowerCase().contains("cpu")) {
                    return t;
                }
                if (first == 0) {
                    first = t;
                }
            } catch (Exception e) {
                // an unreadable zone is skipped
            }
        }
        return first;
    }

    /** 已用内存百分比, the same reading the clean screens show. */
    public static float getPercent(Context context) {
        return AppUtils.getPercent(context);
    }

    static String readLine(File file) throws Exception {
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line = reader.readLine();
            return line == null ? "" : line.trim();
        }
    }
}
