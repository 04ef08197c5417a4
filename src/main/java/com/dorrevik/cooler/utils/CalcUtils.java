/*
 * Random value and parity helpers share one Random.
 */
package com.dorrevik.cooler.utils;

import java.util.Random;

/**
 * 数字小工具：温度显示的随机抖动用它决定加减。
 */
public class CalcUtils {
    private static final Random RANDOM = new Random();

    public static int getRandom() {
        return RANDOM.nextInt(100);
    }

    /**
     * Also right for negatives: -3 % 2 is -1, not 0.
     */
    public static boolean isOdd(int number) {
        return number % 2 != 0;
    }
}
