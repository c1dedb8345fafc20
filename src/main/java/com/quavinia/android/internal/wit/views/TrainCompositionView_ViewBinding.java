/*
 * Looks up the train icon and the composition text view by id in a source view, assigns them to a
 * TrainCompositionView's fields, and clears them again on unbind. The one-argument constructor
 * uses the view itself as the source. A lookup fails if the id is absent or holds a different view
 * type.
 */
package com.quavinia.android.internal.wit.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class TrainCompositionView_ViewBinding implements Unbinder {
  private TrainCompositionView target;

  @UiThread
  public TrainCompositionView_ViewBinding(TrainCompositionView target) {
    this(target, target);
  }

  @UiThread
  public TrainCompositionView_ViewBinding(TrainCompositionView target, View source) {
    this.target = target;

    target.trainImageView = Utils.findRequiredViewAsType(source, R.id.train_image_view, "field 'trainImageView'", ImageView.class);
    target.compositionTrainContentTextView = Utils.findRequiredViewAsType(source, R.id.composition_train_content_text_view, "field 'compositionTrainContentTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainCompositionView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trainImageView = null;
    target.compositionTrainContentTextView = null;
  }
}
