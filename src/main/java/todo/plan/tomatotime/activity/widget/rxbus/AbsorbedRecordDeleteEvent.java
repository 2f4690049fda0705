/*
 * Event object that carries a message string and an optional update id; the id getter turns a null
 * or empty value into "" so readers can skip the null check.
 */
package todo.plan.tomatotime.activity.widget.rxbus;

import android.text.TextUtils;

public class AbsorbedRecordDeleteEvent {
    private String msg;
    private String updateId;

    public AbsorbedRecordDeleteEvent(String msg) {
        this.msg = msg;
    }

    public AbsorbedRecordDeleteEvent(String msg, String updateId) {
        this.msg = msg;
        this.updateId = updateId;
    }

    public String getMsg() {
        return msg;
    }

    public String getUpdateId() {
        return TextUtils.isEmpty(updateId) ? "" :updateId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUpdateId(String updateId) {
        this.updateId = updateId;
    }
}
