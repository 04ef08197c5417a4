/*
 * An RxJava consumer that holds a MainTabActivity reference and does nothing with each item it
 * receives.
 */
package com.dorrevik.cooler.activity;

import io.reactivex.functions.Consumer;

class MainTabActivityObjectConsumer implements Consumer<Object> {
    final MainTabActivity activity;
    MainTabActivityObjectConsumer(MainTabActivity activity) {
        this.activity = activity;
    }
    @Override
    public void accept(Object o) throws Exception {
        
    }
}
