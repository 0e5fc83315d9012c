/*
 * Holds one AuthInfoBean under authentication_info, which defaults to a new empty AuthInfoBean.
 */
package com.dortezo.linphonelibrary.data.model

data class AuthInfoDataBean(var authentication_info: AuthInfoBean = AuthInfoBean())
