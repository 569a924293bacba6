/*
 * Shows a full-screen splash layout, passes this activity, null and a SplashHolder to te2.b().a,
 * then closes itself three seconds later. The back key is ignored while it is showing.
 */
package com.velrinix.katalkanalysis.intro;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import app.splash.SplashHolder;

import androidx.appcompat.app.AppCompatActivity;

import c.d.b.b.g.a.te2;

import com.velrinix.katalkanalysis.R;

public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); //타이틀없애기
        if(getSupportActionBar() != null) //액션바 타이틀 없애기
            getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); //풀스크린


        setContentView(R.layout.splash_activity);

        SplashHolder splash = new SplashHolder(this);

        te2.b().a(this, null, splash);


        // new Handler() binds to the calling thread's looper, here the main thread, so finish runs
        // there 3000 ms after onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                finish();
            }
        }, 3000);
    }

    @Override
    public void onBackPressed() {
        // 백버튼누루면 아무것도 안한다.
    }

}
