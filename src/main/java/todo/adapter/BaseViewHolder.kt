package todo.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Sealed so every holder subclass must live in this package and module.
 */
sealed class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
