/*
 * Links PdfFragment's viewer, loader and placeholder to the views in its layout, and fails fast if
 * any is absent or of another type. unbind clears the three fields, which updatePdf's null checks
 * then treat as no view yet; calling unbind twice throws.
 */
package com.quavinia.android.internal.wit.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.quavinia.android.internal.wit.R;

public class PdfFragment_ViewBinding implements Unbinder {
  private PdfFragment target;

  @UiThread
  public PdfFragment_ViewBinding(PdfFragment target, View source) {
    this.target = target;

    target.mPDFView = Utils.findRequiredViewAsType(source, R.id.fragment_pdfView, "field 'mPDFView'", PDFView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.fragment_pdfView_loader, "field 'mLoader'", ProgressBar.class);
    target.mPlaceholder = Utils.findRequiredViewAsType(source, R.id.fragment_pdfView_placeholder, "field 'mPlaceholder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Nulling the target first is what makes a second call hit the exception above.
    this.target = null;

    target.mPDFView = null;
    target.mLoader = null;
    target.mPlaceholder = null;
  }
}
