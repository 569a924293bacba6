/*
 * Shows an eight-page guide in a full-screen ViewPager with a circle indicator, and how it behaves
 * depends on the "flag" string read from the launching intent. In "btn" mode the exit button is
 * visible from the start and back closes the screen. In any other mode back does nothing, and the
 * never-show-again and exit buttons appear once the user reaches the fourth page. The
 * never-show-again button records a preference before closing, while exit only closes.
 */
package com.velrinix.katalkanalysis.guide;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.guide.fragment.GuideFragment1;
import app.guide.fragment.GuideFragment2;
import app.guide.fragment.GuideFragment3;
import app.guide.fragment.GuideFragment4;
import app.guide.fragment.GuideFragment5;
import app.guide.fragment.GuideFragment6;
import app.guide.fragment.GuideFragment7;
import app.guide.fragment.GuideFragment8;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velrinix.katalkanalysis.R;

import me.relex.circleindicator.CircleIndicator;

public class GuideActivity extends AppCompatActivity {
    public FragmentPagerAdapter adapter;

    public String flag = ""; // 인텐트로 받은 flag 값
    public TextView neverButton;
    public TextView exitButton;


    // flag가 "btn"일 때만 뒤로가기로 화면을 닫는다.
    @Override
    public void onBackPressed() {

        if ("btn".equals(flag)) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // title 숨기기
        requestWindowFeature(Window.FEATURE_NO_TITLE);        // Window title 을 없애는 코드


        // 액션바 숨기기
        if(getSupportActionBar() != null)        // 액션바 타이틀 없애는 코드
            getSupportActionBar().hide();

        // 풀스크린
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // requestWindowFeature above must run before this call, because Android rejects window
        // features requested after the content is set.
        setContentView(R.layout.guide_activity);


        // The launching intent must carry extras, since getExtras() is dereferenced directly. A
        // missing "flag" leaves null, which every check tolerates because they all compare with
        // "btn".equals(flag).
        flag = getIntent().getExtras().getString("flag");

        neverButton = (TextView) findViewById(R.id.tv_guide_never);
        exitButton = (TextView) findViewById(R.id.tv_guide_exit);

        // 다시 보지 않기
        neverButton.setOnClickListener(new View.OnClickListener() {
            // Saves "true" under "guide" in the private "pref_app" preferences before closing.
            // apply queues the write, so finish does not wait for disk.
            public void onClick(View v) {

                // 다음부터 이열람 금지
                getApplicationContext().getSharedPreferences("pref_app", MODE_PRIVATE).edit()
                        .putString("guide", "true").apply();
                Toast.makeText(GuideActivity.this, getString(R.string.never_see_click), Toast.LENGTH_LONG).show();

                finish();
            }
        });

        // 나갈게요.
        exitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });


        // Only in "btn" mode is the exit button shown from the start. The never button is made
        // visible only by the page listener, which skips this mode.
        if ("btn".equals(flag)) {
            exitButton.setVisibility(View.VISIBLE);
        }

        ViewPager pager = (ViewPager) findViewById(R.id.vpPager);
        pager.addOnPageChangeListener( new ViewPagerListener());

        // Any exception while attaching the adapter or the indicator shows a short toast instead
        // of crashing, and the activity stays open.
        try {
            // 도움말 페이지를 보여준다.
            adapter = new GuidePagerAdapter(getSupportFragmentManager());
            pager.setAdapter(adapter);
            
            
            CircleIndicator indicator = (CircleIndicator) findViewById(R.id.indicator);
            indicator.setViewPager(pager);

        }catch (Exception e){
            Toast.makeText(getApplicationContext(), "지원하지 않는 디바이스입니다.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only onPageSelected reacts, and the other callbacks do nothing.
     */
    private class ViewPagerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int pos) {


            // 4번째 페이지부터 열람금지, 나가기가 표시됨.
            if(pos >= 3) {
                // Nothing hides these buttons again, so once page index 3 is reached they stay
                // shown when the user pages back. In "btn" mode this branch is skipped, so the
                // never button keeps whatever visibility the layout gave it.
                if(!("btn".equals(flag)) ) {
                    neverButton.setVisibility(View.VISIBLE);
                    exitButton.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onPageScrolled(int pos, float posOffset, int posOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int pos) {

        }
    }


    public static class GuidePagerAdapter extends FragmentPagerAdapter {

        // 생성자에서 fragment 매니저가 초기화 되어야 한다.
        public GuidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // This must equal the number of cases in getItem, or the extra positions would get null.
            return 8;
        }


        // 위치에 맞는 가이드 프래그먼트를 만든다.
        @Override
        public Fragment getItem(int pos) {

            // Each position gets a fresh instance. FragmentPagerAdapter calls this only when the
            // FragmentManager has no fragment for that position yet.
            switch (pos) {
                case 0:
                    GuideFragment1 fragment1 = new GuideFragment1();

                    return fragment1;
                case 1:
                    GuideFragment2 fragment2 = new GuideFragment2();

                    return  fragment2;
                case 2:
                    GuideFragment3 fragment3 = new GuideFragment3();

                    return  fragment3;
                case 3:
                    GuideFragment4 fragment4 = new GuideFragment4();

                    return  fragment4;
                case 4:
                    GuideFragment5 fragment5 = new GuideFragment5();

                    return  fragment5;
                case 5:
                    GuideFragment6 fragment6 = new GuideFragment6();

                    return  fragment6;
                case 6:
                    GuideFragment7 fragment7 = new GuideFragment7();

                    return  fragment7;
                case 7:
                    GuideFragment8 fragment8 = new GuideFragment8();

                    return  fragment8;
            }



            // Reached only for positions outside 0 to 7, which getCount keeps the pager from
            // asking for.
            return null;
        }

        //페이지 제목 리턴한다.
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are zero-based, so position 2 gives "Page 2".
            return "Page " + position;
        }

    }

}
