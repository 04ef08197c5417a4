package com.dorrevik.cooler.activity.clean;

import android.content.Context;
import android.content.Intent;

import com.dorrevik.cooler.data.entity.FileModel;

import java.util.ArrayList;

/**
 * Douyin detail: the QQ detail screen (grid by time, select, sort, delete) over Douyin files,
 * cleaned as category 25.
 */
public class CleanDYFileDetailActivity extends CleanQQFileDetailActivity {

    public static void startAct(String title, Context context, ArrayList<FileModel> files) {
        Intent intent = new Intent(context, CleanDYFileDetailActivity.class);
        intent.putExtra("TYPE", title);
        intent.putExtra("CLEAN_TYPE", 25);
        tempData.clear();
        tempData.addAll(files);
        context.startActivity(intent);
    }
}
