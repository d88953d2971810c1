/*
 * Part of a small stand-in for MPAndroidChart: the chart's description text, which the stand-in
 * never draws.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
