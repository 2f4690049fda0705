/*
 * Describes one dress item as Gson reads it from the server and as it is passed between Android
 * components through Parcelable. Equality and hashing are written by hand because the generated
 * versions would compare the photos array by reference. With these overrides, two dresses whose
 * photo lists hold the same strings count as equal.
 */
package todo.plan.tomatotime.network.entities.responses

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Dress(
    @SerializedName("id") val id: Int,// 商品id
    @SerializedName("type") val type: Int,// 商品类型
    @SerializedName("category_id") val cid: Int,// 商品分类
    @SerializedName("title") val title: String,// 商品名称
    @SerializedName("subtitle") val description: String,// 商品副标题
    @SerializedName("cover_img") val cover: String,// 商品封面图url
    @SerializedName("tags") val tags: String,// 商品标签
    @SerializedName("photos") val photos: Array<String>,// 预览图列表
    @SerializedName("android_assets_url") val assets: String,// 专门给安卓的资源包
    @SerializedName("sale_price") val price: Int,// 商品价格
    @SerializedName("type_name") val typeName: String,// 商品分类名称
    @SerializedName("category_name") val categoryName: String,// 商品家族
    @SerializedName("is_unlock") var isUnlock: Boolean,// 是否已解锁
    @SerializedName("star_type") val starType: String? = "0", // 推荐等级
) : Parcelable {

    /**
     * Compares the fields one at a time and returns false at the first difference, so a dress
     * equals another only if every compared field matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Dress) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (cid != other.cid) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (cover != other.cover) return false
        if (tags != other.tags) return false
        // Compares the photos element by element, so separately parsed arrays with the same URLs
        // in the same order are still equal.
        if (!photos.contentEquals(other.photos)) return false
        if (assets != other.assets) return false
        if (price != other.price) return false
        if (typeName != other.typeName) return false
        if (categoryName != other.categoryName) return false
        if (isUnlock != other.isUnlock) return false

        return true
    }

    /**
     * Folds the same fields that equals compares, multiplying by 31 at each step, so equal dresses
     * get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + type
        result = 31 * result + cid
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + cover.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + photos.contentHashCode()
        result = 31 * result + assets.hashCode()
        result = 31 * result + price
        result = 31 * result + typeName.hashCode()
        result = 31 * result + categoryName.hashCode()
        // Because isUnlock is a var, changing it after the dress is stored in a hash-based set or
        // map changes its hash, and the entry can no longer be found.
        result = 31 * result + isUnlock.hashCode()
        return result
    }

    companion object {
        const val NAME_HEAD = "headimg"
        const val NAME_TAB_ICON = "tabbar"
        const val NAME_CATEGORY_ICON = "cateicon"
        const val NAME_QUADRANT = "quadrant"
        const val NAME_SINGLE_LIST = "singlelist"
        const val NAME_THEME = "theme"
    }
}
