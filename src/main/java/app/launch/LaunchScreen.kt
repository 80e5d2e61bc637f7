/*
 * Composables for the launch screen: a cropped backdrop image, a bottom row with invite code and
 * version, a loading indicator driven by the launch stage, and a splash video ad with a
 * pill-shaped button. AppLaunchIndicator, SplashAdvertisement and CapsuleCountdownButton each get
 * their view models from Koin and collect StateFlows with lifecycle awareness, so they recompose
 * whenever the launch stage, latest banner or ad state changes. The loading card in
 * AppLaunchIndicator needs latestBanner to be null, while SplashAdvertisement draws only when it
 * is non-null, so both read opposite cases of the same flow.
 */
package app.launch

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.calreria.MainScreenActions
import app.theme3.LightPalette
import app.theme3.LocalSizeConfig
import app.theme3.SystemBarColors as TransparentSystemBars
import app.advertisement.VideoCard
import app.advertisement.AdvertisementViewModel
import app.advertisement.AdIdle
import app.advertisement.AdLoaded
import app.image.ComposeCache
import app.R
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import org.koin.androidx.compose.koinViewModel

/**
 * 启动背景图
 *
 * @param modifier 修饰
 */
@Composable
fun LaunchBackdrop(modifier: Modifier = Modifier) {
    // The resource id comes from LocalSizeConfig, so it follows whatever size config is provided
    // above. Crop keeps the aspect ratio and cuts off any overflow. A null contentDescription
    // marks the image as decorative for accessibility.
    Image(
        painter = painterResource(LocalSizeConfig.current.launchBackdrop),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop
    )
}

/**
 * The default screenContent is the backdrop with a plain Modifier, so it takes the image's own
 * size unless the caller passes other content.
 */
@Composable
fun LaunchScreen(
    showIdCard: @Composable () -> Unit,
    screenContent: @Composable () -> Unit = { LaunchBackdrop(modifier = Modifier) }
) {
    // Both slots run inside TransparentSystemBars, the local alias for SystemBarColors.
    TransparentSystemBars {
        screenContent()
        // Composed after screenContent, so wherever the two overlap the id card draws on top.
        showIdCard()
    }
}


/**
 * 代理商邀请码和应用版本号显示组件
 * 
 * 显示内容：
 * - 左侧：代理商邀请码（从MainViewModel获取）
 * - 右侧：应用版本号（从MainViewModel获取）
 * 
 * 特点：
 * - 两端对齐
 * - 透明到黑色半透明的渐变背景
 * 
 * @param modifier Modifier
 */
@Composable
fun AgentInviteCodeAndAppVersion(
    modifier: Modifier = Modifier
) {
    // Koin resolves the view model from the nearest ViewModelStoreOwner, so other lookups under
    // the same owner share this instance.
    val viewModel = koinViewModel<MainViewModel>()
    
    // The background comes first in the chain, so the gradient also covers the padding and the
    // navigation bar inset. SpaceBetween pushes the invite code to the start and the version to
    // the end.
    Row(
        modifier = modifier
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color.Transparent,          // 顶部：完全透明
                        Color.Black.copy(alpha = 0.2f)  // 底部：20%黑色
                    )
                )
            )
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .navigationBarsPadding(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Both texts share this white caption style. The version is shown as "1." followed by
        // versionName, so a versionName of "2.3" displays as "1.2.3".
        val textStyle = MaterialTheme.typography.caption.copy(
            color = Color.White,
            shadow = androidx.compose.ui.graphics.Shadow()
        )
        
        // 左侧：代理商邀请码
        Text(
            text = viewModel.agentInviteCode,
            style = textStyle
        )
        
        // 右侧：应用版本号
        Text(
            text = "1." + viewModel.versionInfo.value.versionName,
            style = textStyle
        )
    }
}

/**
 * 启动状态指示组件
 * 
 * 根据 appLaunchState 的序号显示不同组件：
 * - 3、4：不显示内容
 * - 5：居中显示 SlowLaunchAnim（慢速启动动画）
 * - 其他：没有开屏广告时显示 LandingView（着陆页）
 * 
 * @param modifier Modifier
 */
@Composable
fun AppLaunchIndicator(
    modifier: Modifier = Modifier
) {
    val mainViewModel = koinViewModel<MainViewModel>()
    val adViewModel = koinViewModel<AdvertisementViewModel>()
    // launchStage is nullable. Its values are SupportingConstrainBlock enum constants, which is
    // the type LandingView receives.
    val appLaunchState by mainViewModel.launchStage.collectAsStateWithLifecycle()
    
    // While the stage is null, nothing is rendered.
    appLaunchState?.let { state ->
        when (state.ordinal) {
            // The branch is chosen by the constant's ordinal position, not its name, so reordering
            // the enum changes which UI each stage gets.
            3, 4 -> {
                // 不显示内容
            }
            5 -> {
                // This branch does not use the caller's modifier. The Box fills the available
                // space so that Alignment.Center can centre the 120dp card inside it.
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    SlowLaunchAnim(
                        modifier = Modifier.align(androidx.compose.ui.Alignment.Center)
                    )
                }
            }
            else -> {
                // These flows are collected only in this branch, so the indicator subscribes to
                // them only for stages other than 3, 4 and 5.
                val latestBanner by adViewModel.latestBanner.collectAsStateWithLifecycle()
                val adState = adViewModel.adState.collectAsStateWithLifecycle().value
                // When a banner arrives, the landing card leaves composition and
                // SplashAdvertisement shows the ad instead.
                if (latestBanner == null) {
                    Column(
                        modifier = modifier.width(120.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // 居中显示 - 有动画
                        LandingView(
                            modifier = Modifier,
                            appLaunchState = state
                        )
                    }
                }
            }
        }
    }
}


/**
 * 着陆页组件 - 显示"加载中"动画和文字
 * 
 * @param modifier Modifier
 * @param appLaunchState 应用启动状态
 */
@Composable
fun LandingView(
    modifier: Modifier = Modifier,
    appLaunchState: SupportingConstrainBlock
) {
    // Width, background and padding are applied in that order, so the rounded translucent card
    // spans the full 120dp, padding included.
    Column(
        modifier = modifier
            .width(120.dp)
            .background(
                color = Color(0x80000000), // 黑色半透明背景
                shape = RoundedCornerShape(10.dp)         // 10.dp 圆角
            )
            .padding(top = 16.dp, bottom = 4.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
            // Lottie 加载动画
            LandingAnimation(
                modifier = Modifier.size(50.dp)
            )
            // Puts a 16dp gap between the 50dp animation and the label.
            Spacer(modifier = Modifier.size(16.dp))
            
            // 加载中文字
            Text(
                text = "加载中",
                color = Color.White,
                fontSize = MaterialTheme.typography.body2.fontSize,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                textAlign = androidx.compose.ui.text.style.TextAlign.Center
            )
        
    }
}

/**
 * Lottie 着陆页动画
 * 
 * @param modifier 修饰符
 */
@Composable
fun LandingAnimation(
    modifier: Modifier = Modifier
) {
    // The composition loads asynchronously from the raw resource given by
    // LocalSizeConfig.current.rows. Until it is ready, it is null and LottieAnimation draws
    // nothing.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(LocalSizeConfig.current.rows))
    // iterations is set to repeat forever, so the animation loops for as long as isPlaying stays
    // true.
    val animationProgress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,  // 启动页始终播放
        iterations = LottieConstants.IterateForever,
    )

    // Progress is passed as a lambda, so it is read at draw time and each animation frame does not
    // force a recomposition.
    LottieAnimation(
        composition = composition,
        progress = { animationProgress },
        modifier = modifier,
    )
}


/**
 * 慢速启动动画
 *
 * 半透明圆角背景中居中显示加载图标和文字
 */
@Composable
fun SlowLaunchAnim(modifier: Modifier = Modifier) {
    // A nearly invisible 5% black card with a fixed 120dp width. Its children are stacked from the
    // top.
    Column(
        modifier = modifier
            .width(120.dp)
            .background(
                color = Color.Black.copy(alpha = 0.05f),
                shape = RoundedCornerShape(10.dp)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Shows the launch_anim drawable at 50dp through ComposeCache, with
        // EnterExitTransitions.enter as the placeholder and EnterExitTransitions.exit as the error
        // content.
        ComposeCache.CachedImage(
            model = R.drawable.launch_anim,
            modifier = Modifier.size(50.dp),
            contentScale = ContentScale.Fit,
            placeholder = EnterExitTransitions.enter,
            error = EnterExitTransitions.exit,
            alignment = Alignment.Center
        )
        // Color(ULong) treats loadingText's value as Compose's packed colour bits, not as an ARGB
        // Int.
        Text(
            text = "冲刺加载中",
            modifier = Modifier.padding(top = 8.dp),
            style = MaterialTheme.typography.caption.copy(
                color = Color(LightPalette.loadingText.toULong()),
                shadow = androidx.compose.ui.graphics.Shadow()
            )
        )
    }
}

/**
 * Renders nothing until latestBanner has a value. After that it shows the banner as full-size
 * video with a button overlaid at the top end.
 */
@Composable
fun SplashAdvertisement(modifier: Modifier = Modifier, component:  MainScreenActions) {
    // 观察开屏广告状态
    val adViewModel = koinViewModel<AdvertisementViewModel>()
    val latestBanner by adViewModel.latestBanner.collectAsStateWithLifecycle()

    latestBanner?.let {
        // A Box lets the button stack over the video and gives access to align for TopEnd
        // placement.
        Box(modifier = modifier) {
            VideoCard(
                it,
                modifier = Modifier.fillMaxSize()
            )

            // 顶部右侧：跳过按钮 / 关闭
            CapsuleCountdownButton(
                Modifier
                    .statusBarsPadding()
                    .padding(end = 16.dp)
                    .align(Alignment.TopEnd),
                component
            )
        }
    }
}

/**
 * Shows nothing while adState is null. Tapping the button passes the current state to
 * component.openGenesisDispatch.
 */
@Composable
fun CapsuleCountdownButton(
    modifier: Modifier = Modifier,
    component: MainScreenActions,
) {
    val adViewModel = koinViewModel<AdvertisementViewModel>()
    val adState by adViewModel.adState.collectAsStateWithLifecycle()

    adState?.let { currentState ->
        val buttonText =
            when (currentState) {
                // A when expression must be exhaustive, so adding another ad state type fails to
                // compile until a label is given for it. Both labels use the state's toString, and
                // AdLoaded gets a "广告 " prefix.
                AdIdle -> "${AdIdle}"
                is AdLoaded -> "广告 $currentState"
            }
        // A 99dp radius is more than half the 34dp height, so the ends become full semicircles.
        // The clip comes before clickable, which keeps the ripple inside the pill.
        Box(
            modifier =
                modifier
                    .size(width = 93.dp, height = 34.dp)
                    .background(
                        color = Color.Black.copy(alpha = 0.3f),
                        shape = RoundedCornerShape(99.dp)
                    )
                    .border(
                        width = 1.dp,
                        color = Color.White,
                        shape = RoundedCornerShape(99.dp)
                    )
                    .clip(RoundedCornerShape(99.dp))
                    .clickable(onClick = { component.openGenesisDispatch(currentState) }),
        ) {
            // The label sits centred in the fixed 93×34dp pill, so longer toString output may not
            // fit.
            Text(
                text = buttonText,
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                fontSize = MaterialTheme.typography.button.fontSize,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }
}
