/*
 * Part of a small stand-in for MPAndroidChart: a vertical axis; its range scales the bars.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
