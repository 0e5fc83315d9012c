/*
 * Holds one activity record as plain data with no logic: every string field defaults to empty,
 * while the file, image and four related-record lists have no default and must be passed by every
 * caller.
 */
package com.dortezo.linphonelibrary.data.model

import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if the FileRecordBean and RelatedBean objects in
 * its lists are serializable too.
 */
data class FollowRecordBean(
var activity_id: String ="",
var types: String ="",
var activity_type_id: String ="",
var type: String ="",
var status: String ="",
var lng: String ="",
var lat: String ="",
var address: String ="",
var customer_ids: String ="",
var contract_ids: String ="",
var leads_ids: String ="",
var activity_type: String ="",
var activity_type_name: String ="",
var content: String ="",
var category: String ="",
var next_time: String ="",
var business_ids: String ="",
var contacts_ids: String ="",
var create_time: String ="",
var update_time: String ="",
var create_user_id: String ="",
var create_user_name: String ="",
var fileList: List<FileRecordBean>,
var imgList: List<FileRecordBean>,

var business_list: List<RelatedBean>,
var contacts_list: List<RelatedBean>,
var contract_list: List<RelatedBean>,
var customer_list: List<RelatedBean>

): Serializable
