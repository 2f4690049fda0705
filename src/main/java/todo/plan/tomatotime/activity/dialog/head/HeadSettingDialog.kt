/*
 * Shows a three-column grid of material cover images and lets the user pick one. onViewCreated
 * reads materials and selectedCover once, so callers must set both before the dialog's view is
 * created. Taps in MaterialAdapter report the tapped cover back through its callback, which
 * overwrites selectedCover. Save passes selectedCover to onItemSelected and then dismisses. Close
 * plays the cancel sound and dismisses without invoking the callback.
 */
package todo.plan.tomatotime.activity.dialog.head

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.setup.SdkInitializer
import com.bumptech.glide.Glide
import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.activity.dialog.BaseBindingDialog
import todo.plan.tomatotime.activity.widget.statistics.AppAdapter
import todo.plan.tomatotime.activity.widget.statistics.extend.singleClick
import todo.plan.tomatotime.activity.widget.statistics.extend.setGone
import todo.plan.tomatotime.activity.widget.statistics.extend.setVisible
import todo.plan.tomatotime.network.entities.responses.UserAvailableMaterial
import ui.binding.DialogHeadSettingBinding

/**
 * 头像选择弹窗
 */
class HeadSettingDialog(context: Context) :
    BaseBindingDialog<DialogHeadSettingBinding>(DialogHeadSettingBinding::inflate) {
    /**
     * Receives selectedCover on save, which stays at the caller's initial value, possibly null, if
     * no cell was tapped.
     */
    var onItemSelected: ((String?) -> Unit)? = null
    var materials: List<UserAvailableMaterial> = ArrayList()
    var selectedCover: String? = null
    var tempCover: String? = null

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        with(binding) {
            recyclerView.layoutManager = GridLayoutManager(context, 3)

            val materialAdapter = MaterialAdapter(itemOnClick = {
                selectedCover = it
            })

            //找出匹配的项
            for (i in materials.indices) {
                // Only the first matching cover is highlighted; if none matches, selectedPosition
                // stays -1 and no cell starts marked.
                if (TextUtils.equals(materials.get(i).cover, selectedCover)) {
                    materialAdapter.selectedPosition = i
                    break
                }
            }

            materialAdapter.data = materials
            recyclerView.adapter = materialAdapter

            closeButton.singleClick {
                SoundEffectPlayer.playCancelKey()
                this@HeadSettingDialog.dismiss()
            }
            saveButton.singleClick {
                onItemSelected?.invoke(
                    selectedCover
                )
                //找出匹配的项
                for (i in materials.indices) {
                    if (materials.get(i).cover == selectedCover) {
                        break
                    }
                }
                this@HeadSettingDialog.dismiss()
            }
        }
    }

    class MaterialAdapter(val itemOnClick: (selectedCover: String) -> Unit) :
        AppAdapter<UserAvailableMaterial>(SdkInitializer.application!!) {
        /**
         * Index of the highlighted cell, with -1 meaning none; every bind compares its position
         * against it to show or hide the background and check mark.
         */
        var selectedPosition: Int = -1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            MaterialViewHolder()

        inner class MaterialViewHolder() :
            AppViewHolder(R.layout.item_head_setting) {

            private val ivHead: ImageView? by lazy { findViewById(R.id.aiv_head) }
            private val clItem: ConstraintLayout? by lazy { findViewById(R.id.cl_item) }
            private val ivRight: ImageView? by lazy { findViewById(R.id.iv_right) }
            private val ivBg: ImageView? by lazy { findViewById(R.id.iv_bg) }

            override fun onBindView(position: Int) {
                val material = data[position]

                Glide.with(SdkInitializer.application!!)
                    .load(material.cover)
                    .into(ivHead!!)

                if (selectedPosition == position) {
                    ivBg?.setVisible()
                    ivRight?.setVisible()
                } else {
                    ivBg?.setGone()
                    ivRight?.setGone()
                }

                clItem?.singleClick {
                    // notifyItemChanged only schedules a rebind, so setting selectedPosition
                    // afterwards still applies when the old cell (e.g. 2) redraws unmarked and the
                    // tapped cell (e.g. 5) redraws marked.
                    if (selectedPosition != -1) notifyItemChanged(selectedPosition)
                    notifyItemChanged(position)
                    selectedPosition = position
                    // Reads the cover from the adapter's data at tap time and hands it to the
                    // dialog, which stores it as selectedCover.
                    itemOnClick.invoke(data[position].cover)
                }
            }
        }
    }

}
