/*
 * Type token for Gson parsing of an upload response into AddPicOutBean.
 */
package com.dortezo.linphonelibrary.ui.activity

import com.google.gson.reflect.TypeToken
import com.dortezo.linphonelibrary.data.model.AddPicOutBean

class NextInfoOutBeanType : TypeToken<AddPicOutBean>() {}
