/*
 * Small replacement for the maker's media picker library: opens the system picker for the asked
 * kind of media and hands back what was picked.
 */
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

public class PickerContract extends ActivityResultContract<PickerOptions, PickerResult> {

    @Override
    public Intent createIntent(Context context, PickerOptions options) {
        return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(options.mimeType);
    }

    @Override
    public PickerResult parseResult(int resultCode, Intent intent) {
        List<PickerResult.Media> list = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null) {
            list.add(new PickerResult.Media(intent.getData().toString()));
        }
        return new PickerResult(list);
    }
}
