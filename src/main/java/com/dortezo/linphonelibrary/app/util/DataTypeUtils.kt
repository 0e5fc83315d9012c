/*
 * Turns numeric string codes into display labels and table-style keys, and builds the sort menus
 * offered for each record list. The two lookups share one code scheme: "1" to "7" mean the same
 * record kind in both, but only the label lookup goes on to "12". Each sort list is a computed
 * property, so every read builds a new list of ClueSortBean entries. Each entry pairs a field key
 * with "asc" or "desc" and a Chinese label.
 */
package com.dortezo.linphonelibrary.app.util

import com.dortezo.linphonelibrary.data.model.ClueSortBean

object DataTypeUtils {

    /**
     *  动态类型
     */
    fun getActivityType(code: String): String {
        // Matching is exact string equality, so "01", " 1" or an empty code all fall to else.
        // Example: "10" gives the schedule label, while "13" gives "", which callers cannot tell
        // apart from any other unknown code.
        return when (code) {
            //线索
            "1" -> {
                "线索"
            }
            //客户
            "2" -> {
                "客户"
            }
            //联系人
            "3" -> {
                "联系人"
            }
            //产品
            "4" -> {
                "产品"
            }
            //商机
            "5" -> {
                "商机"
            }
            //合同
            "6" -> {
                "合同"
            }
            //回款
            "7" -> {
                "回款"
            }
            //日志
            "8" -> {
                "日志"
            }
            //审批
            "9" -> {
                "审批"
            }
            //日程
            "10" -> {
                "日程"
            }
            //任务
            "11" -> {
                "任务"
            }
            //发邮件
            "12" -> {
                "发邮件"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Covers only codes "1" to "7" and returns "crm_"-prefixed keys. Codes "8" to "12" have labels
     * in getActivityType but return "" here. Example: "6" gives "crm_contract" and "9" gives "".
     */
    fun getActivityTypes(code: String): String {
        return when (code) {
            //线索
            "1" -> {
                "crm_leads"
            }
            //客户
            "2" -> {
                "crm_customer"
            }
            //联系人
            "3" -> {
                "crm_contacts"
            }
            //产品
            "4" -> {
                "crm_product"
            }
            //商机
            "5" -> {
                "crm_business"
            }
            //合同
            "6" -> {
                "crm_contract"
            }
            //回款
            "7" -> {
                "crm_receivables"
            }
            else -> {
                ""
            }
        }
    }

    //线索排序
    val clueSortList: MutableList<ClueSortBean> get() {
        // The custom get() runs on every access, so each read builds a fresh list. Editing a
        // returned list never changes what the next read returns.
        val mutableList = mutableListOf<ClueSortBean>()
        mutableList.add(ClueSortBean("name", "asc", "线索名称正序"))
        mutableList.add(ClueSortBean("name", "desc", "线索名称倒序"))
        mutableList.add(ClueSortBean("create_time", "asc", "创建时间正序"))
        mutableList.add(ClueSortBean("create_time", "desc", "创建时间倒序"))
        mutableList.add(ClueSortBean("last_time", "asc", "最后跟进时间正序"))
        mutableList.add(ClueSortBean("last_time", "desc", "最后跟进时间倒序"))
        // Entries come in pairs per field, ascending before descending, so index 0 is name
        // ascending and index 5 is last_time descending.
        return mutableList
    }

    //客户排序
    val customerSortList: MutableList<ClueSortBean> get() {
        val mutableList = mutableListOf<ClueSortBean>()
        // Same six keys in the same order as clueSortList; only the labels differ.
        mutableList.add(ClueSortBean("name", "asc", "客户名称正序"))
        mutableList.add(ClueSortBean("name", "desc", "客户名称倒序"))
        mutableList.add(ClueSortBean("create_time", "asc", "创建时间正序"))
        mutableList.add(ClueSortBean("create_time", "desc", "创建时间倒序"))
        mutableList.add(ClueSortBean("last_time", "asc", "最后跟进时间正序"))
        mutableList.add(ClueSortBean("last_time", "desc", "最后跟进时间倒序"))
        return mutableList
    }

    //联系人排序
    val contactsSortList: MutableList<ClueSortBean> get() {
        val mutableList = mutableListOf<ClueSortBean>()
        // Unlike the clue and customer lists, this one has no create_time pair, so it holds four
        // entries.
        mutableList.add(ClueSortBean("name", "asc", "联系人名称正序"))
        mutableList.add(ClueSortBean("name", "desc", "联系人名称倒序"))
        mutableList.add(ClueSortBean("last_time", "asc", "最后跟进时间正序"))
        mutableList.add(ClueSortBean("last_time", "desc", "最后跟进时间倒序"))
        return mutableList
    }

    //合同排序
    val contractSortList: MutableList<ClueSortBean> get() {
        val mutableList = mutableListOf<ClueSortBean>()
        // Eight entries, and the only list that sorts by both money and update_time together with
        // last_time.
        mutableList.add(ClueSortBean("create_time", "asc", "创建时间正序"))
        mutableList.add(ClueSortBean("create_time", "desc", "创建时间倒序"))
        mutableList.add(ClueSortBean("money", "asc", "合同金额正序"))
        mutableList.add(ClueSortBean("money", "desc", "合同金额倒序"))
        mutableList.add(ClueSortBean("update_time", "asc", "更新时间正序"))
        mutableList.add(ClueSortBean("update_time", "desc", "更新时间倒序"))
        mutableList.add(ClueSortBean("last_time", "asc", "最后跟进时间正序"))
        mutableList.add(ClueSortBean("last_time", "desc", "最后跟进时间倒序"))
        return mutableList
    }

    //商机排序
    val businessSortList: MutableList<ClueSortBean> get() {
        val mutableList = mutableListOf<ClueSortBean>()
        // Identical keys and order to contractSortList; only the money labels differ.
        mutableList.add(ClueSortBean("create_time", "asc", "创建时间正序"))
        mutableList.add(ClueSortBean("create_time", "desc", "创建时间倒序"))
        mutableList.add(ClueSortBean("money", "asc", "商机金额正序"))
        mutableList.add(ClueSortBean("money", "desc", "商机金额倒序"))
        mutableList.add(ClueSortBean("update_time", "asc", "更新时间正序"))
        mutableList.add(ClueSortBean("update_time", "desc", "更新时间倒序"))
        mutableList.add(ClueSortBean("last_time", "asc", "最后跟进时间正序"))
        mutableList.add(ClueSortBean("last_time", "desc", "最后跟进时间倒序"))
        return mutableList
    }

    //回款排序
    val receivablesSortList: MutableList<ClueSortBean> get() {
        val mutableList = mutableListOf<ClueSortBean>()
        // Here money comes before create_time, so index 0 is money ascending rather than a time
        // field.
        mutableList.add(ClueSortBean("money", "asc", "回款金额正序"))
        mutableList.add(ClueSortBean("money", "desc", "回款金额倒序"))
        mutableList.add(ClueSortBean("create_time", "asc", "创建时间正序"))
        mutableList.add(ClueSortBean("create_time", "desc", "创建时间倒序"))
        return mutableList
    }

    //回款计划排序
    val receivablesPlanSortList: MutableList<ClueSortBean> get() {
        val mutableList = mutableListOf<ClueSortBean>()
        // Six entries: money first, then create_time and update_time, with no last_time pair.
        mutableList.add(ClueSortBean("money", "asc", "计划金额正序"))
        mutableList.add(ClueSortBean("money", "desc", "计划金额倒序"))
        mutableList.add(ClueSortBean("create_time", "asc", "创建时间正序"))
        mutableList.add(ClueSortBean("create_time", "desc", "创建时间倒序"))
        mutableList.add(ClueSortBean("update_time", "asc", "更新时间正序"))
        mutableList.add(ClueSortBean("update_time", "desc", "更新时间倒序"))
        return mutableList
    }

    //发票排序
    val invoiceSortList: MutableList<ClueSortBean> get() {
        val mutableList = mutableListOf<ClueSortBean>()
        // Sorts on invoice_money rather than the money key used by the contract, business and
        // receivables lists.
        mutableList.add(ClueSortBean("invoice_money", "asc", "开票金额正序"))
        mutableList.add(ClueSortBean("invoice_money", "desc", "开票金额倒序"))
        mutableList.add(ClueSortBean("create_time", "asc", "创建时间正序"))
        mutableList.add(ClueSortBean("create_time", "desc", "创建时间倒序"))
        return mutableList
    }

    //回访排序
    val visitSortList: MutableList<ClueSortBean> get() {
        val mutableList = mutableListOf<ClueSortBean>()
        // The number and visit_time keys appear in no other list here.
        mutableList.add(ClueSortBean("number", "asc", "回访编号正序"))
        mutableList.add(ClueSortBean("number", "desc", "回访编号倒序"))
        mutableList.add(ClueSortBean("visit_time", "asc", "回访时间正序"))
        mutableList.add(ClueSortBean("visit_time", "desc", "回访时间倒序"))
        return mutableList
    }


    //产品排序
    val productSortList: MutableList<ClueSortBean> get() {
        val mutableList = mutableListOf<ClueSortBean>()
        // The only list that offers the price key.
        mutableList.add(ClueSortBean("name", "asc", "产品名称正序"))
        mutableList.add(ClueSortBean("name", "desc", "产品名称倒序"))
        mutableList.add(ClueSortBean("price", "asc", "产品价格正序"))
        mutableList.add(ClueSortBean("price", "desc", "产品价格倒序"))
        mutableList.add(ClueSortBean("update_time", "asc", "更新时间正序"))
        mutableList.add(ClueSortBean("update_time", "desc", "更新时间倒序"))
        return mutableList
    }

    //客户公海
    val customerPoolSortList: MutableList<ClueSortBean> get() {
        // Pairs name with into_pool_time and has no create_time or last_time option.
        val mutableList = mutableListOf<ClueSortBean>()
        mutableList.add(ClueSortBean("name", "asc", "客户名称正序"))
        mutableList.add(ClueSortBean("name", "desc", "客户名称倒序"))
        mutableList.add(ClueSortBean("into_pool_time", "asc", "放入公海时间正序"))
        mutableList.add(ClueSortBean("into_pool_time", "desc", "放入公海时间倒序"))
        return mutableList
    }
}
