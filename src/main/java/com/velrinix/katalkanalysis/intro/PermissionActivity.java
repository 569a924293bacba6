/*
 * Holds the user on a full-screen prompt until the app can read external storage, and the back key
 * is ignored meanwhile. The OK button closes the screen if the permission is already held;
 * otherwise it asks for it with request code 100. On a grant the result callback closes the
 * screen. On a denial it shows a toast and opens this app's system settings page, leaving this
 * activity open. After returning from settings, the user has to tap OK again for the permission
 * check to close it.
 */
package com.velrinix.katalkanalysis.intro;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import app.text.util.StringUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.velrinix.katalkanalysis.R;

public class PermissionActivity extends AppCompatActivity {
    /**
     * Granted is the same value that onRequestPermissionsResult checks.
     */
    public static boolean hasStoragePermission(PermissionActivity permissionActivity) {
        return (ContextCompat.checkSelfPermission(permissionActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_permission);
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().hide();
        }
        ((TextView)this.findViewById(R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (hasStoragePermission(PermissionActivity.this))
                {
                    PermissionActivity.this.finish();
                    return;
                }
                // Request code 100 has to match the value onRequestPermissionsResult checks, or
                // the answer is ignored.
                ActivityCompat.requestPermissions(PermissionActivity.this, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 100);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int resCode, String[] permissions, int[] grantedResults) {
        if (resCode == 100) {
            // An empty results array comes back when the request is interrupted, so it is treated
            // the same as a denial.
            if (grantedResults.length > 0 && grantedResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.finish();
                return;
            }
            Toast.makeText(this, this.getString(R.string.permission_request), Toast.LENGTH_SHORT).show();
            // The data uri takes the form package:<package name>, which the application details
            // settings action uses to choose which app's page to open.
            this.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.parse(StringUtils.newBuilder("package:").append(this.getPackageName()).toString())));
        }
    }
}
