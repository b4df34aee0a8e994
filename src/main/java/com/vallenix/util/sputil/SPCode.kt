/*
 * Groups SharedPreferences file names and keys by file. Def exposes the default file name and its
 * guide-page key through getters, while Other holds only a private name.
 */
package com.vallenix.util.sputil

interface SPCode {

    /**
     * 默认使用的SP文件
     */
    interface Def {

        companion object {

            /**
             * SPUtils.default passes this as the preferences file name.
             */
            private val defaultValue = "default"//默认SP
            private val showGuidePageKey = "showGuidePage"//是否展示引导页
            fun getDefaultValue(): String {
                return defaultValue
            }
            fun getShowGuidePageKey(): String {
                return showGuidePageKey
            }
        }

    }

    /**
     * 其他类型的SP文件，根据需求自行添加
     */
    interface Other {

        companion object {

            private val otherValue = "other"

        }

    }
}
