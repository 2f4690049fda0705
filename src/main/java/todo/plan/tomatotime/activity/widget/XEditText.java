package todo.plan.tomatotime.activity.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A phone-number field that groups its digits as 3-4-4 with spaces while typing;
 * {@link #getNonSeparatorText()} gives the text without the spaces.
 */
public class XEditText extends AppCompatEditText {

    private static final String SEPARATOR = " ";
    private static final int[] PATTERN = {3, 4, 4};

    private boolean formatting;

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
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String formatted = format(s.toString().replace(SEPARATOR, ""));
                if (formatted.equals(s.toString())) {
                    return;
                }
                formatting = true;
                s.replace(0, s.length(), formatted);
                formatting = false;
            }
        });
    }

    /** The text with the grouping spaces taken out. */
    public String getNonSeparatorText() {
        Editable text = getText();
        return text == null ? "" : text.toString().replace(SEPARATOR, "");
    }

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
