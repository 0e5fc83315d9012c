/*
 * Gives Gson the runtime type AddPicOutBean, which UploadSuccessHandler uses to parse the upload
 * response.
 */
package com.dortezo.linphonelibrary.ui.activity

import com.google.gson.reflect.TypeToken
import com.dortezo.linphonelibrary.data.model.AddPicOutBean

class UploadOutBeanTypeToken : TypeToken<AddPicOutBean?>()
