/*
 * Captures ArrayList<CustomerListBean> as a runtime type, so Gson can deserialize customer lists.
 */
package com.dortezo.linphonelibrary.ui.activity

import com.google.gson.reflect.TypeToken
import com.dortezo.linphonelibrary.data.model.CustomerListBean

import java.util.ArrayList

class CustomerListTypeToken : TypeToken<ArrayList<CustomerListBean>?>()
