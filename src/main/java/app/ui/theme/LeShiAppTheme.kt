/*
 * Defines the app's shared theme values: a root composable theme wrapper, a video-cover style
 * provider, two button-style builders and one theme-data value per screen. A single gradient brush
 * and a single background image are created first and reused by most screen themes, so a change to
 * either one affects every screen that uses it. All top-level values are plain properties that
 * Kotlin initializes once, in declaration order, when the file's class loads. Only the two builder
 * functions make a new ButtonStyle on each call.
 */
package app.ui.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.locals.AvatarStyle
import app.shortvideo.theme.ShortVideoListScreenThemeData
import app.shortvideo.theme.ShortVideoPlayerThemeData
import app.shortvideo.theme.UploaderThemeData
import app.theme2.AuthScreenThemeData
import app.theme2.BusinessCoopScreenThemeData
import app.theme2.MyVideosScreenThemeData
import app.theme2.SettingScreenThemeData
import app.theme3.AppBarThemeData
import app.theme3.GradientColors
import app.theme3.AppPalette as LightPalette
import app.style.LocalDarkMode
import app.style.PlayerControlsThemeData
import app.theme3.SharedDefaults
import app.theme3.SizeConfig
import app.theme3.TabThemeData
import app.theme3.ThemeMode
import app.theme3.ThemeModeHelper
import app.theme3.AppPalette as Colors2
import app.ui.component.BorderColors
import app.ui.component.BorderStyle
import app.ui.component.ButtonStyle
import app.ui.component.DrawableImage
import app.ui.component.buttonTextStyle
import app.ui.component.defaultStyle
import app.ui.component.UpdateDialogStyleData
import app.ui.component.borderColorsOf
import app.ui.tag.BadgeStyle
import app.video.ui.ProvideVideoCoverStyle
import app.video.ui.VideoCoverPosition
import discover.theme.DiscoverThemeData
import valsania.FilterScreenThemeData
import harz.svzdu.sfmi.fjqmh.R
import ui.gamescreen.GameScreenDefaults
import ui.gamescreen.GameScreenThemeData

/**
 * Kotlin initializes top-level properties in the order they are declared. This gradient and
 * backgroundImage must therefore stay above every property that reads them, or those properties
 * would see them before they are set.
 */
val backgroundGradient = Brush.verticalGradient(GradientColors.backgroundColors)

val backgroundImage: DrawableImage = DrawableImage(R.drawable.img_lsav_app_background)

@Composable
fun ProvideRootVideoCoverStyle(onRender: @Composable () -> Unit) {
  // Fixes the cover position, subtitle colour, 10.dp corners and placeholder for every cover drawn
  // inside onRender, which is passed on unchanged as the content.
  ProvideVideoCoverStyle(
    position = VideoCoverPosition.CoverBottom,
    subtitleColor = Color.White,
    shape = RoundedCornerShape(10.dp),
    placeholder = R.drawable.ic_heart_outlined,
    content = onRender
  )
}

/**
 * Each call copies defaultStyle and returns a new style with white title text and a vertical
 * titleColors gradient. The background shape has square corners, while the button shape itself is
 * rounded to 99.dp.
 */
fun createGradientTitleStyle(): ButtonStyle {
  return defaultStyle
    .let { style ->
      style.copy(
        titleStyle = buttonTextStyle.copy(
          color = Color.White
        ),
        background = BorderColors(
          brush = Brush.verticalGradient(GradientColors.titleColors),
          shape = RoundedCornerShape(0.dp),
        ),
        shape = RoundedCornerShape(99.dp)
      )
    }
}

/**
 * Matches createGradientTitleStyle, but the background uses the shared backgroundGradient. Its
 * background corners are 99.dp, the same as the button shape.
 */
fun createPillTitleStyle(): ButtonStyle {
  return defaultStyle
    .let { style ->
      style.copy(
        titleStyle = buttonTextStyle.copy(
          color = Color.White
        ),
        background = BorderColors(
          brush = backgroundGradient,
          shape = RoundedCornerShape(99.dp),
        ),
        shape = RoundedCornerShape(99.dp)
      )
    }
}

@Composable
fun LeShiAppTheme(
  darkMode: Boolean = false,
  content: @Composable () -> Unit
) {
  // The mode is always Light, whatever darkMode is. darkMode only reaches content through
  // LocalDarkMode.
  val themeMode: ThemeMode = ThemeMode.Light

  ThemeModeHelper(themeMode = themeMode) {
    // Content is composed inside both ThemeModeHelper and this provider, so it can read the light
    // theme mode and LocalDarkMode together.
    CompositionLocalProvider(LocalDarkMode provides darkMode, content = content)
  }
}

/**
 * Besides the no-network drawable, this value also sets the favourite and like icon tints for the
 * player theme.
 */
val noNetworkState = ShortVideoPlayerThemeData(
  favoriteIconTint = Color(color = 0xFFFAD12B),
  likeIconTint = Color(color = 0xFFFF0000),
  noNetwork = R.drawable.img_no_network
)

/**
 * A transparent background colour lets whatever lies behind the uploader section show through. The
 * placeholder drawable is used for the avatar.
 */
val uploaderCover = UploaderThemeData(
  background = borderColorsOf(Color.Transparent),
  avatarPlaceholder = R.drawable.img_uploader_cover
)

val cardStyle = ShortVideoListScreenThemeData(
  background = backgroundImage
)

val avatarStyle = AvatarStyle(
  background = backgroundImage
)

/**
 * Maps each player control to a drawable resource. The progress bar takes two images, one for its
 * start and one for its track.
 */
val videoControls = PlayerControlsThemeData(
  unlockIcon = R.drawable.ic_lock,
  lockIcon = R.drawable.ic_unlock,
  logo = R.drawable.img_video_logo,
  progressBarStart = R.drawable.ic_progress_background,
  progressBarTrack = R.drawable.ic_progress_foreground,
  replayPlayIcon = R.drawable.ic_replay,
  backwardIcon = R.drawable.ic_fast_rewind,
  fastForwardIcon = R.drawable.ic_fast_forward,
  brightnessIcon = R.drawable.ic_brightness,
  muteIcon = R.drawable.ic_mute,
  volumeIcon = R.drawable.ic_volume,
)


// SizeConfig is Java, so its arguments go by position; its seven fields, in order, are these.
val loadingAnimations = SizeConfig(
  /* fullScreenLoading = */ 72.dp.value,
  /* lottieLoadingAnimation = */ R.raw.animation_fullscreen_loading,
  /* splashAnimation = */ R.raw.animation_splash_loading,
  /* splashScreen = */ R.drawable.img_splash_background,
  /* emptyIcon = */ R.drawable.img_empty,
  null,
  null
)

/**
 * Uses the shared backgroundImage and sets nothing else on the my-videos theme.
 */
val splashStyle = MyVideosScreenThemeData(
  background = backgroundImage
)

/**
 * The list tile background and the item shape both use 16.dp corners. The tile background is a
 * solid white brush.
 */
val contactButtonStyle = BusinessCoopScreenThemeData(
  darkStatusIcons = true,
  background = backgroundImage,
  listTileBackground = BorderColors(
    brush = SolidColor(Color.White),
    shape = RoundedCornerShape(16.dp)
  ),
  itemShape = RoundedCornerShape(16.dp),
  buttonText = "開始聯繫",
  elevation = 4.dp
)

/**
 * Colors2 and LightPalette are both aliases of the same AppPalette, so colours read through either
 * name come from one object.
 */
val backArrow = AppBarThemeData(
  contentColor = Colors2.content,
  backIcon = R.drawable.ic_arrow_left_16x16
)

/**
 * The run block keeps the text colour, the 99.dp shape and the title image local while building
 * the filter theme. The selected option uses white text, and unselected options use
 * Colors2.content.
 */
val filterTitleStyle = run {
  val textColor = Color.White
  val shape = RoundedCornerShape(99.dp)
  val titleBackgroundImage = DrawableImage(R.drawable.img_filter_title_background)

  FilterScreenThemeData(
    background = backgroundImage,
    titleBarBackground = titleBackgroundImage,
    selectedOptionForegroundColor = textColor,
    optionBackground = backgroundGradient,
    selectedOptionShape = shape,
    unselectedOptionForegroundColor = Colors2.content,
  )
}

val idCardStyle = run {

  // Starting from the pill button keeps its 99.dp shape. The title text style below is a fresh
  // TextStyle rather than a copy, so nothing from buttonTextStyle carries
  // over.
  val titleStyle = createPillTitleStyle()

  // Only titleStyle and background are replaced on the save button. Every other field comes from
  // the pill style.
  SettingScreenThemeData(
    darkStatusIcons = true,
    background = backgroundImage,
    idCardBackground = R.drawable.img_id_card_background,
    saveIdCardButtonStyle = titleStyle.copy(
      titleStyle = TextStyle(color = Color.Black, fontSize = 20.sp, fontWeight = FontWeight.Bold),
      background = BorderColors(SolidColor(Color.White)),
    )
  )
}

/**
 * Text inputs get 10.dp corners, and each field type (account, password, repeated password) gets
 * its own icon resource. Two more icons show or hide the password.
 */
val passwordFieldStyle = AuthScreenThemeData(
  background = backgroundImage,
  textInputShape = RoundedCornerShape(10.dp),
  darkStatusIcons = true,
  lendingIconTint = Color.Black,
  accountIconResId = R.drawable.ic_acccount,
  passwordIconResId = R.drawable.ic_password,
  passwordAgainIconResId = R.drawable.ic_password_again,
  showPasswordIconResId = R.drawable.ic_show_password,
  hidePasswordIconResId = R.drawable.ic_hide_password
)

/**
 * Reads SharedDefaults.iconColors once, at initialization, and keeps that value.
 */
val sharedDefaults = SharedDefaults.iconColors

val updateBanner = UpdateDialogStyleData(
  topBannerDrawableRes = R.drawable.img_app_update_available
)

/**
 * Reuses the same backgroundImage as the screen themes.
 */
val badgeStyle = BadgeStyle(
  backgroundImage = backgroundImage
)

/**
 * Actor items use the 8.dp shape and compact tags use the 4.dp shape. Both panes share
 * Colors2.sun, and the selected category uses the palette's surfaceColor as a solid brush.
 */
val discoverStyle = run {
  val shape = RoundedCornerShape(8.dp)
  val searchIconShape = RoundedCornerShape(4.dp)

  // The selected tab differs from the unselected one in both colour and weight: a fixed colour
  // literal in bold versus Colors2.content in normal weight.
  DiscoverThemeData(
    background = backgroundImage,
    leftPaneBackground = Colors2.sun,
    rightPaneBackground = Colors2.sun,
    categorySelectedBackground = SolidColor(LightPalette.surfaceColor),
    categoryTextSelectedColor = Color.White,
    categoryTextUnselectedColor = Colors2.content,
    tabSelectedForegroundStyle = TextStyle(
      color = Color(color = 0xFFFFB904),
      fontWeight = FontWeight.Bold
    ),
    tabUnselectedForegroundStyle = TextStyle(
      color = Colors2.content,
      fontWeight = FontWeight.Normal
    ),
    sectionTitleTextColor = Colors2.content,
    actorShape = shape,
    compactTagShape = searchIconShape,
    compactTagBackground = Colors2.border,
    compactTagForeground = Colors2.content,
    divider = Color(color = 0xFFD2D2D2),
  )
}

// Starts from the default game screen theme and overrides the background, borders and button styles.
val gameScreenStyle: GameScreenThemeData = GameScreenDefaults.themeData.copy(
  darkStatusIcons = true,
  background = backgroundImage,
  passwordFocusBorder = BorderStyle(1.dp, backgroundGradient, RoundedCornerShape(4.dp)),
  refreshIconBgBrush = BorderColors(backgroundGradient, CircleShape),
  lendingIconTint = Colors2.highlight,
  textInputBgColor = LightPalette.surfaceColorVariant,
  walletCardBgBrush = BorderColors(backgroundGradient, RoundedCornerShape(10.dp)),
  depositWalletCardBgBrush = BorderColors(backgroundGradient, RoundedCornerShape(10.dp)),
  paymentSelectedButtonStyle = ButtonStyle(
    titleStyle = buttonTextStyle.copy(color = Colors2.content),
    background = BorderColors(SolidColor(Colors2.border), RoundedCornerShape(10.dp)),
    border = BorderStyle(1.dp, backgroundGradient, RoundedCornerShape(10.dp)),
  ),
  paymentUnselectedButtonStyle = ButtonStyle(
    titleStyle = buttonTextStyle.copy(color = Colors2.content),
    background = BorderColors(SolidColor(Colors2.border), RoundedCornerShape(10.dp)),
    border = BorderStyle(1.dp, SolidColor(Colors2.border), RoundedCornerShape(10.dp)),
  ),
)

/**
 * The selected and unselected text styles share the 14.sp size and the Colors2.content colour and
 * differ only in weight (Bold versus Normal). The indicator is a solid surfaceColor brush.
 */
val tabStyle = TabThemeData(
  selectedTextStyle = TextStyle(color = Colors2.content, fontSize = 14.sp, fontWeight = FontWeight.Bold),
  unselectedTextStyle = TextStyle(color = Colors2.content, fontSize = 14.sp, fontWeight = FontWeight.Normal),
  indicatorBrush = SolidColor(LightPalette.surfaceColor),
)
