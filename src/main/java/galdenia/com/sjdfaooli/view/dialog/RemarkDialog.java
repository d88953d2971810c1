/*
 * Asks for a bill's remark; the caller reads the text when the confirm button is pressed.
 */
package galdenia.com.sjdfaooli.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;

import com.yhwylh.vhuoadqwe.R;

public class RemarkDialog extends Dialog {

    /**
     * Carries no text. The listener reads the remark back through getInputText.
     */
    public interface OnEnsureListener {
        void onEnsure();
    }

    private EditText editText;
    private OnEnsureListener onEnsureListener;

    public RemarkDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remark);
        editText = findViewById(R.id.dialog_remark_et);
        findViewById(R.id.dialog_remark_btn_cancel).setOnClickListener(v -> cancel());
        // Ensure does not close the dialog; only the cancel button does, so the listener has to
        // dismiss it.
        findViewById(R.id.dialog_remark_btn_ensure).setOnClickListener(v -> {
            if (onEnsureListener != null) {
                onEnsureListener.onEnsure();
            }
        });
    }

    public void setOnEnsureListener(OnEnsureListener onEnsureListener) {
        this.onEnsureListener = onEnsureListener;
    }

    /**
     * Leading and trailing spaces are dropped, so a remark of only spaces reads as an empty
     * string. This works only after onCreate has set editText.
     */
    public String getInputText() {
        return editText.getText().toString().trim();
    }

    /** Opens the soft keyboard on the remark field as the dialog shows. */
    public void showSoftInput() {
        // Asks for the keyboard to stay visible and moves focus to the field. editText is set in
        // onCreate, so the dialog must be created first.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        editText.requestFocus();
    }
}
