/*
 * Gson type token that captures FileBean as the target type for parsing.
 */
package com.dortezo.linphonelibrary.ui

import com.google.gson.reflect.TypeToken
import com.dortezo.linphonelibrary.mode.FileBean

internal class UploadFileOutBeanType : TypeToken<FileBean>()
