package todo.plan.tomatotime.network.entities

/**
 * Every field has a default, so a no-argument instance is valid; appId, secret, password and iv
 * hold literal placeholder strings.
 */
data class TodolistNetworkConfig(
    //网络配置版本
    var version: Int = 100,
    //网络请求channel
    val channel: String = "",
    //正式服务器地址
    val host: String = "",
    //正式服务器 appId
    val appId: String = "YOUR_APP_ID",
    //正式服务器秘钥
    val secret: String = "YOUR_SECRET",
    //密码
    val password: String = "YOUR_PASSWORD",
    //iv
    val iv: String = "YOUR_IV"
)
