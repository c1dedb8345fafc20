/*
 * View contract for route details that receives service lists and reports whether sharing
 * succeeded or failed.
 */
package com.quavinia.android.internal.wit.interfaces.views;

import com.solsafen.core.ws.models.Services;

import java.util.List;

public interface RouteDetailsView extends MainView {
    void updateServices(List<Services> services);
    void onShareSuccess();
    void onShareFailed();
}
