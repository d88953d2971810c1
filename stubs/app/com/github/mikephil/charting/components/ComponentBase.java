/*
 * Part of a small stand-in for MPAndroidChart, which no registry here serves: the settings that
 * every part of the chart shares.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    boolean enabled = true;
    float textSize = 10f;
    float yOffset = 5f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setYOffset(float offset) {
        yOffset = offset;
    }

    public float getYOffset() {
        return yOffset;
    }
}
