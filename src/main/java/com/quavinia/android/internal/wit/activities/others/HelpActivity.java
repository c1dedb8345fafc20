/*
 * Help screen that only inflates its layout. Its dependencies are injected from the app component
 * before the base class runs its own injection step.
 */
package com.quavinia.android.internal.wit.activities.others;

import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.AbstractNoPresenterActivity;

/**
 * Help screen with no presenter: a static text.
 */
public class HelpActivity extends AbstractNoPresenterActivity {

    @Override
    protected void injectActivity() {
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }
}
