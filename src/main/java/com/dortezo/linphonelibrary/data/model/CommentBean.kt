package com.dortezo.linphonelibrary.data.model

/**
 * Recursive tree: each comment nests its child comments, which default to an empty list.
 */
data class CommentBean(
    var comment_id:String="",//评论id
    var nickname:String="",//昵称
    var content:String="",//评论内容
    var create_time:String="",//时间戳
    var recharge_id:String="",//线索id
    var pid:String="",//父评论id
    var children_comment:MutableList<CommentBean> = mutableListOf()//子评论列表
)
