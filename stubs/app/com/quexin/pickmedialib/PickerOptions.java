/*
 * Small replacement for the maker's media picker library, which no registry serves: what the
 * picker is asked to show.
 */
package com.quexin.pickmedialib;

public class PickerOptions {

    String mimeType = "*/*";

    /** Limits the picker to pictures. */
    public PickerOptions ofImage() {
        mimeType = "image/*";
        return this;
    }
}
