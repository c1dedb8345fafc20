/*
 * Binds and releases the three views that MapsDetailActivity declares with @BindView. Both
 * constructors look up each id in a source view, check its type, and write it into the activity's
 * field; the one-argument form searches the window's decor view. unbind nulls the fields and the
 * stored target and may run only once.
 */
package com.quavinia.android.internal.wit.activities.others.maps;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.quavinia.android.internal.wit.R;

public class MapsDetailActivity_ViewBinding implements Unbinder {
  private MapsDetailActivity target;

  @UiThread
  public MapsDetailActivity_ViewBinding(MapsDetailActivity target) {
    // Uses the activity's whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapsDetailActivity_ViewBinding(MapsDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or has another type, and the quoted field
    // name is used in that error.
    target.mPDFView = Utils.findRequiredViewAsType(source, R.id.maps_details_pdfView, "field 'mPDFView'", PDFView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.maps_details_progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mPlaceholder = Utils.findRequiredViewAsType(source, R.id.maps_details_placeholder, "field 'mPlaceholder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapsDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPDFView = null;
    target.mProgressBar = null;
    target.mPlaceholder = null;
  }
}
