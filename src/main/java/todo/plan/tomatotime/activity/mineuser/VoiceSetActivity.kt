/*
 * A settings screen lists sound switches, each row showing an icon, a title and an on/off image.
 * Tapping a row's switch flips that row's isOpen, sends the row's type tag to the activity, and
 * then redraws the row. The activity matches the tag and flips the matching TomatoPreferences
 * flag. The row and the preference stay in step only because the row starts from the preference's
 * value and each tap flips both once.
 */
package todo.plan.tomatotime.activity.mineuser

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.TomatoPreferences
import todo.plan.tomatotime.activity.BaseActivity
import ui.binding.ActivityVoiceSetBinding

class VoiceSetActivity : BaseActivity<ActivityVoiceSetBinding>(ActivityVoiceSetBinding::inflate) {
    /**
     * Tags link a list row to the preference it controls; the activity's callback dispatches on
     * them.
     */
    private companion object {
        const val MUSIC_TAG = "VOICE_MUSIC"
        const val KEY_TAG = "VOICE_KEY"
        const val TOAST_TAG = "VOICE_TOAST"
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.back.setOnClickListener {
            SoundEffectPlayer.playClick()
            finish()
        }

        binding.voiceList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Receives the tapped row's type; a tag that matches no branch changes no preference.
        binding.voiceList.adapter = VoiceSetAdapter(this, {
            when(it) {
                MUSIC_TAG -> {
                    TomatoPreferences.isVoiceMusic = !TomatoPreferences.isVoiceMusic
                }
                KEY_TAG -> {
                    TomatoPreferences.isVoiceKey = !TomatoPreferences.isVoiceKey
                }
                TOAST_TAG -> {
                    TomatoPreferences.isVoiceToast = !TomatoPreferences.isVoiceToast
                }
            }
        }).apply {
            // Added inside apply, before the adapter is attached, so the first layout shows the
            // row without a notify call.
            listData.add(DataVoice(R.drawable.icon_mine_voice_remind, "按键声音", TomatoPreferences.isVoiceKey, KEY_TAG))
        }
    }

    /**
     * img is a drawable resource id, isOpen picks the switch image, and type is the tag sent back
     * on a tap.
     */
    data class DataVoice(
        var img: Int,
        var title: String,
        var isOpen: Boolean = false,
        var type: String = ""
    )

    class VoiceSetAdapter(
        private val context: Context,
        private val itemOnClick: ((String) -> Unit),
        private val inflater: LayoutInflater = LayoutInflater.from(context)
    ): RecyclerView.Adapter<VoiceSetAdapter.VoiceHolder>() {
        /**
         * Filled by the activity; rows are read by position and never removed here.
         */
        var listData: MutableList<DataVoice> = mutableListOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoiceHolder {
            val view = inflater.inflate(R.layout.item_voice_set, parent, false)
            return VoiceHolder(view)
        }

        override fun onBindViewHolder(holder: VoiceHolder, position: Int) {
            holder.img.setImageResource(listData[position].img)
            holder.title.text = listData[position].title
            if (listData[position].isOpen) {
                holder.imgRight.setImageResource(R.drawable.icon_switch_on)
            } else {
                holder.imgRight.setImageResource(R.drawable.icon_switch_off)
            }

            // Each bind replaces the switch's listener, so a recycled holder acts on the row it
            // was last bound to.
            holder.imgRight.setOnClickListener {
                onItemClick(position, it)
            }
        }

        override fun getItemCount(): Int = listData.size

        /**
         * The row is flipped before the callback and redrawn after it. For example, with isOpen
         * true and type KEY_TAG, isOpen becomes false, isVoiceKey flips, and notifyItemChanged
         * rebinds the row to the off image.
         */
        private fun onItemClick(position:Int ,view: View) {
            listData[position].isOpen = !listData[position].isOpen
            itemOnClick.invoke(listData[position].type)
            notifyItemChanged(position)
        }

        /**
         * The default arguments look up the three child views once, when the holder is created.
         */
        class VoiceHolder(
            view: View,
            val img: ImageView = view.findViewById(R.id.tag_img),
            val imgRight: ImageView = view.findViewById(R.id.right_img),
            val title: TextView = view.findViewById(R.id.title)
        ): RecyclerView.ViewHolder(view)

    }
}
