/*
 * Checks at runtime that the resource ids for the privacy screens, namely layouts, strings,
 * colors, styles, animations and drawables, still resolve in the app's Resources table.
 * checkPrivacyResources calls checkResource once per id and combines the results, and
 * getIntegrityReport turns that single result into a short text report. The class keeps no state
 * besides the log tag, so its methods can be called in any order and any number of times.
 */
package org.cocos2dx.javascript.PrivacyPolicy;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.lnyy.swyx.xy.R;

/**
 * 资源完整性检查工具
 * 在运行时检查必要的资源是否存在
 */
public class ResourceIntegrityChecker {
    
    /**
     * Tag for every log line from this class, so the per-resource lines and the summary can be
     * filtered together.
     */
    private static final String TAG = "ResourceIntegrityChecker";
    
    /**
     * 检查隐私政策相关资源是否完整
     * @param context 上下文
     * @return 资源是否完整
     */
    public static boolean checkPrivacyResources(Context context) {
        // A null context fails the check before any lookup, so checkResource never receives a null
        // context.
        if (context == null) {
            Log.e(TAG, "Context is null");
            return false;
        }
        
        // Combined with non-short-circuit &=, so every resource is still checked and logged after
        // a failure; if only dialog_privacy is missing, the result is false but the other lookups
        // still run.
        boolean allResourcesOk = true;

        // 检查布局文件
        allResourcesOk &= checkResource(context, R.layout.activity_main, "activity_main layout");
        allResourcesOk &= checkResource(context, R.layout.dialog_privacy, "dialog_privacy layout");
        allResourcesOk &= checkResource(context, R.layout.activity_terms, "activity_terms layout");
        allResourcesOk &= checkResource(context, R.layout.activity_privacy_policy, "activity_privacy_policy layout");
        
        // 检查字符串资源
        allResourcesOk &= checkResource(context, R.string.privacy_exit, "privacy_exit string");
        allResourcesOk &= checkResource(context, R.string.privacy_agree, "privacy_agree string");
        allResourcesOk &= checkResource(context, R.string.users_note, "users_note string");
        allResourcesOk &= checkResource(context, R.string.privacy_tips, "privacy_tips string");
        allResourcesOk &= checkResource(context, R.string.privacy_tips_key1, "privacy_tips_key1 string");
        allResourcesOk &= checkResource(context, R.string.privacy_tips_key2, "privacy_tips_key2 string");
        allResourcesOk &= checkResource(context, R.string.opt_terms, "opt_terms string");
        allResourcesOk &= checkResource(context, R.string.opt_privacy, "opt_privacy string");

        // 检查颜色资源
        allResourcesOk &= checkResource(context, R.color.colorPrimary, "colorPrimary");
        allResourcesOk &= checkResource(context, R.color.colorPrimaryDark, "colorPrimaryDark");
        allResourcesOk &= checkResource(context, R.color.colorAccent, "colorAccent");
        allResourcesOk &= checkResource(context, R.color.colorWhite, "colorWhite");
        allResourcesOk &= checkResource(context, R.color.colorBlack, "colorBlack");
        allResourcesOk &= checkResource(context, R.color.colorGray, "colorGray");
        allResourcesOk &= checkResource(context, R.color.colorOrange, "colorOrange");
        allResourcesOk &= checkResource(context, R.color.colorBlue, "colorBlue");
        
        // 检查样式资源
        allResourcesOk &= checkResource(context, R.style.DialogAnimStyle, "DialogAnimStyle");
        allResourcesOk &= checkResource(context, R.style.PrivacyThemeDialog, "PrivacyThemeDialog");
        
        // 检查动画资源
        allResourcesOk &= checkResource(context, R.anim.dialog_enter, "dialog_enter animation");
        allResourcesOk &= checkResource(context, R.anim.dialog_exit, "dialog_exit animation");
        
        // 检查Drawable资源
        allResourcesOk &= checkResource(context, R.drawable.dialog_privacy_bg, "dialog_privacy_bg drawable");
        allResourcesOk &= checkResource(context, R.drawable.dialog_loading, "dialog_loading drawable");

        allResourcesOk &= checkResource(context, R.drawable.back, "back drawable");
        
        // One summary line follows the per-resource lines that checkResource has already written.
        if (allResourcesOk) {
            Log.i(TAG, "All privacy resources are intact");
        } else {
            Log.w(TAG, "Some privacy resources are missing, will use fallback values");
        }
        return allResourcesOk;
    }
    
    /**
     * 检查单个资源是否存在
     * @param context 上下文
     * @param resourceId 资源ID
     * @param resourceName 资源名称
     * @return 是否存在
     */
    private static boolean checkResource(Context context, int resourceId, String resourceName) {
        try {
            // Zero is never a valid Android resource id, so it is rejected without asking
            // Resources.
            if (resourceId == 0) {
                Log.w(TAG, "Resource ID is 0 for: " + resourceName);
                return false;
            }

            // 尝试获取资源名称
            Resources resources = context.getResources();
            // Resolving the entry and type names acts as the existence test: an id missing from
            // the resource table throws NotFoundException here, and no layout, drawable or other
            // content has to be loaded.
            String actualResourceName = resources.getResourceEntryName(resourceId);
            String resourceType = resources.getResourceTypeName(resourceId);

            // Reached only when both name lookups succeed, so true means the id maps to a real
            // entry.
            Log.d(TAG, "Resource found: " + resourceName + " (" + resourceType + "/" + actualResourceName + ")");
            return true;
        } catch (Resources.NotFoundException e) {
            Log.w(TAG, "Resource not found: " + resourceName + " (ID: " + resourceId + ")");
            return false;
        } catch (Exception e) {
            Log.e(TAG, "Error checking resource: " + resourceName + " (ID: " + resourceId + ")", e);
            return false;
        }
    }
    
    /**
     * 获取资源完整性报告
     * @param context 上下文
     * @return 完整性报告字符串
     */
    public static String getIntegrityReport(Context context) {
        StringBuilder report = new StringBuilder();
        report.append("=== Privacy Resources Integrity Report ===\n");

        // Each call reruns the full check, including all of its per-resource logging.
        boolean isComplete = checkPrivacyResources(context);

        report.append("Overall Status: ").append(isComplete ? "COMPLETE" : "INCOMPLETE").append("\n");

        // The report states only the overall status; which resources failed is recorded only in
        // the log.
        if (!isComplete) {
            report.append("Note: Missing resources will be replaced with fallback values\n");
        }

        return report.toString();
    }
}
