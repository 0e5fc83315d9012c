/*
 * Holds four money amounts as text, each defaulting to "0.00", plus a float rate defaulting to
 * zero.
 */
package com.dortezo.linphonelibrary.data.model

data class AchievementBean(
    var achievementMoney:String = "0.00",
    var contractMoney:String = "0.00",
    var receivablesMoney:String = "0.00",
    var money:String = "0.00",
    var rate:Float = 0f) {

}
