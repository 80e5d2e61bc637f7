package app.ui.component

import androidx.annotation.RawRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.novel.net.SearchBar
import app.util2.CoreUtils
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec

@Composable
fun FavoriteAnimation(
    modifier: Modifier = Modifier,
    size: Dp,
    animationType: AvailableCDNsUpdate,
    favorite: Boolean,
    @RawRes animation: Int
) {
    // The composition is read once when the effect starts; it is not a key, so later changes do
    // not restart the effect.
    val composition by CoreUtils.rememberLottieComposition(spec = LottieCompositionSpec.RawRes(animation))
    val animationState = SearchBar.rememberAnimationState()
    // Replays the animation whenever the type or the favorite flag changes
    LaunchedEffect(key1 = animationType, key2 = favorite) {
        FavoriteAnimationSuspend(
            animationType = animationType,
            favorite = favorite,
            animationState = animationState,
            composition = composition
        )
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Progress is passed as a lambda, so each frame's read happens at draw time rather than
        // recomposing the caller.
        LottieAnimation(
            composition = composition,
            progress = { animationState.progress },
            modifier = Modifier
                .align(Alignment.Center)
                .size(size)
        )
    }
}
