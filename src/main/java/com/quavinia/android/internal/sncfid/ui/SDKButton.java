/*
 * A sign-in/sign-out button that reflects and toggles the SncfID session. Outside edit mode,
 * construction styles the button, reads the current session from SncfID.isConnected and builds a
 * broadcast receiver that is only registered while the view is attached to a window. A click first
 * checks connectivity, then runs a background connect or logout task depending on the loggedIn
 * flag. Each task disables the button while it runs and re-reads the session when it finishes. The
 * tint always comes from backgroundColor, darkened and desaturated while the button is disabled.
 */
package com.quavinia.android.internal.sncfid.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quavinia.android.internal.sncfid.Core;
import com.quavinia.android.internal.sncfid.R;
import com.quavinia.android.internal.sncfid.SncfID;
import com.quavinia.android.internal.sncfid.helper.LogHelper;
import com.quavinia.android.internal.sncfid.helper.SDKException;
import com.quavinia.android.internal.sncfid.helper.SDKServerUnreachableException;
import com.quavinia.android.internal.sncfid.helper.SNCFColor;

/**
 * This class overrides the {@link Button} class to make a specific Button to launch the connexion with {@link SncfID}
 *
 */


public class SDKButton extends Button implements View.OnClickListener {

    /**
     * Base colour the background is tinted with; disabled-state tints are applied without
     * overwriting it, so re-enabling restores this colour.
     */
    private int backgroundColor;
    /**
     * Ripple drawable used as the background; the colour filter is set on it, not on the view.
     */
    private Drawable backgroundDrawable;
    private Context context;
    /**
     * Guards LocalBroadcastManager registration so attach/detach cycles never register or
     * unregister the receiver twice.
     */
    private boolean receiverRegistered = false;
    private BroadcastReceiver mReceiver;
    /**
     * Decides which task onClick starts; kept in step with the label by setLoggedIn.
     */
    private boolean loggedIn = false;

    /**
     * Calls SncfID.connect off the main thread; the boolean result is only logged, because
     * onPostExecute re-reads the session instead of trusting it.
     */
    private class ConnectTask extends AsyncTask<String, Void, Boolean> {

        Context mContext;

        public ConnectTask(Context context) {
            super();
            mContext = context;
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            try {
                boolean connected = SncfID.connect(mContext);
                LogHelper.w("connect :" + connected);
                return connected;
            } catch (SDKException e) {
                // An SDKException becomes false here so it never reaches the UI thread; the button
                // is still re-enabled in onPostExecute.
                LogHelper.e(e.getMessage());
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            // Disabling the button blocks repeat clicks from starting a second task while this one
            // runs, and triggers the disabled tint through the setEnabled override.
            SDKButton.this.setEnabled(false);
        }

        @Override
        protected void onPostExecute(Boolean connect) {
            SDKButton.this.setEnabled(true);
            SDKButton.this.refreshLoginState();
        }
    }

    private class LogoutTask extends AsyncTask<String, Void, Boolean> {

        Context mContext;

        public LogoutTask(Context context) {
            super();
            mContext = context;
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            try {
                // Same flow as ConnectTask, but the exception is logged with its stack trace.
                return SncfID.logout(mContext);
            } catch (SDKException e) {
                LogHelper.e(e.getMessage(), e);
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            SDKButton.this.setEnabled(false);
        }

        @Override
        protected void onPostExecute(Boolean canConnect) {
            SDKButton.this.setEnabled(true);
            SDKButton.this.refreshLoginState();
        }
    }


    public SDKButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor the SDK and resources behind initialize are not used, so only a
        // static look is set; no receiver is created, so onAttachedToWindow registers nothing.
        if (!isInEditMode()) {
            this.initialize(context);
        } else {
            this.setText("CONNEXION");
            this.setBackgroundColor(getResources().getColor(SNCFColor.BLEU_CANARD.getColor()));
            this.setTextColor(Color.WHITE);
            this.setPadding(10, 10, 10, 10);
        }
        // Stored after initialize runs, so initialize must use its parameter; setIcon later relies
        // on this field for the theme.
        this.context = context;
        this.setOnClickListener(this);
    }

    public SDKButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            this.initialize(context);
        } else {
            this.setText("CONNEXION");
            this.setBackgroundColor(getResources().getColor(SNCFColor.BLEU_CANARD.getColor()));
            this.setTextColor(Color.WHITE);
            this.setPadding(10, 10, 10, 10);
        }
        this.context = context;
        this.setOnClickListener(this);
    }

    public SDKButton(Context context) {
        super(context);
        // Unlike the other constructors, edit mode here gets no preview styling at all.
        if (!isInEditMode()) {
            this.initialize(context);
        }
        this.context = context;
        this.setOnClickListener(this);
    }


    /**
     * set a Icon on the {@link SDKButton}
     *
     * @param icon the drawable resource of the icon
     */
    public void setIcon(@DrawableRes int icon) {
        // The icon is sized to 30 and spaced by 10, both scaled through pxToDp.
        Drawable iconDrawable;
        Resources res = getResources();
        if (Build.VERSION.SDK_INT >= 21) {
            iconDrawable = res.getDrawable(icon, context.getTheme());
            // A fresh ripple replaces backgroundDrawable but is not set on the view here; it
            // appears, tinted, only when applyColor next calls setBackground (for example through
            // setColor or setEnabled).
            backgroundDrawable = res.getDrawable(R.drawable.ripple, context.getTheme());
        } else {
            iconDrawable = res.getDrawable(icon);
            backgroundDrawable = res.getDrawable(R.drawable.ripple);
        }
        if (iconDrawable != null) {
            iconDrawable.setBounds(0, 0, pxToDp(30), pxToDp(30));
        }
        this.setCompoundDrawables(iconDrawable, null, null, null);
        this.setCompoundDrawablePadding(pxToDp(10));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        applyEnabledTint();
    }

    /**
     * Multiplies by the display density, so on a density-2.0 screen an input of 30 returns 60.
     */
    public int pxToDp(int px) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return (int) (px * displayMetrics.density);
    }

    public ColorFilter getColorFilter(int color) {
        // Every output colour channel ignores the source pixel and takes a constant offset from
        // color, while alpha passes through unchanged, so the drawable's shape keeps its
        // transparency. For 0xFF0080FF: red offset 0, green 0x8000/0xff = 128 by integer division,
        // blue 255.
        float[] mat = new float[]{
                0, 0, 0, 0, ((color & 0xff0000) / 0xffff),
                0, 0, 0, 0, ((color & 0xff00) / 0xff),
                0, 0, 0, 0, (color & 0xff),
                0, 0, 0, 1, 0};
        return new ColorMatrixColorFilter(mat);
    }

    public void setColor(SNCFColor color) {
        applyColor(getResources().getColor(color.getColor()), true);
    }

    private void initialize(Context context) {
        Resources resource = getResources();
        if (resource == null) {
            return;
        }
        backgroundColor = resource.getColor(R.color.sncfid_colorPrimary);
        if (Build.VERSION.SDK_INT >= 21) {
            backgroundDrawable = resource.getDrawable(R.drawable.ripple, context.getTheme());
        } else {
            backgroundDrawable = resource.getDrawable(R.drawable.ripple);
        }
        setText(resource.getString(R.string.connectButtonLogin));
        setTextColor(Color.WHITE);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "avenir-light.ttf"));
        setTextSize(17);
        setPadding(pxToDp(15), pxToDp(5), pxToDp(15), pxToDp(5));
        setBackground(backgroundDrawable);
        if (Build.VERSION.SDK_INT >= 21) {
            setStateListAnimator(null);
        }
        refreshLoginState();
        setReceiver(context);
    }

    /**
     * When remember is false, the tint is shown but backgroundColor keeps the base colour for
     * later restores.
     */
    private void applyColor(int color, boolean remember) {
        if (remember) {
            backgroundColor = color;
        }
        if (backgroundDrawable != null) {
            backgroundDrawable.setColorFilter(getColorFilter(color));
        }
        setBackground(backgroundDrawable);
    }

    /**
     * Enabled shows the base colour; disabled keeps its hue, value and alpha but cuts saturation
     * to a quarter, so a saturation of 1.0 drops to 0.25.
     */
    private void applyEnabledTint() {
        int color = backgroundColor;
        int alpha = Color.alpha(backgroundColor);
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.7f;
        if (isEnabled()) {
            applyColor(backgroundColor, false);
        } else {
            // HSV is read again from the base colour, so the value scaling above does not carry
            // into the disabled tint.
            Color.colorToHSV(color, hsv);
            hsv[1] *= 0.25f;
            applyColor(Color.HSVToColor(alpha, hsv), false);
        }
    }

    /**
     * Asks SncfID for the session state instead of using any cached value, so the label matches
     * the SDK after any task or broadcast.
     */
    private void refreshLoginState() {
        boolean connected = SncfID.isConnected(getContext());
        setLoggedIn(connected);
    }

    private void setLoggedIn(boolean connected) {
        LogHelper.d("Button is connected : " + Boolean.toString(connected));
        if (connected) {
            loggedIn = true;
            this.setText(getResources().getString(R.string.connectButtonLogout));
        } else {
            loggedIn = false;
            this.setText(getResources().getString(R.string.connectButtonLogin));
        }
    }

    /**
     * Each SDKButton keeps its own receiver, registered while the button is attached to a window.
     */
    private void setReceiver(Context context) {
        // Only builds the receiver; registration is tied to the window lifecycle below, so a
        // button that is never attached never receives broadcasts.
        BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int action = -1;
                // The string extra is first mapped to a code; a message not listed here leaves -1
                // and matches no case in the second switch.
                switch (intent.getStringExtra("message")) {
                    case "com.quavinia.android.notif.CONNECT":
                        action = 0;
                        break;
                    case "com.quavinia.android.notif.DISCONNECT":
                        action = 1;
                        break;
                    case "com.quavinia.android.notif.REFRESH_TOKEN_EXPIRED":
                        action = 2;
                        break;
                    case "com.quavinia.android.notif.NEW_ACCESS_TOKEN":
                        action = 3;
                        break;
                }
                switch (action) {
                    case 0:
                    // Connect and disconnect messages re-query SncfID rather than trusting the
                    // message.
                    case 1:
                        refreshLoginState();
                        break;
                    case 2:
                        // These two cases set the state straight from the message without asking
                        // SncfID.
                        setLoggedIn(false);
                        break;
                    case 3:
                        setLoggedIn(true);
                        break;
                }
            }
        };
        mReceiver = mBroadcastReceiver;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mReceiver != null && !receiverRegistered) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver,
                    new IntentFilter("com.quavinia.android.notif.INTENT_FILTER"));
            receiverRegistered = true;
            // Broadcasts sent while the button was detached were missed, so the state is re-read
            // once the receiver is live.
            refreshLoginState();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (receiverRegistered) {
            // Unregistered before super so no broadcast reaches a view that has left its window.
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
            receiverRegistered = false;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View view) {
        try {
            // Throws SDKServerUnreachableException when the check fails, so no task starts and
            // only the toast is shown.
            Core.checkConnectivity(getContext());
            // A stale loggedIn value picks the wrong task; refreshLoginState and the receiver keep
            // it current.
            if (!loggedIn) {
                new ConnectTask(getContext()).execute("");
            } else {
                new LogoutTask(getContext()).execute("");
            }
        } catch (SDKServerUnreachableException e) {
            Toast.makeText(getContext(), "Please check your phone connectivity", Toast.LENGTH_SHORT).show();
        }
    }
}
