/*
 * Rewrites the field's content into 3-4-4 digit groups after every edit. A TextWatcher notes in
 * beforeTextChanged whether the edit deleted a lone space. afterTextChanged then strips all
 * spaces, regroups through format and puts the cursor back after the same number of non-space
 * characters through positionAfterDigits. The formatting flag marks the watcher's own edits so
 * they don't trigger it again.
 */
package todo.plan.tomatotime.activity.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A phone-number field that groups its digits as 3-4-4 with spaces while typing;
 * {@link #getNonSeparatorText()} gives the text without the spaces.
 */
public class XEditText extends AppCompatEditText {

    private static final String SEPARATOR = " ";
    /**
     * Characters beyond 3 + 4 + 4 = 11 are appended unspaced after the last group.
     */
    private static final int[] PATTERN = {3, 4, 4};

    private boolean formatting;
    private boolean deletedSeparator;
    private int deleteStart;

    public XEditText(Context context) {
        this(context, null);
    }

    public XEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Regrouping would restore a space deleted on its own, so such a deletion is noted
                // here to remove the character before it as well.
                deletedSeparator = !formatting && count == 1 && after == 0
                        && SEPARATOR.equals(s.subSequence(start, start + 1).toString());
                deleteStart = start;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                int cursor = Math.max(0, Selection.getSelectionEnd(s));
                if (deletedSeparator && deleteStart > 0 && deleteStart <= s.length()) {
                    deletedSeparator = false;
                    formatting = true;
                    // For example, deleting the space in "138 1234" gives deleteStart 3, so the 8
                    // at index 2 goes, "131234" is regrouped to "131 234" and the cursor lands
                    // after "13".
                    s.delete(deleteStart - 1, deleteStart);
                    formatting = false;
                    cursor = deleteStart - 1;
                }
                String text = s.toString();
                // Counts the non-space characters before the cursor, so the cursor can follow the
                // same characters once the spaces move.
                int digits = text.substring(0, Math.min(cursor, text.length())).replace(SEPARATOR, "").length();
                String formatted = format(text.replace(SEPARATOR, ""));
                // An already grouped text is left as it is, cursor included.
                if (formatted.equals(text)) {
                    return;
                }
                formatting = true;
                s.replace(0, s.length(), formatted);
                Selection.setSelection(s, positionAfterDigits(formatted, digits));
                formatting = false;
            }
        });
    }

    /** The text with the grouping spaces taken out. */
    public String getNonSeparatorText() {
        Editable text = getText();
        // A null text gives an empty string.
        return text == null ? "" : text.toString().replace(SEPARATOR, "");
    }

    /**
     * Returns the index just past the given number of non-space characters; for "138 1234" and 4
     * it skips the space and returns 5, for 0 it returns 0, and for more than there are it returns
     * the length.
     */
    private static int positionAfterDigits(String formatted, int digits) {
        int seen = 0;
        for (int i = 0; i < formatted.length(); i++) {
            if (seen == digits) {
                return i;
            }
            if (formatted.charAt(i) != SEPARATOR.charAt(0)) {
                seen++;
            }
        }
        return formatted.length();
    }

    /**
     * For example, 14 digits "13812345678901" become "138 1234 5678901", and an empty input gives
     * an empty string.
     */
    private static String format(String raw) {
        StringBuilder out = new StringBuilder();
        int index = 0;
        for (int group : PATTERN) {
            if (index >= raw.length()) {
                break;
            }
            if (out.length() > 0) {
                out.append(SEPARATOR);
            }
            int end = Math.min(index + group, raw.length());
            out.append(raw, index, end);
            index = end;
        }
        if (index < raw.length()) {
            out.append(raw, index, raw.length());
        }
        return out.toString();
    }
}
