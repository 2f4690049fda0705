/*
 * Defines the Room entity for a category, which is also Parcelable; its `id` is a `val` made from
 * a random UUID, and equality and hashing use only that id.
 */
package todo.plan.tomatotime.database.bean

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import app.util.IdFormatter
import java.util.UUID

@Parcelize
@Entity(tableName = "todo_cat_bean")
data class TodoCatBean(
  @ColumnInfo(name = "name") var name :String ,
  @ColumnInfo(name = "url") var url :String? = null,
  @ColumnInfo(name = "sort") var sort :Int = 0,
  @PrimaryKey @ColumnInfo(name = "id") val id :String = IdFormatter.format(UUID.randomUUID().toString())
):Parcelable{

  override fun equals(other: Any?): Boolean {

    if (this === other) return true
    if (other !is TodoCatBean) return false

    if (id != other.id) return false

    return true
  }

  override fun hashCode(): Int {
    return id.hashCode()
  }

  companion object {
    /**
     * NONE and ALL are in-memory entries with their own random ids, so each equals only itself and
     * never a stored category with the same name.
     */
    val NONE = TodoCatBean("无分类")
    val ALL = TodoCatBean("全部分类")
  }

}
