/*
 * Provides a dialog button listener that confirms a WebView JavaScript prompt with the EditText's
 * text as read at click time, so the page's prompt call receives what was typed. The button index
 * is ignored.
 */
package app.core;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

public final class JsPromptConfirmListener implements DialogInterface.OnClickListener {
    public final JsPromptResult result;
    public final EditText text;

    public JsPromptConfirmListener(JsPromptResult jsPromptResult, EditText editText) {
        this.result = jsPromptResult;
        this.text = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.result.confirm(this.text.getText().toString());
    }
}
