/*
 * Part of a small stand-in for MPAndroidChart: the chart's legend, which the stand-in never draws.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
