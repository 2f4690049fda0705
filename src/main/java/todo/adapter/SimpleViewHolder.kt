/*
 * Abstract subtype of the sealed holder root that adds no members.
 */
package todo.adapter

import android.view.View

abstract class SimpleViewHolder(view: View) : BaseViewHolder(view)
