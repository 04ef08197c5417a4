/*
 * Copies a bundled SQLite database from a raw resource to a fixed path and opens it, copying again
 * when the file can't be opened or when the version it records differs from the app's versionCode.
 * openDatabase(String) probes the file with a read-only open, reads the stored version, may
 * overwrite the file through updataData, then returns a fresh read-write handle. The no-argument
 * form targets DB_PATH and DB_NAME and keeps that handle for closeDatabase.
 */
package com.dorrevik.cooler.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Environment;
import android.util.Log;

import com.dorrevik.cooler.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DBManager {
    private final int BUFFER_SIZE = 4096;
    public static final String DB_NAME = "chengy.db";
    public static final String PACKAGE_NAME = "tools.cooler.da";
    /**
     * Joins "/data", the absolute path from Environment.getDataDirectory() and PACKAGE_NAME; with
     * a data directory of /data this gives /data/data/tools.cooler.da. The folder comes from
     * PACKAGE_NAME, not from the running context.
     */
    public static final String DB_PATH = "/data"+ Environment.getDataDirectory().getAbsolutePath()+"/" + PACKAGE_NAME;

    /**
     * Set only by the no-argument openDatabase, and the only handle closeDatabase closes.
     */
    private SQLiteDatabase database;
    private Context context;

    public DBManager(Context context) {
        this.context = context;
    }

    public void openDatabase(){
        Log.i("tx", DB_PATH+"/" + DB_NAME );
        this.database = this.openDatabase(DB_PATH + "/" +DB_NAME);
    }

    /**
     * Copy failures are only logged, so when the file was missing and the copy fails,
     * openOrCreateDatabase at the end returns a new empty database.
     */
    public SQLiteDatabase openDatabase(String dbfile){
        boolean readable =false;
        readable = checkDataBase(dbfile);
        Log.i("tx", readable+"");
        // A file that can't be opened read-only, such as a missing one, is replaced with the
        // bundled copy without any version check.
        if(!readable){
            try {
                updataData(dbfile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else {

            if(readable){
                SQLiteDatabase existingDb = SQLiteDatabase.openOrCreateDatabase(dbfile, null);
                int REFRESH_INDEX = 0;
                // Row id 0 of table chengy holds, in its answer column, the versionCode the copy
                // was made for; if that row is absent the file is kept as it is.
                Cursor cursor = existingDb.rawQuery("SELECT * FROM chengy WHERE id = ?", new String[]{REFRESH_INDEX + ""});
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    @SuppressLint("Range") String storedVersion = cursor.getString(cursor.getColumnIndex("answer"));
                        Log.i("dbanswer", storedVersion);
                    PackageInfo packageInfo = null;
                    try {
                        packageInfo = context.getPackageManager().
                                getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    if (packageInfo != null) {
                        Log.i("dbanswer", storedVersion + "" + packageInfo.versionCode);
                        // 数据库中记录的版本与当前应用版本不一致时重新拷贝数据库
                        if (packageInfo.versionCode != Integer.parseInt(storedVersion)) {
                            try {
                                updataData(dbfile);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }
                // The probe handle is closed here and a new one is opened below, so the caller
                // gets a handle on the file as it stands after any copy.
                cursor.close();
                existingDb.close();
            }
        }
        return SQLiteDatabase.openOrCreateDatabase(dbfile, null);
    }

    /**
     * Handles returned directly by openDatabase(String) are not tracked here and stay the caller's
     * to close.
     */
    public void closeDatabase(){
        if(this.database != null){
            this.database.close();
        }
    }

    /**
     * Overwrites the file at the given path with the raw resource. An IOException propagates to
     * openDatabase, which only logs it, after both streams are closed.
     */
    private void updataData(String dbfile) throws IOException {
        Log.i("updataData","updataData");

        InputStream is = this.context.getResources().openRawResource(R.raw.chengy);
        FileOutputStream fos = new FileOutputStream(dbfile);
        try {
            // Copies 4096 bytes at a time until read returns -1 at end of stream; FileOutputStream
            // truncates the file first, so no bytes from the old file remain.
            byte[] buffer = new byte[BUFFER_SIZE];
            int count = 0;
            while((count = is.read(buffer)) > 0){
                fos.write(buffer, 0, count);
                System.out.println("tt"+count);
            }
        } finally {
            fos.close();
            is.close();
        }
    }

    /**
     * Probes by opening read-only and closing at once; any SQLiteException, such as for a missing
     * file, makes it return false.
     */
    private boolean checkDataBase(String dbfile) {

        SQLiteDatabase checkDB = null;

        try {
            checkDB = SQLiteDatabase.openDatabase(dbfile, null,
                    SQLiteDatabase.OPEN_READONLY);

        } catch (SQLiteException e) {
            // 数据库不存在或无法打开
        }

        if (checkDB != null) {

            checkDB.close();

        }

        return checkDB != null ? true : false;
    }
}
