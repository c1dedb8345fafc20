package com.quavinia.android.internal.wit;

import android.hardware.Sensor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * A device with an accelerometer, which Robolectric's sensor manager lacks until a test adds one
 * (too late for App.onCreate, which starts the shake detector). It shadows the concrete manager
 * class, so that test classes with and without it can share a Robolectric sandbox (a shadow of
 * the abstract SensorManager would leave managers made later with the default shadow).
 */
@Implements(className = "android.hardware.SystemSensorManager", isInAndroidSdk = false)
public class ShadowAccelerometer extends ShadowSensorManager {

    @Implementation
    @Override
    protected Sensor getDefaultSensor(int type) {
        if (type == Sensor.TYPE_ACCELEROMETER && getSensorList(type).isEmpty()) {
            addSensor(ShadowSensor.newInstance(type));
        }
        return super.getDefaultSensor(type);
    }
}
