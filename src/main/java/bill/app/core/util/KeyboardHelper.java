/*
 * Drives the record screen's own number keyboard: digit and point keys type into the amount,
 * delete removes the last character, clear empties it and the confirm key calls the listener.
 */
package bill.app.core.util;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.yhwylh.vhuoadqwe.R;

/**
 * Connects a KeyboardView to one EditText. Its keys edit only the end of the text, and the confirm
 * key hands control to whatever listener is set.
 */
public class KeyboardHelper {

    public interface OnEnsureListener {
        void onEnsure();
    }

    private final KeyboardView keyboardView;
    private final EditText editText;
    /**
     * Optional; while it is null the confirm key does nothing.
     */
    private OnEnsureListener onEnsureListener;

    public KeyboardHelper(KeyboardView keyboardView, EditText editText) {
        this.keyboardView = keyboardView;
        this.editText = editText;
        // Keeps the system keyboard from opening when the field gets focus, so only this keyboard
        // types into it.
        editText.setShowSoftInputOnFocus(false);
        // The key layout comes from R.xml.keyboard. The codes of its keys decide which branch of
        // onKey each key takes.
        keyboardView.setKeyboard(new Keyboard(editText.getContext(), R.xml.keyboard));
        keyboardView.setEnabled(true);
        // Turns off the magnified popup shown above a pressed key.
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                Editable editable = editText.getText();
                switch (primaryCode) {
                    case Keyboard.KEYCODE_DELETE:
                        // The length check makes delete on an empty field a no-op. The last
                        // character is removed wherever the cursor is.
                        if (editable.length() > 0) {
                            editable.delete(editable.length() - 1, editable.length());
                        }
                        break;
                    case Keyboard.KEYCODE_CANCEL:
                        // Empties the whole field, not just the last character.
                        editable.clear();
                        break;
                    case Keyboard.KEYCODE_DONE:
                        if (onEnsureListener != null) {
                            onEnsureListener.onEnsure();
                        }
                        break;
                    default:
                        // Any other code is typed as the character with that code, always at the
                        // end of the text, so a key with code 49 appends "1".
                        editable.append(Character.toString((char) primaryCode));
                        break;
                }
            }

            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeUp() {
            }
        });
    }

    public void setOnEnsureListener(OnEnsureListener onEnsureListener) {
        this.onEnsureListener = onEnsureListener;
    }

    /**
     * Only makes the keyboard visible; its keys were already connected in the constructor.
     */
    public void showKeyboard() {
        keyboardView.setVisibility(View.VISIBLE);
    }
}
