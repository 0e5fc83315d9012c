/*
 * Scene id, types and name, made Serializable for Java serialization.
 */
package com.dortezo.linphonelibrary.data.model

import java.io.Serializable

data class SceneBean(
        var scene_id: Int = 0,
        var types: String = "",
        var name: String = ""
):Serializable
