/*
 * Shows a train's composition as one sentence built from string resources, next to a tintable
 * train icon, and lets a caller react when the coupling number in that sentence is tapped. Every
 * constructor inflates the layout into this view and binds the two child views before returning,
 * so the setters work once construction ends. setTrainComposition picks the long or short sentence
 * depending on whether a coupling number is given. createClickableContent then underlines that
 * number and sends taps on it to the registered Listener. Tapping the view itself only reveals the
 * text if it is hidden.
 */
package com.quavinia.android.internal.wit.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.android.internal.wit.R;

public class TrainCompositionView extends ConstraintLayout {

    @BindView(R.id.train_image_view)
    ImageView trainImageView;

    @BindView(R.id.composition_train_content_text_view)
    TextView compositionTrainContentTextView;

    /**
     * Read when the tap happens, not when the text is set, so a listener set or cleared after
     * setTrainComposition still takes effect.
     */
    @Nullable
    private Listener listener;

    public TrainCompositionView(Context context) {
        super(context);
        initView(context);
    }

    public TrainCompositionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TrainCompositionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * A tint of 0 clears the tint list instead of applying a fully transparent color.
     */
    public void setIconTint(@ColorInt int tint) {
        ImageViewCompat.setImageTintList(trainImageView, tint == 0 ? null : ColorStateList.valueOf(tint));
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    public void setTrainComposition(String trainNumber, String headCar, String tailCar, @Nullable String couplingNumber) {

        Context context = getContext();
        String fromHeadToTailContent = context.getString(R.string.from_head_to_tail_car, headCar, tailCar);

        String text;
        // With no coupling number the short format is used and no clickable span is added.
        if (couplingNumber == null) {
            text = context.getString(R.string.train_composition_short_content, trainNumber, fromHeadToTailContent);
        } else
            text = context.getString(R.string.train_composition_content, trainNumber, fromHeadToTailContent, couplingNumber);

        compositionTrainContentTextView.setText(createClickableContent(text, couplingNumber));
        // LinkMovementMethod is what passes touches to the ClickableSpan; without it the number
        // would be underlined but not tappable. A highlight color of 0 hides the selection flash
        // on tap.
        compositionTrainContentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        compositionTrainContentTextView.setHighlightColor(0);
    }

    private SpannableString createClickableContent(String text, @Nullable String couplingNumber) {
        SpannableString spannableString = new SpannableString(text);

        if (couplingNumber == null) return spannableString;

        String hintNumber = getContext().getString(R.string.train_composition_hint_coupling_number);
        // lastIndexOf picks the final occurrence of the hint, so an earlier matching phrase in the
        // train number or car names is skipped.
        int hintIndex = text.lastIndexOf(hintNumber);

        if (hintIndex == -1) return spannableString;

        // The number must sit one character after the hint. For example, a hint at index 10 with
        // length 4 gives start 15, and a 5-character coupling number gives end 20.
        int couplingNumberStartIndex = hintIndex + hintNumber.length() + 1;
        int couplingNumberEndIndex = couplingNumberStartIndex + couplingNumber.length();

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) listener.onCouplingNumberClicked(couplingNumber);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };

        spannableString.setSpan(clickableSpan, couplingNumberStartIndex, couplingNumberEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    private void initView(Context context) {
        // Inflating with this as the root adds the layout's children directly to this view.
        // Binding has to come after inflation because it looks up those ids.
        ViewGroup.inflate(context, R.layout.include_train_composition_view, this);
        ButterKnife.bind(this);
        initClickBehavior();
    }

    private void initClickBehavior() {
        // super is called because the override below discards every listener passed to it.
        super.setOnClickListener(view -> {
            if (compositionTrainContentTextView.getVisibility() != View.VISIBLE) {
                compositionTrainContentTextView.setVisibility(VISIBLE);
            }
        });
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // We don't want the consumer to override the component's default behavior
    }

    public interface Listener {
        void onCouplingNumberClicked(@NonNull String couplingNumber);
    }
}
