/*
 * Pauses the poster carousel while a finger is on the pager by toggling the fragment's
 * userTouching flag, which the timer task checks before advancing.
 */
package com.app.cornerstore.home;

import android.view.MotionEvent;
import android.view.View;

//手指触摸事件监听器
class PosterTouchListener implements View.OnTouchListener {

    final HomeFragment homeFragment;

    PosterTouchListener(HomeFragment homefragment) {

        homeFragment = homefragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Down and move set the flag, while up and cancel clear it, so lifting the finger lets the
        // next five-second tick advance again.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                homeFragment.userTouching = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                homeFragment.userTouching = false;
                break;
            case MotionEvent.ACTION_MOVE:
                homeFragment.userTouching = true;
                break;
            default:
                break;
        }
        return false;// 返回false view还是会继续执行，返回true consume了，不继续往下走了
    }

}
