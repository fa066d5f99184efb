/*
 * Keeps a single Dialog in a static field. show closes any earlier dialog, builds a new
 * spinner-and-text layout for the given context and shows it. dismiss closes it and clears the
 * field. Both build or touch views, so they belong on the main thread.
 */
package com.pritedor.jwj.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with a message over the screen that asked for it. One shows at a time: show replaces
 * the one before, and dismiss closes whichever is showing.
 */
public class LoadingDialog {

    /**
     * Null when nothing was shown or after dismiss. Otherwise it holds a dialog tied to the
     * context of the last show call.
     */
    private static Dialog dialog;

    public static void show(Context context, String message) {
        // Closing the previous dialog first keeps at most one on screen.
        dismiss();
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(Color.parseColor("#cc000000"));
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setText(message);
        content.addView(text);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the translucent black content box visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(content);
        // Touches outside do not close the dialog. The back key still can, since cancelable keeps
        // its default. The field then stays set until dismiss clears it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Cleared even when the dialog had already closed, so a second dismiss does nothing.
            dialog = null;
        }
    }
}
