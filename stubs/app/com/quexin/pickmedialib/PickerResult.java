/*
 * Small replacement for the maker's media picker library: the outcome of a pick, with the picked
 * media as paths (a content or file address).
 */
package com.quexin.pickmedialib;

import java.util.List;

public class PickerResult {

    public static class Media {

        private final String path;

        public Media(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }

    private final List<Media> mediaList;

    public PickerResult(List<Media> mediaList) {
        this.mediaList = mediaList;
    }

    public boolean isSuccess() {
        return !mediaList.isEmpty();
    }

    public List<Media> getMediaList() {
        return mediaList;
    }
}
