/*
 * Shows four quadrant labels as a single-choice selector. A tap plays a click sound, greys every
 * label, darkens the tapped one and reports its index through onTypeCheckChanged. Setting type
 * selects a label in code by simulating that tap, so the sound and the callback happen there too.
 */
package todo.plan.tomatotime.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer

class FourQuadrantView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), View.OnClickListener {

    /**
     * The add order fixes the index passed to onTypeCheckChanged, from 0 (urgent, not important)
     * to 3 (not urgent, important).
     */
    private val quadrantTexts = mutableListOf<TextView>()
    private val lottieViews = mutableListOf<LottieAnimationView>()

    var onTypeCheckChanged: ((Int) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_quadrant_four, this, true)

        quadrantTexts.apply {
            add(findViewById(R.id.tv_urgent_not_important))
            add(findViewById(R.id.tv_urgent_important))
            add(findViewById(R.id.tv_not_urgent_not_important))
            add(findViewById(R.id.tv_not_urgent_important))
        }

        lottieViews.apply {
            add(findViewById(R.id.lottie_urgent_not_important))
            add(findViewById(R.id.lottie_urgent_important))
            add(findViewById(R.id.lottie_not_urgent_not_important))
            add(findViewById(R.id.lottie_not_urgent_important))
        }

        quadrantTexts.forEach { it.setOnClickListener(this) }
    }

    override fun onClick(v: View) {
        SoundEffectPlayer.playClick()
        // Every label is reset first, so at most one stays highlighted.
        quadrantTexts.forEach { it.setTextColor(UNSELECTED_COLOR) }
        // A view that is not one of the four labels gives -1; the labels were still greyed, but no
        // callback fires.
        val index = quadrantTexts.indexOf(v)
        if (index != -1) {
            quadrantTexts[index].setTextColor(SELECTED_COLOR)
            onTypeCheckChanged?.invoke(index)
        }
    }

    /**
     * The default 2 does not run the setter, so no label is highlighted until type is assigned.
     * Values outside 0..3 throw from the list index.
     */
    var type: Int = 2
        set(value) {
            field = value
            quadrantTexts[value].callOnClick()
        }

    private companion object {
        private val UNSELECTED_COLOR = Color.parseColor("#6D6E72")

        private val SELECTED_COLOR = Color.parseColor("#010101")
    }
}
