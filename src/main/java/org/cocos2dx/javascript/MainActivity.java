/*
 * Startup activity: shows the main layout, then logs the privacy-resource integrity report for
 * this context as one info line under its own tag.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.lnyy.swyx.xy.R;

import org.cocos2dx.javascript.PrivacyPolicy.ResourceIntegrityChecker;

/**
 * 启动界面
 * 显示主布局并检查隐私政策相关资源
 */
public class MainActivity extends Activity {

    /**
     * MainActivityTest looks up logs under this exact tag.
     */
    private static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // getIntegrityReport runs checkPrivacyResources itself, so the per-resource lines come first.
        Log.i(TAG, ResourceIntegrityChecker.getIntegrityReport(this));
    }
}
