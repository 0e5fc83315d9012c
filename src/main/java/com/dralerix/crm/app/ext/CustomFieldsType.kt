/*
 * Collects the string keys for custom form field types, grouped into text, selection, number, time
 * and other kinds. The annotation has SOURCE retention, so nothing of it stays in compiled code.
 * The const val values are inlined where they are used, so changing a value means recompiling
 * every user.
 */
package com.dralerix.crm.app.ext

import kotlin.annotation.AnnotationRetention

//自定义枚举变量
@Retention(AnnotationRetention.SOURCE)
annotation class CustomFieldsType {
    /**
     * Each value is a plain, case-sensitive string key. CREATE_SINGLE_LINE_TEXT and CREATE_ADDRESS
     * are both "text", so a "text" key equals either constant and cannot tell them apart.
     * CREATE_WY_SELECT and CREATE_WY_SELECT1 share a comment but have different values.
     */
    companion object {
        /**
         * 文本类型
         */
        //单行文本
        const val CREATE_SINGLE_LINE_TEXT = "text"

        //多行文本
        const val CREATE_MULTILINE_TEXT = "textarea"

        //地址
        const val CREATE_ADDRESS = "text"

        //网址
        const val CREATE_WEBSITE_TEXT = "website"

         //手机号
        const val CREATE_PHONE = "mobile"

        //邮箱
        const val CREATE_EMAIL = "email"

        /**
         * 选择类型
         */
        //下拉单选
        const val CREATE_SINGLE_SELECT = "select"

        //多选
        const val CREATE_MULTIPLE_SELECT = "checkbox"

        //分类
        const val CREATE_CATEGORY = "category"

         /**
         * 数字类型
         */
        //数字
        const val CREATE_NUMBER = "number"

        //浮点数
        const val CREATE_FLOATNUMBER = "floatnumber"

        //百分比
        const val CREATE_PERCENT = "percent"

        /**
         * 时间类型
         */
        //日期
        const val CREATE_DATE = "date"

        //日期区间
        const val CREATE_DATE_RANGE = "date_interval"

        //日期时间
        const val CREATE_DATE_TIME = "datetime"

         /**
         * 其他类型
         */
        //定位
        const val CREATE_LOCATE = "location"

        //员工
        const val CREATE_PERSONNEL = "user"

        //单选员工
        const val CREATE_SINGLE_USER = "single_user"

        //部门
        const val CREATE_DEPARTMENT = "structure"

        //职位
        const val CREATE_POSITION = "position"

        //客户
        const val CREATE_CUSTOMER = "customer"

        //联系人
        const val CREATE_CONTACTS = "contacts"

        //产品
        const val CREATE_PRODUCT = "product"

        //商机
        const val CREATE_BUSINESS = "business"

        //合同
        const val CREATE_CONTRACT = "contract"

        //回款计划
        const val CREATE_RECEIVABLES_PLAN = "receivables_plan"

         //线索
        const val CREATE_LEADS = "leads"

        //商机状态组
        const val CREATE_BUSINESS_STATUS = "business_status"

        /**
         * Unlike CREATE_ADDRESS, this key has its own value, "map_address", so it never matches a
         * plain "text" field.
         */
        const val CREATE_MAP_ADDRESS = "map_address"

        //详细描述
        const val CREATE_DESC_TEXT = "desc_text"

        //商机组
        const val CREATE_BUSINESS_TYPE = "business_type"

        //附件
        const val CREATE_FILE = "file"

        //手写签名
        const val CREATE_HANDWRITTEN_SIGNATURE = "handwriting_sign"

        //是否
        const val CREATE_BOOLEAN_VALUE = "boolean_value"

        //业务审批
        const val CREATE_CHECK_USER = "check_user"

        //行云业务
        const val CREATE_WY_SELECT = "wy_select"

        //行云业务
        const val CREATE_WY_SELECT1 = "wy_select1"
    }
}
