/*
 * An RxJava throwable consumer that holds a MainTabActivity reference and takes no action on any
 * error passed to it.
 */
package com.dorrevik.cooler.activity;

import io.reactivex.functions.Consumer;

class MainTabActivityThrowableConsumer implements Consumer<Throwable> {
    final MainTabActivity activity;
    MainTabActivityThrowableConsumer(MainTabActivity activity) {
        this.activity = activity;
    }
    @Override
    public void accept(Throwable throwable) throws Exception {
        
    }
}
