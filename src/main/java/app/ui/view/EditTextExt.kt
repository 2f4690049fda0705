/*
 * EditText helpers for emptiness checks, putting the cursor after the text, and a simple change
 * listener.
 */
package app.ui.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.annotation.StringRes

fun EditText.isEmpty(): Boolean = text.isNullOrEmpty()

fun EditText.moveCursorToEnd() {
    setSelection(text.length)
}

fun EditText.setTextAndMoveCursor(text: CharSequence) {
    setText(text)
    moveCursorToEnd()
}

fun EditText.setTextAndMoveCursor(@StringRes resId: Int) {
    setText(resId)
    moveCursorToEnd()
}

fun EditText.addChangeListener(onChange: (CharSequence?, Int) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // count is the number of new characters inserted at start, so a pure deletion reports
            // 0 and typing one character reports 1.
            onChange(s, count)
        }

        override fun afterTextChanged(s: Editable?) {}
    })
}
