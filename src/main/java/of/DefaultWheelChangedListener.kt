/*
 * Base wheel listener whose four callbacks do nothing, so a subclass overrides only the events it
 * needs, such as onWheelSelected for the chosen position.
 */
package of

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView

abstract class DefaultWheelChangedListener : OnWheelChangedListener {
    override fun onWheelLoopFinished(view: WheelView) {
    }

    override fun onWheelScrollStateChanged(view: WheelView, state: Int) {
    }

    override fun onWheelScrolled(view: WheelView, offset: Int) {
    }

    override fun onWheelSelected(view: WheelView, position: Int) {
    }
}
