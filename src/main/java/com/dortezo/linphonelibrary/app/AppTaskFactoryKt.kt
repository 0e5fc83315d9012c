package com.dortezo.linphonelibrary.app

import java.util.Random

// Busy-waits for the given time to simulate work
fun doJob(millis: Long) {
    // The end time is fixed once, so a zero or negative millis returns at once.
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        val random = Random().nextInt(99)
        val remainder = random % 90
    }
}
