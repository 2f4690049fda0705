package todo.plan.tomatotime.activity.widget.rxbus;

/**
 * Event of the everyday-task dialog, posted through RxBus; msg names the action.
 */
public class EverdayEvent {
    private String msg;

    public EverdayEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
