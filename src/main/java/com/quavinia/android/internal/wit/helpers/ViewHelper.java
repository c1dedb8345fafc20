package com.quavinia.android.internal.wit.helpers;

import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Static helpers that apply one listener or one check state to many views.
 */
public class ViewHelper {

    /**
     * Private constructor, prevent instance creation
     */
    private ViewHelper(){
        // Do nothing
    }

    /**
     * add a TextWatcher on all TextViews if not null
     * @param textWatcher TextViews textWatcher
     * @param textViews TextViews to watch
     */
    public static void addTextChangedListener(TextWatcher textWatcher, TextView... textViews){
        // Null views are skipped silently. One watcher instance is shared by all the views.
        for (TextView textView : textViews) {
            if (textView != null) {
                textView.addTextChangedListener(textWatcher);
            }
        }
    }

    /**
     * @param childCheckBoxes list of checkbox to analyze
     * @return true if every item of the list is checked
     */
    public static boolean areChildrenChecked(List<CheckBox> childCheckBoxes){
        // An empty list returns true, because there is no unchecked box.
        for(CheckBox checkBox : childCheckBoxes){
            if(!checkBox.isChecked()){
                return false;
            }
        }
        return true;
    }

    /**
     * Set all checkboxes to isChecked given boolean
     * @param childCheckBoxes child checkbox
     * @param isChecked boolean
     */
    public static void setChecked(List<CheckBox> childCheckBoxes, boolean isChecked){
        // setChecked fires each box's OnCheckedChangeListener whenever its state actually changes.
        for(CheckBox checkBox : childCheckBoxes){
            checkBox.setChecked(isChecked);
        }
    }

    /**
     * set the OnCheckedChangeListener on all compound buttons if not null
     * @param compoundButtonOnCheckedChangeListener onCheckedChangeListener
     * @param compoundButtons compound buttons
     */
    public static void setCompoundCheckedChangeListener(CompoundButton.OnCheckedChangeListener compoundButtonOnCheckedChangeListener, CompoundButton... compoundButtons){
        // Null buttons are skipped. Passing a null listener removes the existing one from every
        // button.
        for (CompoundButton compoundButton : compoundButtons) {
            if (compoundButton != null) {
                compoundButton.setOnCheckedChangeListener(compoundButtonOnCheckedChangeListener);
            }
        }
    }

    /**
     * set the OnClickListener on all views if not null
     * @param onClickListener OnClickListener
     * @param views views
     */
    public static void setOnClickListener(View.OnClickListener onClickListener, View... views){
        // Null views are skipped. Setting a click listener also makes each view clickable.
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(onClickListener);
            }
        }
    }

    /**
     * set the OnCheckedChangeListener on all radio groups if not null
     * @param radioGroupCheckedChangeListener OnCheckedChangeListener
     * @param radioGroups radio groups
     */
    public static void setRadioCheckedChangeListener(RadioGroup.OnCheckedChangeListener radioGroupCheckedChangeListener, RadioGroup... radioGroups){
        // Null groups are skipped, and one listener instance is shared by all the groups.
        for (RadioGroup radioGroup : radioGroups) {
            if (radioGroup != null) {
                radioGroup.setOnCheckedChangeListener(radioGroupCheckedChangeListener);
            }
        }
    }
}
