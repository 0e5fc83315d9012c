/*
 * Holds a process-wide set of event channels. Each channel is a MutableResult typed by its
 * payload, so one screen or service can post a value and any observer of that same field receives
 * it without either side holding a reference to the other. Because the holder is a Kotlin object,
 * each field is created once, on first access, and shared by every caller. Channels are fully
 * independent: posting on one never touches another, and nothing here orders events across
 * channels.
 */
package com.dortezo.linphonelibrary.app.ext

import android.content.Intent
import com.kunminx.architecture.domain.message.MutableResult
import com.dortezo.linphonelibrary.data.model.CompanyBean
import com.dortezo.linphonelibrary.data.model.CustomFieldBean
import com.dortezo.linphonelibrary.data.model.DataTypeBean
import com.dortezo.linphonelibrary.data.model.IndustryBean
import com.dortezo.linphonelibrary.data.model.LocationSuccessBean
import com.dortezo.linphonelibrary.data.model.TempBean
import com.dortezo.linphonelibrary.data.model.TreeBean
import com.dortezo.linphonelibrary.data.model.UserIdBean
import com.dortezo.linphonelibrary.data.model.UserInfoBean

/**
 * 说明:event
 */object LiveDataEvent{
    //关闭UI
    val closeUIEvent:MutableResult<Boolean> = MutableResult()
    //拨打电话比如102
    val callActionEvent:MutableResult<String> = MutableResult()
    //隐藏键盘
    val hideKeyboardEvent:MutableResult<String> = MutableResult()
    //链接创建工单
    val toWorkOrderEvent:MutableResult<String> = MutableResult()
    //小窗口
    val smallCallingEvent:MutableResult<String> = MutableResult()
    //登录成功
    val loginEvent:MutableResult<Boolean> = MutableResult()
    //消息全部已阅
    val messageAllDealEvent:MutableResult<Boolean> = MutableResult()
    //隐藏悬浮窗
    val hideFloatingWindowEvent:MutableResult<Boolean> = MutableResult()
    //重新授权
    val authInfoEvent:MutableResult<UserInfoBean> = MutableResult()
    //设置界面
    val updateCommonSettingEvent:MutableResult<Boolean> = MutableResult()
    /**
     * Quick settings have their own Boolean channel, separate from the common settings channel
     * above, so posting one never wakes observers of the other.
     */
    val updateQuickSettingEvent:MutableResult<Boolean> = MutableResult()
    /**
     * The payload type is a non-null String, so a publisher must always send some text on this
     * channel.
     */
    val scanQrCodeEvent:MutableResult<String> = MutableResult()
    /**
     * The payload is an untyped map, so its keys and value types are agreed only by convention. A
     * renamed key on one side still compiles but breaks the other side at runtime.
     */
    val homeDataTypeEvent:MutableResult<Map<String,Any>> = MutableResult()
    //选择团队
    val depItemEvent:MutableResult<TreeBean> = MutableResult()
    /**
     * This channel carries TreeBean just like depItemEvent, but as a separate field it lets each
     * selection flow be observed without triggering the other.
     */
    val seldepItemEvent:MutableResult<TreeBean> = MutableResult()
    /**
     * User selection has its own UserIdBean channel alongside the two TreeBean channels above.
     */
    val selUserItemEvent:MutableResult<UserIdBean> = MutableResult()
    //转移数据成功
    val clueTransferSuccessEvent:MutableResult<Boolean> = MutableResult()
    /**
     * There is one Boolean channel per record kind. An observer must subscribe to the exact kind
     * it shows, since a success posted for one kind is not seen on the others.
     */
    val customerTransferSuccessEvent:MutableResult<Boolean> = MutableResult()
    val productTransferSuccessEvent:MutableResult<Boolean> = MutableResult()
    val contactsTransferSuccessEvent:MutableResult<Boolean> = MutableResult()
    val invoiceTransferSuccessEvent:MutableResult<Boolean> = MutableResult()
    //新增按钮
    val addButtonShowEvent:MutableResult<String> = MutableResult()
    /**
     * Unlike most success channels, this one carries a String, so observers get a value from the
     * publisher rather than only a flag.
     */
    val addFollowRecordSuccessEvent:MutableResult<String> = MutableResult()
    //暂停自动拨打下个电话
    val pauseAutoCallPhone:MutableResult<String> = MutableResult()
    //绑定别名
    val bindAliasEvent:MutableResult<String> = MutableResult()
    //单个数据排序
    val clueSortEvent:MutableResult<Map<String,Any>> = MutableResult()
    /**
     * Every list has its own sort channel with the same Map<String,Any> shape. Keys are not
     * checked by the type system, so the publisher's keys must match what that list's observer
     * reads.
     */
    val clueNotCalledSortEvent:MutableResult<Map<String,Any>> = MutableResult()
    val clueCalledSortEvent:MutableResult<Map<String,Any>> = MutableResult()
    val customerSortEvent:MutableResult<Map<String,Any>> = MutableResult()
    val nearbyCustomerSortEvent:MutableResult<Map<String,Any>> = MutableResult()
    val customerPoolSortEvent:MutableResult<Map<String,Any>> = MutableResult()
    val contactsSortEvent:MutableResult<Map<String,Any>> = MutableResult()
    val businessSortEvent:MutableResult<Map<String,Any>> = MutableResult()
    val contractSortEvent:MutableResult<Map<String,Any>> = MutableResult()
    val receivablesSortEvent:MutableResult<Map<String,Any>> = MutableResult()
    /**
     * Receivables and receivables plans sort on separate channels, even though they share a
     * payload shape.
     */
    val receivablesPlanSortEvent:MutableResult<Map<String,Any>> = MutableResult()
    val productSortEvent:MutableResult<Map<String,Any>> = MutableResult()
    val invoiceSortEvent:MutableResult<Map<String,Any>> = MutableResult()
    val visitSortEvent:MutableResult<Map<String,Any>> = MutableResult()
    val todayCustomerSortEvent:MutableResult<Map<String,Any>> = MutableResult()
    /**
     * This is the last per-list sort channel. A new sortable list needs its own field here to stay
     * isolated from the others.
     */
    val followRecordSortEvent:MutableResult<Map<String,Any>> = MutableResult()
    //选择时间
    val followRecordTimeSuccessEvent:MutableResult<DataTypeBean> = MutableResult()
    //选择类型成功
    val followRecordTypeSuccessEvent:MutableResult<Map<String,Any>> = MutableResult()
    //列表创建本地数据成功
    val customerCreateSuccessEvent:MutableResult<Boolean> = MutableResult()
    /**
     * There is one creation channel per record kind. Posting here does not also post to
     * createSuccessEvent below, which is a separate String channel.
     */
    val clueCreateSuccessEvent:MutableResult<Boolean> = MutableResult()
    val productCreateSuccessEvent:MutableResult<Boolean> = MutableResult()
    val contractCreateSuccessEvent:MutableResult<Boolean> = MutableResult()
    val contactsCreateSuccessEvent:MutableResult<Boolean> = MutableResult()
    val businessCreateSuccessEvent:MutableResult<Boolean> = MutableResult()
    val visitCreateSuccessEvent:MutableResult<Boolean> = MutableResult()
    /**
     * This is the last of the per-kind creation channels.
     */
    val invoiceCreateSuccessEvent:MutableResult<Boolean> = MutableResult()
    //更新公共数据
    val clueUpdateSuccessEvent:MutableResult<Boolean> = MutableResult()
    /**
     * There is one update channel per record kind, each independent of the creation channels
     * above.
     */
    val customerUpdateSuccessEvent:MutableResult<Boolean> = MutableResult()
    val contactsUpdateSuccessEvent:MutableResult<Boolean> = MutableResult()
    val contractUpdateSuccessEvent:MutableResult<Boolean> = MutableResult()
    val receivablesUpdateSuccessEvent:MutableResult<Boolean> = MutableResult()
    val receivablesPlanUpdateSuccessEvent:MutableResult<Boolean> = MutableResult()
    val productUpdateSuccessEvent:MutableResult<Boolean> = MutableResult()
    val visitUpdateSuccessEvent:MutableResult<Boolean> = MutableResult()
    val businessUpdateSuccessEvent:MutableResult<Boolean> = MutableResult()
    /**
     * The general update channel is separate from the per-kind ones. A publisher that wants both
     * general and specific observers to react must post to each.
     */
    val commonUpdateSuccessEvent:MutableResult<Boolean> = MutableResult()
    //产品获取详情
    val getProductDetailInfoEvent:MutableResult<Boolean> = MutableResult()
    /**
     * This Boolean channel sits beside getProductDetailInfoEvent and carries the same payload
     * type, but the two have separate observers.
     */
    val getInvoiceDetailInfoEvent:MutableResult<Boolean> = MutableResult()
    val selCustomerPoolEvent:MutableResult<String> = MutableResult()
    val sortMessageEvent:MutableResult<String> = MutableResult()
    val refreshMessageEvent:MutableResult<String> = MutableResult()
    val refreshHomeEvent:MutableResult<String> = MutableResult()
    /**
     * This is its own channel. Posting to it does not by itself post to any per-list refresh
     * channel below.
     */
    val refreshAllDataEvent:MutableResult<String> = MutableResult()
    val refreshCLueDetailEvent:MutableResult<String> = MutableResult()
    /**
     * This is a String channel, distinct from the per-kind Boolean creation channels above.
     */
    val createSuccessEvent:MutableResult<String> = MutableResult()
    val updateCustomerInfoEvent:MutableResult<Boolean> = MutableResult()
    val updateBusinessInfoEvent:MutableResult<Boolean> = MutableResult()
    //审核通过事件
    val examinePassEvent:MutableResult<Boolean> = MutableResult()
    /**
     * The payload is a String, so the selected type travels as text.
     */
    val activityTypeSelect:MutableResult<String> = MutableResult()

    //刷新列表
    val refreshLeadsListEvent:MutableResult<String> = MutableResult()
    /**
     * There is one refresh channel per list. Each list observer reacts only to its own field.
     */
    val refreshCustomerListEvent:MutableResult<String> = MutableResult()
    val refreshBusinessListEvent:MutableResult<String> = MutableResult()
    val refreshContractListEvent:MutableResult<String> = MutableResult()
    val refreshContactsListEvent:MutableResult<String> = MutableResult()
    val refreshReceivablesListEvent:MutableResult<String> = MutableResult()
    val refreshReceivablesPlanListEvent:MutableResult<String> = MutableResult()
    val refreshProductListEvent:MutableResult<String> = MutableResult()
    val refreshInvoiceListEvent:MutableResult<String> = MutableResult()
    /**
     * This is the last per-list refresh channel.
     */
    val refreshVisitListEvent:MutableResult<String> = MutableResult()
    ///更新用户信息
    val updateUserInfoEvent:MutableResult<Boolean> = MutableResult()
    //初始话坐席数据
    val initSeatStatusEvent:MutableResult<Boolean> = MutableResult()
    /**
     * This Boolean channel is independent of bindPhoneSuccessEvent further down.
     */
    val addPhoneSuccess:MutableResult<Boolean> = MutableResult()
    //拒绝授权
    val allPermissionEvent:MutableResult<Boolean> = MutableResult()
    //城市信息
    val cityInfoEvent:MutableResult<LocationSuccessBean> = MutableResult()
    //电话信息
    val callPhoneInfoEvent:MutableResult<String> = MutableResult()
    /**
     * The payload is a String, so the leads item is sent as text, not as a bean.
     */
    val delLeadsInfoEvent:MutableResult<String> = MutableResult()
    //设置来电筛选
    val setCallTypeEvent:MutableResult<Int> = MutableResult()
    //token失效
    val tokenFail:MutableResult<Boolean> = MutableResult()
    /**
     * Phone binding, clearing and app exit each use separate Boolean channels.
     */
    val bindPhoneSuccessEvent:MutableResult<Boolean> = MutableResult()
    val clearPhone:MutableResult<Boolean> = MutableResult()
    val exitAppEvent:MutableResult<Boolean> = MutableResult()
    /**
     * This channel carries a String value, so observers receive the new value, not just a signal.
     */
    val updateRecordPath:MutableResult<String> = MutableResult()
    /**
     * The switch is sent as a String.
     */
    val clueSwitchEvent:MutableResult<String> = MutableResult()
    //自动拨打下一个电话
    val autoCallNextPhone:MutableResult<Map<String,String>> = MutableResult()
    //任务搜索客户返回
    val taskSearchCustomerEvent:MutableResult<Boolean> = MutableResult()
    //通话结束事件
    val callPhoneFinishEvent:MutableResult<String> = MutableResult()
    //长时间无操作状态更新
    val checkStatusUpdateEvent:MutableResult<String> = MutableResult()
    //壳帐户收款代码
    val rechargeAccountCodeEvent:MutableResult<CompanyBean> = MutableResult()
    /**
     * This channel carries CompanyBean like the recharge channel above, but the two are observed
     * separately.
     */
    val receivingAccountCodeEvent:MutableResult<CompanyBean> = MutableResult()
    val industryInfoEvent:MutableResult<IndustryBean> = MutableResult()
    /**
     * The payload is TempBean, distinct from the TreeBean used by the team selection channels.
     */
    val depDataEvent:MutableResult<TempBean> = MutableResult()
    /**
     * The payload type is Any, so observers must cast it themselves. A mismatch between what is
     * posted and what is cast fails only at runtime.
     */
    val rechargeDataEvent:MutableResult<Any> = MutableResult()
    //开户数据
    val openAccountDataEvent:MutableResult<Any> = MutableResult()
    //开户明细刷新
    val openAccountListRefreshEvent:MutableResult<Any> = MutableResult()
    //过滤器
    val filterInfoEvent:MutableResult<MutableList<CustomFieldBean>> = MutableResult()
    //重置过滤器
    val resetFilterEvent:MutableResult<MutableList<CustomFieldBean>> = MutableResult()
    /**
     * These three channels carry whole Intents, so observers read extras from them by the keys the
     * publisher used.
     */
    val locateResultEvent:MutableResult<Intent> = MutableResult()
    val userResultEvent:MutableResult<Intent> = MutableResult()
    val depResultEvent:MutableResult<Intent> = MutableResult()
    val simRingingActionEvent:MutableResult<String> = MutableResult()
    /**
     * These four Int channels are independent. Each observer must know which one its publisher
     * posts to.
     */
    val updateNoCallDataEvent:MutableResult<Int> = MutableResult()
    val updateCallDataEvent:MutableResult<Int> = MutableResult()
    val updateBlackDataEvent:MutableResult<Int> = MutableResult()
    val updateDelCallCountEvent:MutableResult<Int> = MutableResult()
    /**
     * Hang-up and ringing are separate String channels, so an observer of one never sees the
     * other.
     */
    val simCallHangUp:MutableResult<String> = MutableResult()
    val simCallRinging:MutableResult<String> = MutableResult()
    /**
     * The payload is a String value.
     */
    val initTokenEvent:MutableResult<String> = MutableResult()
    //悬浮窗显示
    val showFloatingInfoEvent:MutableResult<String> = MutableResult()
    //设置电话城市
    val phoneCityInfoEvent:MutableResult<String> = MutableResult()
    /**
     * enableSpeakerEvent2 and enableSpeakerEvent are distinct channels of the same type. Posting
     * to one never reaches observers of the other, so a caller must use the field its observer
     * listens on.
     */
    val enableSpeakerEvent2:MutableResult<Boolean> = MutableResult()
    val enableSpeakerEvent:MutableResult<Boolean> = MutableResult()
    /**
     * The payload is Map<String,String>, so values need no cast, unlike the Map<String,Any>
     * channels above.
     */
    val longSignPhone:MutableResult<Map<String ,String>> = MutableResult()
    /**
     * The payload is a String, matching the other navigation-style channels here.
     */
    val toCustomerEvent:MutableResult<String> = MutableResult()

}
