/*
 * Builds the dialog's layout in code: a centred message above a row of two equal-width buttons,
 * 280dp wide. The message and confirm listener are fields that callers replace between showings.
 * reset clears both and shows the dialog.
 */
package com.pritedor.jwj.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A question with 取消 and 确定. 确定 runs the confirm listener and then closes the dialog; 取消 only
 * closes it. One dialog may be shown again with a new message and listener.
 */
public class CustomAlertDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Kept as a field so setMessage can change the text after construction.
     */
    private final TextView content;
    private OnConfirmListener confirmListener;

    public CustomAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Density converts the dp sizes below into pixels. At density 2, the 20dp side padding
        // becomes 40px and the 280dp width becomes 560px.
        float density = context.getResources().getDisplayMetrics().density;
        content = new TextView(context);
        content.setGravity(Gravity.CENTER);
        content.setTextSize(16);
        content.setTextColor(Color.parseColor("#333333"));
        content.setPadding((int) (20 * density), (int) (28 * density), (int) (20 * density), (int) (28 * density));
        LinearLayout buttons = new LinearLayout(context);
        TextView cancel = button(context, "取消", density);
        cancel.setOnClickListener(v -> dismiss());
        TextView confirm = button(context, "确定", density);
        // The listener runs before dismiss. The dialog closes whether or not a listener is set.
        confirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(content);
        root.addView(buttons);
        // Width is fixed in pixels from 280dp, and height follows the content.
        setContentView(root, new ViewGroup.LayoutParams((int) (280 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Width 0 with weight 1 makes the two buttons split the row equally, whatever the length of
     * their text.
     */
    private static TextView button(Context context, String text, float density) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        button.setPadding(0, (int) (12 * density), 0, (int) (12 * density));
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public void setMessage(String message) {
        content.setText(message);
    }

    /**
     * An alias of setMessage. Both replace the whole text.
     */
    public void setContent(String message) {
        setMessage(message);
    }

    public void showDialog() {
        show();
    }

    /**
     * Shows the dialog afresh, with no message and no confirm listener until they are set again.
     */
    public void reset() {
        content.setText("");
        // With the listener cleared, 确定 only closes the dialog until setOnConfirmListener is
        // called again.
        confirmListener = null;
        show();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }
}
