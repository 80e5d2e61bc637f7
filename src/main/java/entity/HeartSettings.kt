package entity

import androidx.annotation.DrawableRes

/** How a short video's flying heart looks and flies: its picture and how long it takes to rise. */
data class HeartSettings(@DrawableRes val icon: Int, val durationMillis: Int = 800)
