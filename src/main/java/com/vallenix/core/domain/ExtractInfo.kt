package com.vallenix.core.domain

// 提取信息类
data class ExtractInfo(
    var type: String? = null,
    var regex: String? = null,     // 正则表达式
    var jsCode: String? = null     // JS 代码
)
