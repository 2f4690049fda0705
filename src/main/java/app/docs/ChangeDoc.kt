/*
 * Declares a source-retained annotation that holds free-text description and version strings, so
 * the compiler drops it and reflection can never read it.
 */
package app.docs

// 记录逻辑描述与版本信息的文档注解
@MustBeDocumented
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.EXPRESSION,
    AnnotationTarget.VALUE_PARAMETER
)
@Retention(AnnotationRetention.SOURCE)
annotation class ChangeDoc(
    // 修改逻辑的描述
    val changeDesc: String = "",
    // 修改的版本号
    val changeVersion: String = "",
    // 创建的版本号
    val createVersion: String = "",
    // 逻辑描述
    val desc: String = ""
)
