/*
 * Task factory that builds startup tasks by name through TaskCreator.
 */
package com.dortezo.linphonelibrary.app

import com.effective.android.anchors.Project

class AppTaskFactory : Project.TaskFactory(TaskCreator)
