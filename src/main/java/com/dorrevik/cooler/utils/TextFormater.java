/*
 * Turns a byte count into a short size string with binary units, switching at 1024, 1048576 and
 * 1073741824 bytes.
 */
package com.dorrevik.cooler.utils;

public class TextFormater {

    /**
     * 转换文件大小
     *
     */
    public static String dataSizeFormat(long size) {
        if(size >= 1073741824){
            return String.format("%.2f GB", (float) size / 1073741824);
        } else if(size >= 1048576){
            float temp = (float) size / 1048576;
            // Above 100 the fraction is dropped: 1536 bytes gives "1.5 KB", while 157286400 bytes
            // gives "150 MB".
            if(temp > 100){
                return String.format("%.0f MB", temp);
            }
            return String.format("%.1f MB", temp);
        } else if(size >= 1024){
            float temp = (float) size / 1024;
            if(temp > 100){
                return String.format("%.0f KB", temp);
            }

            return String.format("%.1f KB", temp);
        } else {
            return String.format("%d B", size);
        }
    }
}
