/*
 * Lets the user pick the app language from four buttons. Each button asks
 * LanguageUtil.updateLocale to apply one locale constant; when that returns true the other open
 * activities are recreated and this screen finishes. After any button, even when updateLocale
 * returned false, the locale that BaseInterceptor sends is set from LanguageUtil.getZhEn.
 */
package com.obnorel.meals.ui.user.activity;

import android.view.View;

import butterknife.OnClick;

import com.obnorel.meals.R;
import com.obnorel.meals.api.BaseInterceptor;
import com.sytator.common.base.BaseActivity;
import com.sytator.common.commonutils.ActivityManager;
import com.sytator.common.commonutils.LanguageUtil;

public class LanguageActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.language_layout;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }


    @OnClick({R.id.language_default, R.id.language_en, R.id.language_zh, R.id.language_de})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.language_default:
                // The language_default button applies LanguageUtil.LOCALE_RUSSIAN.
                if (LanguageUtil.updateLocale(this, LanguageUtil.LOCALE_RUSSIAN)) {
                    // Only a true result from updateLocale recreates the other screens and closes
                    // this one; on false the screen stays open.
                    ActivityManager.getInstance().recreateAllOtherActivity(this);
                    finish();
                }
                break;
            case R.id.language_en:
                if (LanguageUtil.updateLocale(this, LanguageUtil.LOCALE_ENGLISH)) {
                    ActivityManager.getInstance().recreateAllOtherActivity(this);
                    finish();
                }
                break;
            case R.id.language_zh:
                if (LanguageUtil.updateLocale(this, LanguageUtil.LOCALE_CHINESE)) {
                    ActivityManager.getInstance().recreateAllOtherActivity(this);
                    finish();
                }
                break;
            case R.id.language_de:
                if (LanguageUtil.updateLocale(this, LanguageUtil.LOCALE_DE)) {
                    ActivityManager.getInstance().recreateAllOtherActivity(this);
                    finish();
                }
                break;
        }
        // Requests ask for the language the screens now show.
        BaseInterceptor.getInstance().setLocale(LanguageUtil.getZhEn(this, "zh", "en", "de"));
    }
}
