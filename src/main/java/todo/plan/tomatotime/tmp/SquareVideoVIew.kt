/*
 * Measures the VideoView with its width spec for both dimensions, so the height is bounded by the
 * same constraint as the width.
 */
package todo.plan.tomatotime.tmp

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

class SquareVideoVIew @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null
) : VideoView(context, attr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
