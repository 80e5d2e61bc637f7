package app.compose.screens

import android.content.Intent
import com.evtanex.nova.VideoActivity
import com.evtanex.nova.VideoListActivity

/** The list activity's callbacks; kind 1 (a tapped video) opens VideoActivity for the video id, with no cover url. */
class ActivityLambda(private val activity: VideoListActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(id: Any?) {
        activity.startActivity(Intent(activity, VideoActivity::class.java).putExtra("id", id as String).putExtra("cover-url", ""))
    }
}
