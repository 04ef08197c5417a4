/*
 * A lazily created singleton that hands Runnables to the main thread by posting them to a Handler
 * bound to the main Looper. Commands run later, in the order posted, even when excute is called on
 * the main thread.
 */
package com.dorrevik.cooler.cleanhelper;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainExecutor {

    /**
     * volatile keeps the double-checked creation from seeing a half-built instance.
     */
    private static volatile MainExecutor instance;
    private Main main=new Main();

    private MainExecutor() {
    }

    public static MainExecutor getInstance() {
        if (instance==null){
            synchronized (MainExecutor.class){
                if (instance==null){
                    instance=new MainExecutor();
                }
            }
        }
        return instance;
    }
    public void excute(Runnable command){
       main.execute(command);

    }

    public class Main implements Executor{
        private Handler mainHandler=new Handler(Looper.getMainLooper());
        @Override
        public void execute(Runnable command) {
            mainHandler.post(command);
        }

    }
}
