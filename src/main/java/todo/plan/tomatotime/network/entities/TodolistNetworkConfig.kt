/*
 * Bundles the network settings into one data class where every field has a default, so it can be
 * built with no arguments.
 */
package todo.plan.tomatotime.network.entities

data class TodolistNetworkConfig(
    //网络配置版本
    var version: Int = 100,
    //网络请求channel
    val channel: String = "",
    //正式服务器地址（系统属性 todolist.api.host，默认本机）
    val host: String = System.getProperty("todolist.api.host", "http://127.0.0.1:8086")!!,
    //正式服务器 appId
    val appId: String = "YOUR_APP_ID",
    //正式服务器秘钥
    val secret: String = "YOUR_SECRET",
    //密码
    val password: String = "YOUR_PASSWORD",
    //iv
    val iv: String = "YOUR_IV"
)
