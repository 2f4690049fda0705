/*
 * Maps one row of the days_absorbed_recording_bean table through Room and also lets the same
 * object pass through an Android Parcel. writeToParcel and CREATOR must use the same field order,
 * so a bean written and then read back gives equal values.
 */
package todo.plan.tomatotime.database.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.parcel.BinaryClassMarker
import app.util.IdFormatter
import java.util.UUID

@Entity(tableName = "days_absorbed_recording_bean")
@BinaryClassMarker
data class DayAbsorbedRecordingBean(
    @PrimaryKey @ColumnInfo(name = "id") val id:String = IdFormatter.format(UUID.randomUUID().toString()),
    @ColumnInfo(name = "task_name")  val taskName:String,
    @ColumnInfo(name = "type")  val type:String? = "正计时",
    @ColumnInfo(name = "absorbed_time") val absorbedTime:String,
    @ColumnInfo(name = "pause_time") val pauseTime:String,
    @ColumnInfo(name = "start_time") val startTime:String,
    @ColumnInfo(name = "end_time") val endTime:String,
    @ColumnInfo(name = "create_time") val createTime:Long,
):Parcelable{
    override fun describeContents()=0
    /**
     * Fields are written in constructor order, and createTime goes last as a long.
     */
    override fun writeToParcel(out: Parcel,flags:Int){
        out.writeString(id)
        out.writeString(taskName)
        out.writeString(type)
        out.writeString(absorbedTime)
        out.writeString(pauseTime)
        out.writeString(startTime)
        out.writeString(endTime)
        out.writeLong(createTime)
    }
    companion object{
        @JvmField @Suppress("UNUSED") val CREATOR: Parcelable.Creator<DayAbsorbedRecordingBean>
        = object : Parcelable.Creator<DayAbsorbedRecordingBean> {
            // Fields are read in writeToParcel order. Every string except type is asserted with
            // !!, so a null in any of them throws NullPointerException.
            override fun createFromParcel(parcel: Parcel)
                    : DayAbsorbedRecordingBean = DayAbsorbedRecordingBean(
                id = parcel.readString()!!,
                taskName = parcel.readString()!!,
                type = parcel.readString(),
                absorbedTime = parcel.readString()!!,
                pauseTime = parcel.readString()!!,
                startTime = parcel.readString()!!,
                endTime = parcel.readString()!!,
                createTime = parcel.readLong(),

            )
            override fun newArray(size: Int) = arrayOfNulls<DayAbsorbedRecordingBean>(size)
        }
    }
}
