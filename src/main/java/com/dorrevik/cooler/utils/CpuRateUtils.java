package com.dorrevik.cooler.utils;

import java.io.File;

public class CpuRateUtils {

    /** The kernel's CPU time counters; apps on Android 8+ may not read them (rate 0). */
    public static File statFile = new File("/proc/stat");

    private static long lastTotal;
    private static long lastIdle;

    /**
     * CPU使用率（0-100）between this call and the last one. With no earlier sample, or counters
     * that did not move, it is the load since boot; no readable counters give 0.
     */
    public static synchronized float getCPURate() {
        long total = 0;
        long idle;
        try {
            String[] f = CpuBatteryUtils.readLine(statFile).split("\\s+");
            for (int i = 1; i < f.length; i++) {
                total += Long.parseLong(f[i]);
            }
            // idle + iowait
            idle = Long.parseLong(f[4]) + (f.length > 5 ? Long.parseLong(f[5]) : 0);
        } catch (Exception e) {
            return 0;
        }
        long dTotal = total - lastTotal;
        long dIdle = idle - lastIdle;
        if (dTotal <= 0) {
            dTotal = total;
            dIdle = idle;
        }
        lastTotal = total;
        lastIdle = idle;
        return dTotal <= 0 ? 0 : (dTotal - dIdle) * 100f / dTotal;
    }
}
