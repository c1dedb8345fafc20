/*
 * Small shortcut tile that also shows a brand and a line for TER circulations. It runs the base
 * tile binding first, then overrides the title and subtitle when the first label contains "TER".
 * At the end it hides the brand and line views when their text is empty.
 */
package com.quavinia.android.internal.wit.viewholders.shortcuts;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.model.db.ShortcutDbObject;

public class SmallCirculationViewHolder extends SmallShortcutViewHolder {

    @BindView(R.id.shortcut_brand)
    TextView mBrandTextView;

    @BindView(R.id.shortcut_line)
    TextView mLineTextView;

    public SmallCirculationViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Hides fields whose text is empty and shows the others.
     */
    private void hideEmptyFields() {
        mLineTextView.setVisibility(TextUtils.isEmpty(mLineTextView.getText()) ? View.GONE : View.VISIBLE);
        mBrandTextView.setVisibility(TextUtils.isEmpty(mBrandTextView.getText()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setDataOnBind(ShortcutDbObject smallShortcutModel) {
        // The base binding sets the title, subtitle, icon and click listener first, so the TER
        // branch below overrides the title and subtitle.
        super.setDataOnBind(smallShortcutModel);
        // A TER tile uses label3 as the brand and label4 as the line with its stored colours, and
        // puts label2 into the train_tile_subtitle format.
        if (smallShortcutModel.getLabel1() != null && smallShortcutModel.getLabel1().contains("TER")) {
            titleView.setText(smallShortcutModel.getLabel1());
            mBrandTextView.setText(smallShortcutModel.getLabel3());
            mLineTextView.setText(smallShortcutModel.getLabel4());
            mLineTextView.setTextColor(smallShortcutModel.getLabel4TextColor());
            mLineTextView.setBackgroundColor(smallShortcutModel.getLabel4BackgroundColor());
            subtitleView.setText(itemView.getContext().getString(R.string.train_tile_subtitle, smallShortcutModel.getLabel2()));
        } else {
            // Cleared so that a tile reused after a TER shortcut hides these views in
            // hideEmptyFields.
            mBrandTextView.setText(null);
            mLineTextView.setText(null);
        }
        // Must run after the texts are set, because visibility follows the current text.
        hideEmptyFields();
    }
}
