package com.dortezo.linphonelibrary.data.model

/**
 * Payload type of LiveDataEvent.followRecordTimeSuccessEvent; nothing posts or reads that event,
 * so no field of it is used.
 */
class DataTypeBean
