package todo.plan.tomatotime.activity.widget.rxbus;

import todo.plan.tomatotime.database.bean.TodoBean;

public class TodoBusEvent {
    private String msg;
    private TodoBean todo;

    public TodoBusEvent(String msg, TodoBean todo) {
        this.msg = msg;
        this.todo = todo;
    }

    public String getMsg() {
        return msg;
    }

    public TodoBean getTodo() {
        return todo;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTodo(TodoBean todo) {
        this.todo = todo;
    }
}
