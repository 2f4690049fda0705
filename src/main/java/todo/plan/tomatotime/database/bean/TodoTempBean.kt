package todo.plan.tomatotime.database.bean

//暂存

class TodoTempBean() {
            var title :String? =null
            var beginForParent :Long = 0L
            var beginForChild :Long = 0L
            var end :Long = 0L
            var categoryId :String? =null //分类id
            var description :String? =null  //简述

            var clock :Long = 0L
            var rule :String? =null

            var createTime = 0L
            var type = 2
            var isFinished = false
            var finishTime = 0L

    //reset
    fun format(){
        // With no child date, any rule, clock and end are dropped, so an undated item keeps no
        // repeat or reminder.
        if (this.beginForChild ==0L){
            this.rule =null
            this.clock =0L
            this.end =0L
        }
    }

    fun isEquals(bean: TodoBean):Boolean {
        // Only the fields listed here are compared; `beginForChild`, `createTime` and the finish
        // state never count as a change.
        return this.title==bean.title
                && this.categoryId==bean.cid
                && this.description==bean.description
                && this.beginForParent==bean.begin
                && this.type==bean.type
                && this.clock==bean.clock
                && this.rule==bean.rule
                && this.end==bean.end
    }

    /**
     * `beginForChild`, `isFinished` and `finishTime` are left untouched, so they keep whatever
     * values they had before.
     */
    fun setup(bean: TodoBean) {
        this.beginForParent = bean.begin
        this.end = bean.end
        this.categoryId = bean.cid
        this.title = bean.title
        this.description = bean.description
        this.type = bean.type
        this.clock = bean.clock
        this.rule = bean.rule
        createTime = bean.timeCreate
    }
}
