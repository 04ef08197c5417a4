/*
 * Serializable snapshot of two integer rates, for CPU and RAM, and a float battery temperature.
 */
package com.dorrevik.cooler.data.entity;

import java.io.Serializable;

public class CpuRamInfo implements Serializable {

    public int cpuRate;
    public int ramRate;
    public float batteryTemp;

}
