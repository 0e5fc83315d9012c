/*
 * Holds a phone number and a call id, both defaulting to empty strings.
 */
package com.dralerix.crm.data.model

data class QueueBean(var phone:String  = "",var callId :String = "")
