package com.app.cornerstore.activity;

public class MyOrderActivityIntentBuilder extends org.androidannotations.a.a.c<MyOrderActivityIntentBuilder, MyOrderActivity> {
    @Override
    public MyOrderActivity build() {
        // Builds the Impl subclass, so its view binding and overrides take effect.
        MyOrderActivityImpl fragment = new MyOrderActivityImpl();
        fragment.setArguments(this.a);
        return fragment;
    }
}
