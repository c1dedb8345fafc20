/*
 * Displays one message's title and text, coloring the title. newInstance stores the message and
 * color in the arguments, and onCreateView reads them back after binding the two text views.
 */
package com.quavinia.android.internal.wit.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsafen.core.ws.models.Message;
import com.quavinia.android.internal.wit.R;

public class MessageFragment extends Fragment {

    @BindView(R.id.message_content)
    TextView mContent;

    @BindView(R.id.message_title)
    TextView mTitle;

    /**
     * colorId goes straight to setTextColor, so it must be a color int, not a resource ID.
     */
    public static MessageFragment newInstance(Message message, int colorId) {
        MessageFragment fragment = new MessageFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("message_key", message);
        arguments.putInt("color_key", colorId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_message, container, false);
        // Must come before the setText calls, which rely on the bound fields.
        ButterKnife.bind(this, v);

        Message message = getArguments().getParcelable("message_key");
        int color = getArguments().getInt("color_key");

        // A missing message leaves both views with the layout's defaults and ignores the color.
        if (message != null) {
            mTitle.setText(message.getTitle());

            mContent.setText(message.getText());
            mTitle.setTextColor(color);
        }

        return v;
    }
}
