/*
 * Shows checkboxes for liveness action types and keeps selectedTypes in step with them, printing
 * the selected names into a text view. Each action checkbox carries its LivenessTypeEnum as its
 * tag, so one onCheckedChanged handler serves them all. On start, it ticks the boxes for the types
 * found in b_2.bqP and refreshes the text from selectedTypes.
 */
package com.zentaria.ipebg.ndasign.baidu.idl.face.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.b_2;
import com.zentaria.ipebg.ndasign.R;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends Activity implements CompoundButton.OnCheckedChangeListener {
    private CheckBox randomCheckBox, eyeCheckBox, mouthCheckBox, headUpCheckBox, headDownCheckBox,
            headLeftCheckBox, headRightCheckBox, headLeftOrRightCheckBox;

    /**
     * Types in the order they were first checked, without duplicates; the shown text is built from
     * this list alone.
     */
    private List<LivenessTypeEnum> selectedTypes = new ArrayList<>();
    private TextView selectedTypesText;

    /**
     * A reused buffer that refreshSelectedText clears before each rebuild.
     */
    private StringBuilder selectedTypesBuilder = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        selectedTypesText = (TextView) findViewById(R.id.settings_liveness_index);

        randomCheckBox = (CheckBox) findViewById(R.id.settings_liveness_random);
        eyeCheckBox = (CheckBox) findViewById(R.id.settings_liveness_cb1);
        mouthCheckBox = (CheckBox) findViewById(R.id.settings_liveness_cb2);
        headUpCheckBox = (CheckBox) findViewById(R.id.settings_liveness_cb3);
        headDownCheckBox = (CheckBox) findViewById(R.id.settings_liveness_cb4);
        headLeftCheckBox = (CheckBox) findViewById(R.id.settings_liveness_cb5);
        headRightCheckBox = (CheckBox) findViewById(R.id.settings_liveness_cb6);
        headLeftOrRightCheckBox = (CheckBox) findViewById(R.id.settings_liveness_cb7);

        // randomCheckBox gets no tag and no listener, so it never changes selectedTypes.
        randomCheckBox.setChecked(false);//默认false
        // onCheckedChanged reads each tag back as the box's type, so every box wired to the
        // listener needs a tag.
        eyeCheckBox.setTag(LivenessTypeEnum.Eye);
        mouthCheckBox.setTag(LivenessTypeEnum.Mouth);
        headUpCheckBox.setTag(LivenessTypeEnum.HeadUp);
        headDownCheckBox.setTag(LivenessTypeEnum.HeadDown);
        headLeftCheckBox.setTag(LivenessTypeEnum.HeadLeft);
        headRightCheckBox.setTag(LivenessTypeEnum.HeadRight);
        headLeftOrRightCheckBox.setTag(LivenessTypeEnum.HeadLeftOrRight);

        // Listeners are attached before the boxes are ticked below, so a setChecked(true) that
        // changes a box's state already runs onCheckedChanged and adds the type.
        eyeCheckBox.setOnCheckedChangeListener(this);
        mouthCheckBox.setOnCheckedChangeListener(this);
        headUpCheckBox.setOnCheckedChangeListener(this);
        headDownCheckBox.setOnCheckedChangeListener(this);
        headLeftCheckBox.setOnCheckedChangeListener(this);
        headRightCheckBox.setOnCheckedChangeListener(this);
        headLeftOrRightCheckBox.setOnCheckedChangeListener(this);

        // A null list leaves the boxes and the text as the layout set them.
        List<LivenessTypeEnum> list = b_2.bqP;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == LivenessTypeEnum.Eye) {
                    eyeCheckBox.setChecked(true);
                    // The names appended to selectedTypesBuilder in this loop are cleared when
                    // refreshSelectedText runs after it, so the text comes only from
                    // selectedTypes.
                    selectedTypesBuilder.append(LivenessTypeEnum.Eye.name());
                    // The contains check keeps one entry per type, even when onCheckedChanged
                    // already added it or the list repeats a type.
                    if (!selectedTypes.contains(LivenessTypeEnum.Eye)) {
                        selectedTypes.add(LivenessTypeEnum.Eye);
                    }
                }
                if (list.get(i) == LivenessTypeEnum.Mouth) {
                    mouthCheckBox.setChecked(true);
                    selectedTypesBuilder.append(LivenessTypeEnum.Mouth.name());
                    if (!selectedTypes.contains(LivenessTypeEnum.Mouth)) {
                        selectedTypes.add(LivenessTypeEnum.Mouth);
                    }
                }
                if (list.get(i) == LivenessTypeEnum.HeadUp) {
                    headUpCheckBox.setChecked(true);
                    selectedTypesBuilder.append(LivenessTypeEnum.HeadUp.name());
                    if (!selectedTypes.contains(LivenessTypeEnum.HeadUp)) {
                        selectedTypes.add(LivenessTypeEnum.HeadUp);
                    }
                }
                if (list.get(i) == LivenessTypeEnum.HeadDown) {
                    headDownCheckBox.setChecked(true);
                    selectedTypesBuilder.append(LivenessTypeEnum.HeadDown.name());
                    if (!selectedTypes.contains(LivenessTypeEnum.HeadDown)) {
                        selectedTypes.add(LivenessTypeEnum.HeadDown);
                    }
                }
                if (list.get(i) == LivenessTypeEnum.HeadLeft) {
                    headLeftCheckBox.setChecked(true);
                    selectedTypesBuilder.append(LivenessTypeEnum.HeadLeft.name());
                    if (!selectedTypes.contains(LivenessTypeEnum.HeadLeft)) {
                        selectedTypes.add(LivenessTypeEnum.HeadLeft);
                    }
                }
                if (list.get(i) == LivenessTypeEnum.HeadRight) {
                    headRightCheckBox.setChecked(true);
                    selectedTypesBuilder.append(LivenessTypeEnum.HeadRight.name());
                    if (!selectedTypes.contains(LivenessTypeEnum.HeadRight)) {
                        selectedTypes.add(LivenessTypeEnum.HeadRight);
                    }
                }
                if (list.get(i) == LivenessTypeEnum.HeadLeftOrRight) {
                    headLeftOrRightCheckBox.setChecked(true);
                    selectedTypesBuilder.append(LivenessTypeEnum.HeadLeftOrRight.name());
                    if (!selectedTypes.contains(LivenessTypeEnum.HeadLeftOrRight)) {
                        selectedTypes.add(LivenessTypeEnum.HeadLeftOrRight);
                    }
                }
            }
            // Example: bqP holding Eye then HeadUp ticks those two boxes and shows "Eye HeadUp ".
            refreshSelectedText();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tag set in onCreate gives the type.
        LivenessTypeEnum livenessTypeEnum = (LivenessTypeEnum) buttonView.getTag();
        if (isChecked) {
            if (!selectedTypes.contains(livenessTypeEnum)) {
                selectedTypes.add(livenessTypeEnum);
            }
        } else {
            // Removing a type that is not in the list changes nothing.
            selectedTypes.remove(livenessTypeEnum);
        }
        refreshSelectedText();
    }

    /**
     * Rebuilds the text from scratch, with each name followed by a space; for example [Mouth,
     * HeadLeft] becomes "Mouth HeadLeft ".
     */
    private void refreshSelectedText() {
        selectedTypesBuilder.setLength(0);
        for (LivenessTypeEnum livenessTypeEnum : selectedTypes) {
            selectedTypesBuilder.append(livenessTypeEnum.name() + " ");
        }
        selectedTypesText.setText(selectedTypesBuilder.toString());
    }

    @Override
    public void finish() {
        super.finish();
    }
}
